// Stand-in for the host platform's CaseToAnyLastItemPartHelper: joins a case to an item (of one key type) of the case's current step.
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;

public class CaseToAnyLastItemPartHelper {
  private final CaseBuilderParts.ICaseEntityPart m_parent;
  private final BsiCaseStepItem_aliased m_caseStepItem;

  public CaseToAnyLastItemPartHelper(CaseBuilderParts.ICaseEntityPart parent) {
    m_parent = parent;
    m_caseStepItem = new BsiCaseStepItem_aliased(parent.getBuilder().newAlias("csi"));
  }

  public BsiCaseStepItem_aliased getCaseStepItem() {
    return m_caseStepItem;
  }

  /**
   * The current step has at most one item of a type, so the item is joined (not an EXISTS).
   */
  public boolean isOneToMany() {
    return false;
  }

  public CharSequence tableClause() {
    return m_caseStepItem.TABLE;
  }

  public CharSequence manyToOneJoinAttribute() {
    return null;
  }

  /**
   * The items of the case's current step that are of the key type.
   */
  public QL.ICondition joinConstraint(IDomainKeyDescriptor descriptor) {
    return QL.and(QL.eq(m_caseStepItem.caseStepKey, m_parent.getCase().currentCaseStepKey),
        QL.eq(m_caseStepItem.itemKey_typeId, m_parent.getBuilder().getBinds().setDomainKeyDescriptor(descriptor)));
  }

  /**
   * Joins the item's table (whose key attribute is given) to the case step item.
   */
  public void additionalJoins(IContribution contrib, JoinType joinType, CharSequence table, CharSequence keyAttribute, IDomainKeyDescriptor descriptor) {
    contrib.join(joinType, table, QL.eq(keyAttribute, m_caseStepItem.itemKey_key0));
  }
}
