/*
 * Shapes the recipient selection query for action preselection. Each person or company
 * contribution selects person key, company key and role in that order, with null strings in the
 * unused slots. It keeps only rows that have no matching recipient row for the action. When the
 * action allows multiple addresses, only recipient rows with the preselected status count as
 * matches, so other existing recipients no longer block a candidate. The person-company and
 * company-person contributions add a code sort column through a left outer join.
 */
package ch.local.crm.server.marketing.action.reviewstatus;

import static org.eclipse.scout.ql.QL.NULL_STRING;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.notExistsInTable;

import ch.local.crm.server.persistence.orm.BsiXAction;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.marketing.action.AbstractActionRecipientSelectionQueryContributionDecorator;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType.PreselectedCode;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType.CompanyCode.CompanyPersonalReducedCode;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType.PersonCode.PersonInCompanyReducedCode;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;

public class LcmPreselectActionRecipientSelectionQueryDecorator extends AbstractActionRecipientSelectionQueryContributionDecorator {

  /**
   * Looks the action up on each call, and a missing action row counts as not allowing multiple
   * addresses.
   */
  private boolean isMultiAddressAllow() {
    BsiXAction action = JPA.get(BsiXAction.class, getActionKey());
    if (action != null) {
      return action.isMultiAddressAllow();
    }
    return false;
  }

  @Override
  protected void decoratePersonContribution(IContribution contrib) throws ProcessingException {
    BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ap"));

    // The three columns keep the same positions in every contribution, so a person row carries
    // nulls for company and role.
    contrib.select(col(getPerson().key));
    contrib.select(col(NULL_STRING));
    contrib.select(col(NULL_STRING));
    // A null is passed in place of the status condition when multiple addresses are not allowed,
    // so then any recipient row for the action and person excludes the person.
    contrib.where(notExistsInTable(actionRecipient.TABLE).
        where(eq(
            actionRecipient.actionKey, getBinds().setActionKey(getActionKey())),
            eq(actionRecipient.personKey, getPerson().key),
            (isMultiAddressAllow() ? eq(actionRecipient.statusUid, getBinds().setUid(PreselectedCode.UID)) : null)
            ));

  }

  @Override
  protected void decorateCompanyContribution(IContribution contrib) throws ProcessingException {
    BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ap"));
    contrib.select(col(NULL_STRING));
    contrib.select(col(getCompany().key));
    contrib.select(col(NULL_STRING));
    contrib.where(notExistsInTable(actionRecipient.TABLE).
        where(eq(
            actionRecipient.actionKey, getBinds().setActionKey(getActionKey())),
            eq(actionRecipient.companyKey, getCompany().key),
            (isMultiAddressAllow() ? eq(actionRecipient.statusUid, getBinds().setUid(PreselectedCode.UID)) : null)
            ));

  }

  @Override
  protected void decorateCommonPersonCompanyContribution(IContribution contrib) throws ProcessingException {
    boolean reduceOnCompany = (getActionTargetGroupTypeUid() == CompanyPersonalReducedCode.UID);
    boolean reduceOnPerson = (getActionTargetGroupTypeUid() == PersonInCompanyReducedCode.UID);

    BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ap"));
    contrib.select(col(getPerson().key));
    contrib.select(col(getCompany().key));
    contrib.select(col(getCompanyPerson().roleUid));
    // For the company-personal reduced type, the subquery matches on action and company only,
    // without person or role, so any recipient row for that company excludes every person of it.
    // The person-in-company reduced type likewise matches on action and person only.
    contrib.where(notExistsInTable(actionRecipient.TABLE).
        where(eq(
            actionRecipient.actionKey, getBinds().setActionKey(getActionKey())),
            reduceOnCompany ? null : eq(actionRecipient.personKey, getPerson().key),
            reduceOnPerson ? null : eq(actionRecipient.companyKey, getCompany().key),
            (reduceOnPerson | reduceOnCompany) ? null : eq(actionRecipient.roleUid, getCompanyPerson().roleUid),
            isMultiAddressAllow() ? eq(actionRecipient.statusUid, getBinds().setUid(PreselectedCode.UID)) : null
            ));

  }

  @Override
  protected void decorateCompanyPersonContribution(IContribution contrib) throws ProcessingException {
    BsiUc_aliased uc = new BsiUc_aliased("uc");
    contrib.select(col(uc.sortcode));
    // The left outer join keeps persons whose function level has no code row, and their sort code
    // is then null.
    contrib.leftOuterJoin(uc.TABLE,
        eq(getPerson().functionLevelUid, uc.key));

  }

  @Override
  protected void decoratePersonCompanyContribution(IContribution contrib) throws ProcessingException {
    BsiUc_aliased uc = new BsiUc_aliased("uc");
    contrib.select(col(uc.sortcode));
    // The same kind of join on the company rating code keeps unrated companies in the result with
    // a null sort code.
    contrib.leftOuterJoin(uc.TABLE,
        eq(getCompany().ratingUid, uc.key));
  }

}
