// Stand-in for the host platform's CompanyPageService: the company table pages: a base query over the companies (root entity part, city, default addresses) and one query per page that narrows it by the page's parameter.
package com.drasavo.crm.server.core.company;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.ICompanyEntityPart;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany_aliased;
import com.drasavo.crm.server.core.legalentity.LegalEntityTablePageQueries.AbstractLegalEntityTablePageBaseQuery;
import com.drasavo.crm.server.core.legalentity.LegalEntityTablePageQueries.AbstractLegalEntityTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPersonRelation_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.company.AbstractCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.AllCompanyTablePageData;
import com.drasavo.crm.shared.core.company.AllCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.GroupStructureCompanyTablePageData;
import com.drasavo.crm.shared.core.company.GroupStructureCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.OwnCompanyTablePageData;
import com.drasavo.crm.shared.core.company.OwnCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.PersonRelationCompanyTablePageData;
import com.drasavo.crm.shared.core.company.PersonRelationCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.PersonRelationRoleCompanyTablePageData;
import com.drasavo.crm.shared.core.company.PersonRelationRoleCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.PersonRoleCompanyTablePageData;
import com.drasavo.crm.shared.core.company.PersonRoleCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.ProductCompanyTablePageData;
import com.drasavo.crm.shared.core.company.ProductCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.TeamCompanyTablePageData;
import com.drasavo.crm.shared.core.company.TeamCompanyTablePageParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class CompanyPageService extends AbstractService {

  protected CompanyTablePageBaseQuery execCreateCompanyBaseQuery(AbstractCompanyTablePageParam param) {
    return new CompanyTablePageBaseQuery(param);
  }

  /**
   * The companies (the company entity part as root, so the search form's constraints apply), with the aliases of
   * their city and default addresses for the columns a page adds.
   */
  public static class CompanyTablePageBaseQuery extends AbstractLegalEntityTablePageBaseQuery<AbstractCompanyTablePageParam, ICompanyEntityPart> {

    public CompanyTablePageBaseQuery(AbstractCompanyTablePageParam param) {
      super(param, ICompanyEntityPart.class);
    }

    public BsiCompany_aliased getCompany() {
      return getRootEntityPart().getCompany();
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return select(col(getCompany().key, "companyKey"), col(getCompany().displayName, "companyShortName"))
          .from(getCompany().TABLE)
          .where(ne(getCompany().key, NULL_KEY))
          .toContribution();
    }
  }

  /**
   * A page over the base query with the page's parameter.
   */
  public abstract static class AbstractCompanyTablePageQuery<T extends AbstractTablePageData, P extends AbstractCompanyTablePageParam> extends AbstractLegalEntityTablePageQuery<T, P, CompanyTablePageBaseQuery> {

    protected AbstractCompanyTablePageQuery(P param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    protected String companyKey() {
      return getTablePageBaseQuery().getCompany().key;
    }

    /**
     * The companies where one of the persons related to the person (sharing a relation with it) has a role (the
     * given role only, when not null).
     */
    protected IContribution whereCompanyOfRelatedPersons(IContribution contrib, PersonKey personKey, Uid roleUid) {
      BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
      BsiPersonRelation_aliased related = new BsiPersonRelation_aliased(getBuilder().newAlias("pr"));
      BsiPersonRelation_aliased own = new BsiPersonRelation_aliased(getBuilder().newAlias("pr"));
      return contrib.where(in(companyKey(), select(cp.companyKey).from(cp.TABLE)
          .join(related.TABLE, eq(related.personKey, cp.personKey))
          .join(own.TABLE, eq(own.relationKey, related.relationKey), ne(own.personKey, related.personKey))
          .where(eq(own.personKey, getBinds().setPersonKey(personKey)),
              roleUid != null ? eq(cp.roleUid, getBinds().setUid(roleUid)) : null)));
    }
  }

  public static class AllCompanyTablePageQuery extends AbstractCompanyTablePageQuery<AllCompanyTablePageData, AllCompanyTablePageParam> {
    public AllCompanyTablePageQuery(AllCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }
  }

  /**
   * The company of the parameter and the companies whose group company it is.
   */
  public static class GroupStructureCompanyTablePageQuery extends AbstractCompanyTablePageQuery<GroupStructureCompanyTablePageData, GroupStructureCompanyTablePageParam> {
    public GroupStructureCompanyTablePageQuery(GroupStructureCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCompanyCompany_aliased cc = new BsiCompanyCompany_aliased(getBuilder().newAlias("cc"));
      String group = getBinds().setCompanyKey(getParam().getCompanyKey());
      contrib.where(or(eq(companyKey(), group), in(companyKey(), select(cc.companyKey).from(cc.TABLE).where(eq(cc.groupCompanyKey, group)))));
    }
  }

  /**
   * The companies the user of the parameter advises.
   */
  public static class OwnCompanyTablePageQuery extends AbstractCompanyTablePageQuery<OwnCompanyTablePageData, OwnCompanyTablePageParam> {
    public OwnCompanyTablePageQuery(OwnCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCompanyAdvisor_aliased ca = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("ca"));
      contrib.where(in(companyKey(), select(ca.companyKey).from(ca.TABLE).where(eq(ca.advisorUserKey, getBinds().setUserKey(getParam().getUserKey())))));
    }
  }

  /**
   * The companies where the person of the parameter has a role.
   */
  public static class PersonRoleCompanyTablePageQuery extends AbstractCompanyTablePageQuery<PersonRoleCompanyTablePageData, PersonRoleCompanyTablePageParam> {
    public PersonRoleCompanyTablePageQuery(PersonRoleCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
      contrib.where(in(companyKey(), select(cp.companyKey).from(cp.TABLE).where(eq(cp.personKey, getBinds().setPersonKey(getParam().getPersonKey())))));
    }
  }

  public static class PersonRelationCompanyTablePageQuery extends AbstractCompanyTablePageQuery<PersonRelationCompanyTablePageData, PersonRelationCompanyTablePageParam> {
    public PersonRelationCompanyTablePageQuery(PersonRelationCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      whereCompanyOfRelatedPersons(contrib, getParam().getPersonKey(), null);
    }
  }

  public static class PersonRelationRoleCompanyTablePageQuery extends AbstractCompanyTablePageQuery<PersonRelationRoleCompanyTablePageData, PersonRelationRoleCompanyTablePageParam> {
    public PersonRelationRoleCompanyTablePageQuery(PersonRelationRoleCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      whereCompanyOfRelatedPersons(contrib, getParam().getPersonKey(), getParam().getRoleUid());
    }
  }

  /**
   * The companies of the product outline (this server has no product entities of the platform: all companies).
   */
  public static class ProductCompanyTablePageQuery extends AbstractCompanyTablePageQuery<ProductCompanyTablePageData, ProductCompanyTablePageParam> {
    public ProductCompanyTablePageQuery(ProductCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }
  }

  /**
   * The companies advised by a member of the team of the parameter.
   */
  public static class TeamCompanyTablePageQuery extends AbstractCompanyTablePageQuery<TeamCompanyTablePageData, TeamCompanyTablePageParam> {
    public TeamCompanyTablePageQuery(TeamCompanyTablePageParam param, CompanyTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCompanyAdvisor_aliased ca = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("ca"));
      BsiTeamUser_aliased tu = new BsiTeamUser_aliased(getBuilder().newAlias("tu"));
      contrib.where(in(companyKey(), select(ca.companyKey).from(ca.TABLE).join(tu.TABLE, eq(tu.userKey, ca.advisorUserKey))
          .where(eq(tu.teamUid, getBinds().setUid(getParam().getTeamUid())))));
    }
  }
}
