// Stand-in for the platform's form column part: constrains the query by several fields of a search form together.
package com.drasavo.crm.server.core.common.qb;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public abstract class AbstractColumnPartByForm<PARENT extends IEntityPart, FORM extends AbstractFormData> extends AbstractColumnPart<PARENT> {
  private final FORM m_data;

  protected AbstractColumnPartByForm(PARENT parent, FORM data) {
    super(parent);
    m_data = data;
  }

  public FORM getData() {
    return m_data;
  }

  @Override
  protected CharSequence columnClause() {
    return null;
  }

  @Override
  protected int getOperatorValue() {
    return 0;
  }

  @Override
  protected Object[] getConstraintValues() {
    return null;
  }
}
