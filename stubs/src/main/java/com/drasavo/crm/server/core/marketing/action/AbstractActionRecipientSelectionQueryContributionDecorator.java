// Stand-in for the host platform's AbstractActionRecipientSelectionQueryContributionDecorator: adds the select items and conditions to each part (union branch) of a recipient selection query.
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;

/**
 * The query (CoreActionRecipientSelectionQuery) sets the action, the builder and the aliases of the branch before it
 * calls a decorate method: persons only, companies only, person-company pairs (decorateCommonPersonCompanyContribution,
 * then decorateCompanyPersonContribution when reduced on the company, decoratePersonCompanyContribution when reduced on
 * the person).
 */
public abstract class AbstractActionRecipientSelectionQueryContributionDecorator {
  private ActionKey m_actionKey;
  private Uid m_actionTargetGroupTypeUid;
  private IQueryBuilder m_builder;
  private BsiPerson_aliased m_person;
  private BsiCompany_aliased m_company;
  private BsiCompanyPerson_aliased m_companyPerson;

  void init(ActionKey actionKey, Uid actionTargetGroupTypeUid, IQueryBuilder builder) {
    m_actionKey = actionKey;
    m_actionTargetGroupTypeUid = actionTargetGroupTypeUid;
    m_builder = builder;
  }

  void setBranch(BsiPerson_aliased person, BsiCompany_aliased company, BsiCompanyPerson_aliased companyPerson) {
    m_person = person;
    m_company = company;
    m_companyPerson = companyPerson;
  }

  protected ActionKey getActionKey() {
    return m_actionKey;
  }

  protected Uid getActionTargetGroupTypeUid() {
    return m_actionTargetGroupTypeUid;
  }

  protected IQueryBuilder getBuilder() {
    return m_builder;
  }

  protected CoreBinds getBinds() {
    return m_builder.getBinds();
  }

  protected BsiPerson_aliased getPerson() {
    return m_person;
  }

  protected BsiCompany_aliased getCompany() {
    return m_company;
  }

  protected BsiCompanyPerson_aliased getCompanyPerson() {
    return m_companyPerson;
  }

  protected abstract void decoratePersonContribution(IContribution contrib) throws ProcessingException;

  protected abstract void decorateCompanyContribution(IContribution contrib) throws ProcessingException;

  protected abstract void decorateCommonPersonCompanyContribution(IContribution contrib) throws ProcessingException;

  protected abstract void decorateCompanyPersonContribution(IContribution contrib) throws ProcessingException;

  protected abstract void decoratePersonCompanyContribution(IContribution contrib) throws ProcessingException;
}
