// Stand-in for the host platform's PersonPageService: the person table pages: a base query over the persons (root entity part, city, addresses) and one query per page that narrows it by the page's parameter.
package com.drasavo.crm.server.core.person;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.legalentity.LegalEntityTablePageQueries.AbstractLegalEntityTablePageBaseQuery;
import com.drasavo.crm.server.core.legalentity.LegalEntityTablePageQueries.AbstractLegalEntityTablePageQuery;
import com.drasavo.crm.server.core.person.PersonBuilderParts.IPersonEntityPart;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.advisor.AdvisorTablePageData;
import com.drasavo.crm.shared.core.advisor.AdvisorTablePageParam;
import com.drasavo.crm.shared.core.person.AbstractPersonTablePageParam;
import com.drasavo.crm.shared.core.person.AllPersonTablePageData;
import com.drasavo.crm.shared.core.person.AllPersonTablePageParam;
import com.drasavo.crm.shared.core.person.CompanyRolePersonTablePageData;
import com.drasavo.crm.shared.core.person.CompanyRolePersonTablePageParam;
import com.drasavo.crm.shared.core.person.OwnPersonTablePageData;
import com.drasavo.crm.shared.core.person.OwnPersonTablePageParam;
import com.drasavo.crm.shared.core.person.PersonChooseTablePageData;
import com.drasavo.crm.shared.core.person.PersonChooseTablePageParam;
import com.drasavo.crm.shared.core.person.RelationPersonTablePageData;
import com.drasavo.crm.shared.core.person.RelationPersonTablePageParam;
import com.drasavo.crm.shared.core.person.TeamPersonTablePageData;
import com.drasavo.crm.shared.core.person.TeamPersonTablePageParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class PersonPageService extends AbstractService {

  protected PersonTablePageBaseQuery execCreatePersonBaseQuery(AbstractPersonTablePageParam param) {
    return new PersonTablePageBaseQuery(param);
  }

  /**
   * The persons (the person entity part as root, so the search form's constraints apply), with the aliases of their
   * postal address, city and default addresses for the columns a page adds.
   */
  public static class PersonTablePageBaseQuery extends AbstractLegalEntityTablePageBaseQuery<AbstractPersonTablePageParam, IPersonEntityPart> {
    private final BsiAddress_aliased m_address;

    public PersonTablePageBaseQuery(AbstractPersonTablePageParam param) {
      super(param, IPersonEntityPart.class);
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
    }

    public BsiPerson_aliased getPerson() {
      return getRootEntityPart().getPerson();
    }

    public BsiAddress_aliased getAddress() {
      return m_address;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return select(col(getPerson().key, "personKey"), col(getPerson().displayName, "outline"))
          .from(getPerson().TABLE)
          .where(ne(getPerson().key, NULL_KEY))
          .toContribution();
    }

    /**
     * Selects the start of the person's latest communication under the alias.
     */
    protected void selectLastCommunicationDateColumn(IContribution contrib, String alias) {
      BsiCommunication_aliased comm = new BsiCommunication_aliased(getBuilder().newAlias("co"));
      contrib.select(col(select(max(comm.evtStart)).from(comm.TABLE).where(eq(comm.personKey, getPerson().key)), alias));
    }
  }

  /**
   * A page over the base query with the page's parameter.
   */
  public abstract static class AbstractPersonTablePageQuery<T extends AbstractTablePageData, P extends AbstractPersonTablePageParam> extends AbstractLegalEntityTablePageQuery<T, P, PersonTablePageBaseQuery> {

    protected AbstractPersonTablePageQuery(P param, PersonTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    protected String personKey() {
      return getTablePageBaseQuery().getPerson().key;
    }
  }

  public static class AllPersonTablePageQuery extends AbstractPersonTablePageQuery<AllPersonTablePageData, AllPersonTablePageParam> {
    public AllPersonTablePageQuery(AllPersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }
  }

  public static class PersonChooseTablePageQuery extends AbstractPersonTablePageQuery<PersonChooseTablePageData, PersonChooseTablePageParam> {
    public PersonChooseTablePageQuery(PersonChooseTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }
  }

  /**
   * The persons who are users (the advisors).
   */
  public static class AdvisorTablePageQuery extends AbstractPersonTablePageQuery<AdvisorTablePageData, AdvisorTablePageParam> {
    public AdvisorTablePageQuery(AdvisorTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiUser_aliased u = new BsiUser_aliased(getBuilder().newAlias("u"));
      contrib.where(in(personKey(), select(u.key).from(u.TABLE)));
    }
  }

  /**
   * The persons with a role in the company of the parameter.
   */
  public static class CompanyRolePersonTablePageQuery extends AbstractPersonTablePageQuery<CompanyRolePersonTablePageData, CompanyRolePersonTablePageParam> {
    public CompanyRolePersonTablePageQuery(CompanyRolePersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
      contrib.where(in(personKey(), select(cp.personKey).from(cp.TABLE).where(eq(cp.companyKey, getBinds().setCompanyKey(getParam().getCompanyKey())))));
    }
  }

  /**
   * The persons the user of the parameter advises.
   */
  public static class OwnPersonTablePageQuery extends AbstractPersonTablePageQuery<OwnPersonTablePageData, OwnPersonTablePageParam> {
    public OwnPersonTablePageQuery(OwnPersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiPersonAdvisor_aliased pa = new BsiPersonAdvisor_aliased(getBuilder().newAlias("pa"));
      contrib.where(in(personKey(), select(pa.personKey).from(pa.TABLE).where(eq(pa.advisorUserKey, getBinds().setUserKey(getParam().getUserKey())))));
    }
  }

  /**
   * The other members of the relations of the person of the parameter.
   */
  public static class RelationPersonTablePageQuery extends AbstractPersonTablePageQuery<RelationPersonTablePageData, RelationPersonTablePageParam> {
    public RelationPersonTablePageQuery(RelationPersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiPersonRelation_aliased related = new BsiPersonRelation_aliased(getBuilder().newAlias("pr"));
      BsiPersonRelation_aliased own = new BsiPersonRelation_aliased(getBuilder().newAlias("pr"));
      contrib.where(in(personKey(), select(related.personKey).from(related.TABLE)
          .join(own.TABLE, eq(own.relationKey, related.relationKey), ne(own.personKey, related.personKey))
          .where(eq(own.personKey, getBinds().setPersonKey(getParam().getPersonKey())))));
    }
  }

  /**
   * The members (users) of the team of the parameter.
   */
  public static class TeamPersonTablePageQuery extends AbstractPersonTablePageQuery<TeamPersonTablePageData, TeamPersonTablePageParam> {
    public TeamPersonTablePageQuery(TeamPersonTablePageParam param, PersonTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      BsiTeamUser_aliased tu = new BsiTeamUser_aliased(getBuilder().newAlias("tu"));
      contrib.where(in(personKey(), select(tu.userKey).from(tu.TABLE).where(eq(tu.teamUid, getBinds().setUid(getParam().getTeamUid())))));
    }
  }
}
