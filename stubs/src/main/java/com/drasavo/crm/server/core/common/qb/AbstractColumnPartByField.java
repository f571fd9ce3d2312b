// Stand-in for the platform's field column part: constrains a column by the value of a search form field.
package com.drasavo.crm.server.core.common.qb;

import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractColumnPartByField<PARENT extends IEntityPart, FIELD extends AbstractFormFieldData> extends AbstractColumnPart<PARENT> {
  private final FIELD m_data;
  private final int m_operator;

  protected AbstractColumnPartByField(PARENT parent, FIELD data, int operator) {
    super(parent);
    m_data = data;
    m_operator = operator;
  }

  public FIELD getData() {
    return m_data;
  }

  public int getOperator() {
    return m_operator;
  }

  @Override
  protected int getOperatorValue() {
    return m_operator;
  }

  @Override
  protected Object[] getConstraintValues() {
    return m_data instanceof IHolder ? new Object[]{((IHolder<?>) m_data).getValue()} : null;
  }
}
