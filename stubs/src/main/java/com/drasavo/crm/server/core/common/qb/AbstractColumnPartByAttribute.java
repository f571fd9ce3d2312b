// Stand-in for the platform's attribute column part: a column of a data model attribute, constrained by a composer attribute node (operator and values).
package com.drasavo.crm.server.core.common.qb;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

public abstract class AbstractColumnPartByAttribute<PARENT extends IEntityPart, ATTRIBUTE> extends AbstractColumnPart<PARENT> {
  private final ATTRIBUTE m_attribute;
  private final ComposerAttributeNodeData m_data;

  protected AbstractColumnPartByAttribute(PARENT parent, ATTRIBUTE attribute, ComposerAttributeNodeData data) {
    super(parent);
    m_attribute = attribute;
    m_data = data;
  }

  public ATTRIBUTE getAttribute() {
    return m_attribute;
  }

  public ComposerAttributeNodeData getData() {
    return m_data;
  }

  @Override
  protected int getOperatorValue() {
    return m_data != null ? m_data.getOperator() : 0;
  }

  @Override
  protected Object[] getConstraintValues() {
    return m_data != null ? m_data.getValues() : null;
  }

  @Override
  public IContribution createConstraints() {
    IContribution c = super.createConstraints();
    if (c == null) {
      return QL.contribution();
    }
    if (m_data != null && m_data.isNegative()) {
      List<CharSequence> where = new ArrayList<CharSequence>(c.getWhereParts());
      c.getWhereParts().clear();
      return c.where(QL.not(QL.and(where.toArray(new CharSequence[where.size()]))));
    }
    return c;
  }
}
