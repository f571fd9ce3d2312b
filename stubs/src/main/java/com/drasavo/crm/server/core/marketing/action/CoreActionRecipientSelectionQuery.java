// Stand-in for the host platform's CoreActionRecipientSelectionQuery: the query of the persons and/or companies a recipient search of a marketing action finds.
package com.drasavo.crm.server.core.marketing.action;

import static org.eclipse.scout.ql.QL.NULL_LONG;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.eq;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.BuilderPartRegistry;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.ActionAssignCompanyBuilderParts.ActionAssignCompanyEntityPart;
import com.drasavo.crm.server.core.marketing.ActionAssignPersonBuilderParts.ActionAssignPersonEntityPart;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Rows: person key, company key, role uid (as the decorator selects them) and, for the reduced target groups, the
 * relevance (sortcode) of the candidate. Persons: the found persons; companies: the found companies; persons reduced
 * in company: the found persons with each of their companies, plus the persons alone; companies reduced personally:
 * the found companies with each of their persons, plus the companies alone.
 */
public class CoreActionRecipientSelectionQuery {
  private final ActionKey m_actionKey;
  private final Uid m_targetGroupTypeUid;
  private final AbstractActionRecipientSelectionQueryContributionDecorator m_decorator;

  public CoreActionRecipientSelectionQuery(ActionKey actionKey, Uid targetGroupTypeUid, AbstractActionRecipientSelectionQueryContributionDecorator decorator) {
    m_actionKey = actionKey;
    m_targetGroupTypeUid = targetGroupTypeUid;
    m_decorator = decorator;
  }

  public HQuery<Object[]> createQuery(AbstractFormData searchFormData) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    m_decorator.init(m_actionKey, m_targetGroupTypeUid, builder);
    boolean reduceOnPerson = ActionTargetGroupTypeCodeType.PersonCode.PersonInCompanyReducedCode.UID.equals(m_targetGroupTypeUid);
    boolean reduceOnCompany = ActionTargetGroupTypeCodeType.CompanyCode.CompanyPersonalReducedCode.UID.equals(m_targetGroupTypeUid);
    IContribution query;
    if (ActionTargetGroupTypeCodeType.isPerson(m_targetGroupTypeUid)) {
      query = personBranch(builder, searchFormData, reduceOnPerson);
      if (reduceOnPerson) {
        query.union().add(pairBranch(builder, searchFormData, true));
      }
    }
    else {
      query = companyBranch(builder, searchFormData, reduceOnCompany);
      if (reduceOnCompany) {
        query.union().add(pairBranch(builder, searchFormData, false));
      }
    }
    return builder.getBinds().applyQueryParameters(JPA.createSQL92Query(Object[].class, query));
  }

  private IContribution personBranch(IQueryBuilder builder, AbstractFormData searchFormData, boolean withRelevance) throws ProcessingException {
    ActionAssignPersonEntityPart root = new ActionAssignPersonEntityPart(builder, null);
    m_decorator.setBranch(root.getPerson(), null, null);
    IContribution contrib = QL.contribution();
    m_decorator.decoratePersonContribution(contrib);
    if (withRelevance) {
      contrib.select(col(NULL_LONG));
    }
    return createRoot(root, contrib, searchFormData);
  }

  private IContribution companyBranch(IQueryBuilder builder, AbstractFormData searchFormData, boolean withRelevance) throws ProcessingException {
    ActionAssignCompanyEntityPart root = new ActionAssignCompanyEntityPart(builder, null);
    m_decorator.setBranch(null, root.getCompany(), null);
    IContribution contrib = QL.contribution();
    m_decorator.decorateCompanyContribution(contrib);
    if (withRelevance) {
      contrib.select(col(NULL_LONG));
    }
    return createRoot(root, contrib, searchFormData);
  }

  /**
   * The found persons (personRoot) or companies with their company-person roles and the other side.
   */
  private IContribution pairBranch(IQueryBuilder builder, AbstractFormData searchFormData, boolean personRoot) throws ProcessingException {
    AbstractEntityPart<?> root;
    BsiPerson_aliased person;
    BsiCompany_aliased company;
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased(builder.newAlias("cp"));
    IContribution contrib = QL.contribution();
    if (personRoot) {
      ActionAssignPersonEntityPart p = new ActionAssignPersonEntityPart(builder, null);
      root = p;
      person = p.getPerson();
      company = new BsiCompany_aliased(builder.newAlias("c"));
      contrib.join(companyPerson.TABLE, eq(companyPerson.personKey, person.key));
      contrib.join(company.TABLE, eq(company.key, companyPerson.companyKey));
    }
    else {
      ActionAssignCompanyEntityPart c = new ActionAssignCompanyEntityPart(builder, null);
      root = c;
      company = c.getCompany();
      person = new BsiPerson_aliased(builder.newAlias("p"));
      contrib.join(companyPerson.TABLE, eq(companyPerson.companyKey, company.key));
      contrib.join(person.TABLE, eq(person.key, companyPerson.personKey));
    }
    m_decorator.setBranch(person, company, companyPerson);
    m_decorator.decorateCommonPersonCompanyContribution(contrib);
    if (personRoot) {
      m_decorator.decoratePersonCompanyContribution(contrib);
    }
    else {
      m_decorator.decorateCompanyPersonContribution(contrib);
    }
    return createRoot(root, contrib, searchFormData);
  }

  private IContribution createRoot(AbstractEntityPart<?> root, IContribution contrib, AbstractFormData searchFormData) {
    if (searchFormData != null) {
      contrib.addContribution(BuilderPartRegistry.createFormConstraints(root, searchFormData));
    }
    return root.createRoot(contrib);
  }
}
