/*
 * Searches persons, companies and the links between them for a process search form, and reloads a
 * case table when the selected person changes. searchPerson calls createQuery, which first runs
 * capped key lookups in fillCompanyPersonKeyLists, filtered by addConditions and the name token
 * search. It then builds one SELECT per result kind, all with the same column aliases, restricts
 * each to the keys found and joins them with UNION DISTINCT. executeQuery runs that SQL and maps
 * each row into the bean's row class by column alias. Every query in a call shares one
 * LcmTableAliasHolder and one CoreBinds, so alias names and bind placeholders stay consistent
 * across all nested subqueries.
 */
package ch.local.crm.server.core.process;

import ch.local.crm.server.common.ql.LcmQueryBuilderUtility;
import ch.local.crm.server.external.join.LcmConfigMapping_aliased;
import ch.local.crm.server.legalentity.LcmLegalEntityBuilderParts;
import ch.local.crm.server.listing.LcmListingServerUtility;
import ch.local.crm.server.persistence.orm.BsiXAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXCase_aliased;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompanyVariety_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXListingRange_aliased;
import ch.local.crm.server.persistence.orm.BsiXListing_aliased;
import ch.local.crm.server.persistence.orm.BsiXPerson_aliased;
import ch.local.crm.shared.core.process.LcmProcessSearchPersonBean;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.person.LcmExtPersonKey;
import ch.local.crm.shared.listing.ILcmListingService;
import ch.local.crm.shared.process.LcmCaseMaxAgeInDaysParameter;
import ch.local.crm.shared.process.LcmProcessSearchPersonFormData;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.company.BsiCompanyToken_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPersonToken_aliased;
import com.drasavo.crm.server.core.process.ProcessSearchPersonBaseService;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonBean;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonFormData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.AliasToBeanResultTransformer;

/**
 * The Priority value ranks this service against other registered implementations of the same
 * service interface.
 */
@Priority(2000)
public class LcmProcessSearchPersonBaseService extends ProcessSearchPersonBaseService implements ILcmProcessSearchPersonBaseService {

  /**
   * Used as the selected literal in EXISTS subqueries and as the managementPerson flag of company
   * rows.
   */
  private static final String ONE_STRING = "1";
  /**
   * The managementPerson flag of person rows and person-company rows, as opposed to ONE_STRING for
   * company rows.
   */
  private static final String ZERO_STRING = "0";

  /**
   * Applied separately to each key lookup and to the final result list, so a person-company lookup
   * yields at most 100 relation rows and the search returns at most 100 rows.
   */
  private static final int MAX_RESULTS = 100;

  // key type ids of persons and companies
  private static final int PERSON_KEY_TYPE_ID = 318596;
  /**
   * Both ids are compared in ternaries to pick person or company variants; any id other than
   * PERSON_KEY_TYPE_ID takes the company branch.
   */
  private static final int COMPANY_KEY_TYPE_ID = 318594;

  /**
   * Extends the base alias holder with the extra tables used here; a fresh instance is made for
   * each search so every contribution and subquery of that search uses the same alias names.
   */
  public class LcmTableAliasHolder extends TableAliasHolder {
    private BsiXCompany_aliased m_company;
    private BsiXPerson_aliased m_person;
    private BsiCompanyPerson_aliased m_companyPerson;
    private BsiXCase_aliased m_caseAliased;
    private BsiXAddress_aliased m_address;
    private BsiCity_aliased m_zipCity;
    private BsiXListing_aliased m_listing;
    private BsiXListingRange_aliased m_listingRange;
    private BsiXExtJoinJoin_aliased m_extJoinJoin;
    private final LcmConfigMapping_aliased m_searchMapping;

    private BsiUcCompanyPersonRole_aliased m_companyPersonRole;

    public LcmTableAliasHolder() {
      super();
      m_company = new BsiXCompany_aliased("co");
      // Takes the alias from the base holder's person (super is needed because getPerson is
      // overridden below), so SQL built from either object names the same table alias.
      m_person = new BsiXPerson_aliased(super.getPerson().ALIAS);
      m_companyPerson = new BsiCompanyPerson_aliased("cp");
      m_companyPersonRole = new BsiUcCompanyPersonRole_aliased("cpr");
      m_caseAliased = new BsiXCase_aliased("ca1");
      m_address = new BsiXAddress_aliased("a");
      m_zipCity = new BsiCity_aliased("ci");
      m_listing = new BsiXListing_aliased("l");
      m_listingRange = new BsiXListingRange_aliased("lr");
      m_extJoinJoin = new BsiXExtJoinJoin_aliased("ejj");
      m_searchMapping = new LcmConfigMapping_aliased("search");
    }

    public BsiXCompany_aliased getCompany() {
      return m_company;
    }

    /**
     * Returns the extended person alias, which shares its alias name with the base person, so
     * base-class code and this class join on one alias.
     */
    @Override
    public BsiXPerson_aliased getPerson() {
      return m_person;
    }

    public BsiCompanyPerson_aliased getCompanyPerson() {
      return m_companyPerson;
    }

    public BsiUcCompanyPersonRole_aliased getCompanyPersonRole() {
      return m_companyPersonRole;
    }

    public BsiXCase_aliased getCaseAliased() {
      return m_caseAliased;
    }

    public BsiXAddress_aliased getAddress() {
      return m_address;
    }

    public BsiCity_aliased getZipCity() {
      return m_zipCity;
    }

    public BsiXListing_aliased getListing() {
      return m_listing;
    }

    public BsiXListingRange_aliased getListingRange() {
      return m_listingRange;
    }

    public BsiXExtJoinJoin_aliased getExtJoinJoin() {
      return m_extJoinJoin;
    }

    public LcmConfigMapping_aliased getSearchMapping() {
      return m_searchMapping;
    }
  }

  /**
   * Builds the combined query and, if one exists, fills the bean's result rows; when createQuery
   * returns null the bean comes back with its result rows untouched.
   */
  @Override
  public ProcessSearchPersonBean searchPerson(ProcessSearchPersonBean searchBean) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    LcmTableAliasHolder tables = createTableAliasHolder();

    IContribution queryContribution = createQuery(searchBean, binds, tables);
    if (queryContribution == null) {
      return searchBean;
    }
    // Only the postal address alias and its city alias are listed, so row-level constraints stay
    // active on every other alias in the statement, such as person and company.
    Set<String> disableRowLevelConstraintsForTableAliasSet = new HashSet<>();
    disableRowLevelConstraintsForTableAliasSet.add(tables.getAddress().ALIAS);
    disableRowLevelConstraintsForTableAliasSet.add(tables.getPostalAddressCity().ALIAS);
    executeQuery(searchBean, binds, queryContribution, disableRowLevelConstraintsForTableAliasSet);

    return searchBean;
  }

  /**
   * Runs the combined SQL and stores the rows in the bean; with no contribution the rows are set
   * to an empty list, so stale results from an earlier search are replaced.
   */
  @Override
  protected void executeQuery(ProcessSearchPersonBean searchBean, CoreBinds binds, IContribution contribution, Collection<String> disableRowLevelConstraintsForTableAliasCollection) {
    LcmProcessSearchPersonBean lcmSearchBean = (LcmProcessSearchPersonBean) searchBean;

    List<LcmProcessSearchPersonBean.LcmPersonResultTableRowData> resultList;
    if (contribution != null) {
      // The SQL text holds placeholders created by the binds.set* calls during query building;
      // applyQueryParameters attaches their values, so binds must be the instance used to build
      // the contribution.
      HQuery<LcmProcessSearchPersonBean.LcmPersonResultTableRowData> query = binds.applyQueryParameters(JPA.createSQL92Query(LcmProcessSearchPersonBean.LcmPersonResultTableRowData.class, contribution.toString()));
      for (String tableAlias : disableRowLevelConstraintsForTableAliasCollection) {
        query.enableRowLevelConstraintForTableAlias(tableAlias, false);
      }

      // AliasToBeanResultTransformer sets bean properties by column alias, so the aliases in the
      // three get*Contribution methods must match property names of the row class; MAX_RESULTS
      // caps the whole union, not each part.
      resultList = query.setResultTransformer(new AliasToBeanResultTransformer(lcmSearchBean.getLcmResultTableRowDataClass()))
          .setMaxResults(MAX_RESULTS)
          .list();
    }
    else {
      resultList = Collections.emptyList();
    }

    lcmSearchBean.setLcmPersonResultRows(resultList);
  }

  @Override
  protected IContribution createQuery(ProcessSearchPersonBean baseSearchBean, CoreBinds binds, TableAliasHolder baseTables) {
    // Both casts assume the bean and holder come from this class; createTableAliasHolder
    // guarantees the holder type.
    LcmProcessSearchPersonBean searchBean = (LcmProcessSearchPersonBean) baseSearchBean;
    final LcmTableAliasHolder tables = (LcmTableAliasHolder) baseTables;

    // handle phone property
    if (StringUtility.hasText(searchBean.getPhone())) {
      // A phone value overwrites any listing entered, so a phone search runs through
      // getListingCondition.
      searchBean.setListing(searchBean.getPhone());
    }

    List<CompanyKey> matchingCompanyKeys = new ArrayList<>();
    List<PersonKey> matchingPersonKeys = new ArrayList<>();

    // a given company key restricts the search to that company
    if (searchBean.getCompanyKey() != null) {
      // With a company key no lookup runs and the person list stays empty; in a person-company
      // search that leaves both lists unequal in content, so no contribution is added and
      // createQuery returns null.
      matchingCompanyKeys.add(searchBean.getCompanyKey());
    }
    else {
      fillCompanyPersonKeyLists(searchBean, binds, tables, matchingPersonKeys, matchingCompanyKeys);
    }

    List<IContribution> contributions = new ArrayList<>();

    // check for a person-company search and advise accordingly
    if (isPersonCompanySearch(searchBean)) {
      // add one persons-companies contribution which retrieves only the found relations
      if (!matchingPersonKeys.isEmpty() && !matchingCompanyKeys.isEmpty()) {
        IContribution personCompanyContribution = getPersonCompanyContribution(searchBean, binds, tables);
        personCompanyContribution.where(QL.in(tables.getPerson().key, binds.setList(matchingPersonKeys)));
        personCompanyContribution.where(QL.in(tables.getCompany().key, binds.setList(matchingCompanyKeys)));
        contributions.add(personCompanyContribution);
      }
    }
    else {
      // Person keys found: one row per matching person without company data, plus one row per
      // company relation of those persons.
      if (!matchingPersonKeys.isEmpty()) {
        // add person contribution for only the found persons' data
        IContribution personContribution = getPersonContribution(searchBean, binds, tables);
        personContribution.where(QL.in(tables.getPerson().key, binds.setList(matchingPersonKeys)));
        // add person-company contribution for ALL found persons
        IContribution personCompanyContribution = getPersonCompanyContribution(searchBean, binds, tables);
        personCompanyContribution.where(QL.in(tables.getPerson().key, binds.setList(matchingPersonKeys)));

        contributions.add(personContribution);
        contributions.add(personCompanyContribution);
      }

      // Company keys found: one row per matching company, plus one row per person linked to those
      // companies.
      if (!matchingCompanyKeys.isEmpty()) {
        // add company contribution for only the found companies' data
        IContribution companyContribution = getCompanyContribution(searchBean, binds, tables);
        companyContribution.where(QL.in(tables.getCompany().key, binds.setList(matchingCompanyKeys)));
        // add person-company contribution for ALL found companies
        IContribution personCompanyContribution = getPersonCompanyContribution(searchBean, binds, tables);
        personCompanyContribution.where(QL.in(tables.getCompany().key, binds.setList(matchingCompanyKeys)));

        contributions.add(personCompanyContribution);
        contributions.add(companyContribution);
      }
    }
    // join all contributions
    IContribution contrib = null;
    for (IContribution c : contributions) {
      if (contrib == null) {
        contrib = c;
      }
      else {
        contrib.unionDistinct().add(c);
      }
    }

    return contrib;
  }

  /**
   * Checks whether only a company search is possible.
   *
   * @param searchBean
   *          the search query
   * @return {@code true} if the provided search query only has a company name set
   */
  private boolean isOnlyCompanySearch(LcmProcessSearchPersonBean searchBean) {
    if (StringUtility.hasText(searchBean.getCompanyName()) && !StringUtility.hasText(searchBean.getPersonName())) {
      return true;
    }

    return false;
  }

  /**
   * Checks whether only a person search is possible.
   *
   * @param searchBean
   *          the search query
   * @return {@code true} if the provided search query only has a person name set
   */
  private boolean isOnlyPersonSearch(LcmProcessSearchPersonBean searchBean) {
    if (StringUtility.hasText(searchBean.getPersonName()) && !StringUtility.hasText(searchBean.getCompanyName())) {
      return true;
    }

    return false;
  }

  /**
   * Checks whether there is a person-company search.
   * <p>
   * Search for person names and company names is possible, based on a join of the person and company.
   *
   * @param searchBean
   *          the search query
   * @return {@code true} when both the person name and the company name are set in the search bean
   */
  private boolean isPersonCompanySearch(LcmProcessSearchPersonBean searchBean) {
    // Shared with fillCompanyPersonKeyLists and createQuery, so both choose the same branch for
    // the same bean.
    if (StringUtility.hasText(searchBean.getPersonName()) && StringUtility.hasText(searchBean.getCompanyName())) {
      return true;
    }

    return false;
  }

  /**
   * Fills the keys of matching companies and persons in the respective lists.
   *
   * @param searchBean
   *          the search query
   * @param binds
   *          the core binds
   * @param tables
   *          the table aliases
   * @param personKeyList
   *          the person key list to be modified
   * @param companyKeyList
   *          the company key list to be modified
   */
  private void fillCompanyPersonKeyLists(LcmProcessSearchPersonBean searchBean, CoreBinds binds, LcmTableAliasHolder tables, List<PersonKey> personKeyList, List<CompanyKey> companyKeyList) {
    // perform custom query on the main search table (company_person)
    if (isPersonCompanySearch(searchBean)) {
      // Person-company search: one query over relation rows joined to company and person, so the
      // company and person criteria must hold for the same link.
      BsiCompanyPerson_aliased companyPerson = tables.getCompanyPerson();
      BsiXCompany_aliased company = tables.getCompany();
      BsiXPerson_aliased person = tables.getPerson();

      IContribution companyPersonContribution = QL.select(companyPerson.ALIAS)
          .from(companyPerson.TABLE)
          .join(company.TABLE, QL.eq(companyPerson.companyKey, company.key))
          .join(person.TABLE, QL.eq(companyPerson.personKey, person.key))
          .toContribution();

      // Company and person criteria are both added to the one relation query, each against its own
      // joined alias.
      adaptCompanyContribution(searchBean, binds, tables, companyPersonContribution, company);
      adaptPersonContribution(searchBean, binds, tables, companyPersonContribution, person);

      // Without any WHERE part no query runs and both lists stay empty, so an unfiltered search
      // never loads arbitrary relations; control then falls out of the method since the else
      // branch is skipped.
      if (!companyPersonContribution.getWhereParts().isEmpty()) {
        // isActive is a nullable flag: null adds no filter, otherwise company and person must both
        // have the given active state.
        if (searchBean.isActive() != null) {
          companyPersonContribution.where(QL.eq(company.active, binds.setBoolean(searchBean.isActive())));
          companyPersonContribution.where(QL.eq(person.active, binds.setBoolean(searchBean.isActive())));
        }

        // Each relation row adds one key to each list, so a person linked to two matching
        // companies appears twice in the person list.
        List<BsiCompanyPerson> companyPersonList = binds.applyQueryParameters(JPA.createSQL92Query(BsiCompanyPerson.class, companyPersonContribution.toString()))
            .setMaxResults(MAX_RESULTS)
            .list();
        for (BsiCompanyPerson cp : companyPersonList) {
          personKeyList.add(cp.getPersonKey());
          companyKeyList.add(cp.getCompanyKey());
        }

        return;
      }
    }
    else {
      // The company lookup runs unless only a person name is given; with neither name set, for
      // example only an email, both the company and the person lookup run with the same criteria.
      if (!isOnlyPersonSearch(searchBean)) {
        BsiXCompany_aliased company = tables.getCompany();
        IContribution companyContribution = QL.select(company.key)
            .from(company.TABLE).toContribution();
        adaptCompanyContribution(searchBean, binds, tables, companyContribution, company);

        // As in the relation query, a company query with no WHERE part is skipped, leaving the
        // company list empty.
        if (!companyContribution.getWhereParts().isEmpty()) {
          if (searchBean.isActive() != null) {
            companyContribution.where(QL.eq(company.active, binds.setBoolean(searchBean.isActive())));
          }

          companyKeyList.addAll(binds.applyQueryParameters(JPA.createSQL92Query(CompanyKey.class, companyContribution.toString()))
              .setMaxResults(MAX_RESULTS)
              .list());
        }
      }

      // The person lookup runs unless only a company name is given.
      if (!isOnlyCompanySearch(searchBean)) {
        BsiXPerson_aliased person = tables.getPerson();
        IContribution personContribution = QL.select(person.key)
            .from(person.TABLE)
            .toContribution();
        adaptPersonContribution(searchBean, binds, tables, personContribution, person);

        // An unfiltered person query is skipped, so an empty bean finds no persons.
        if (!personContribution.getWhereParts().isEmpty()) {
          if (searchBean.isActive() != null) {
            personContribution.where(QL.eq(person.active, binds.setBoolean(searchBean.isActive())));
          }

          personKeyList.addAll(binds.applyQueryParameters(JPA.createSQL92Query(PersonKey.class, personContribution.toString()))
              .setMaxResults(MAX_RESULTS)
              .list());
        }
      }
    }
  }

  /**
   * Adds the shared criteria, then the person name token search, then the person key or the case's
   * person as fallbacks used only when nothing else produced a WHERE part.
   */
  private void adaptPersonContribution(LcmProcessSearchPersonBean searchBean, CoreBinds binds, LcmTableAliasHolder tables, IContribution personContribution, BsiXPerson_aliased person) {
    addConditions(personContribution, person.key, PERSON_KEY_TYPE_ID, binds, tables, searchBean);

    // process the person name, which can be an expression
    if (StringUtility.hasText(searchBean.getPersonName())) {
      // human readable expressions
      QL.ISelectStatement inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(binds, searchBean.getPersonName(), null);
      if (inSelect != null) {
        IContribution contrib = inSelect.toContribution();
        // we want to see if the token search led to using the person token table
        // we can check this only by looking at the SQL
        if (!inSelect.toString().contains("BsiDual")) {
          final BsiPersonToken_aliased personToken = new BsiPersonToken_aliased("tok");
          // if the expression was processed using a table containing tokens
          // then the search conditions must be applied to the token table too
          addConditions(contrib, personToken.itemKey, PERSON_KEY_TYPE_ID, binds, tables, searchBean);
        }
        // The subquery is embedded as SQL text inside the IN condition; its bind placeholders
        // belong to the same binds instance.
        personContribution.where(QL.in(person.key, contrib.toString()));
      }
    }

    // process the person selection from the case table
    if (personContribution.getWhereParts().isEmpty() && searchBean.getPersonKey() != null) {
      personContribution.where(QL.eq(person.key, binds.setPersonKey(searchBean.getPersonKey())));
    }

    // process the case for direct access options
    if (personContribution.getWhereParts().isEmpty() && searchBean.getCaseKey() != null) {
      BsiCase bsiCase = JPA.get(BsiCase.class, searchBean.getCaseKey());
      if (bsiCase != null && bsiCase.getPersonKey() != null) {
        personContribution.where(QL.eq(person.key, binds.setPersonKey(bsiCase.getPersonKey())));
      }
    }
  }

  /**
   * Same pattern as adaptPersonContribution, but without key or case fallbacks; a given company
   * key is handled earlier in createQuery instead.
   */
  private void adaptCompanyContribution(LcmProcessSearchPersonBean searchBean, CoreBinds binds, LcmTableAliasHolder tables, IContribution companyContribution, BsiXCompany_aliased company) {
    addConditions(companyContribution, company.key, COMPANY_KEY_TYPE_ID, binds, tables, searchBean);

    // process the company name, which can be an expression
    if (StringUtility.hasText(searchBean.getCompanyName())) {
      // human readable expressions
      QL.ISelectStatement inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(binds, null, searchBean.getCompanyName());
      if (inSelect != null) {
        IContribution contrib = inSelect.toContribution();
        // we want to see if the token search led to using the company token table
        // we can check this only by looking at the SQL
        if (!inSelect.toString().contains("BsiDual")) {
          // The alias tok matches the one the person variant uses, so the token subquery reads the
          // same alias name either way.
          final BsiCompanyToken_aliased companyToken = new BsiCompanyToken_aliased("tok");
          // if the expression was processed using a table containing tokens
          // then the search conditions must be applied to the token table too
          addConditions(contrib, companyToken.itemKey, COMPANY_KEY_TYPE_ID, binds, tables, searchBean);
        }
        companyContribution.where(QL.in(company.key, contrib.toString()));
      }
    }
  }

  /**
   * Adds five criteria against the same key column; each get*Condition returns null when its field
   * is blank. The address and email conditions compare a column with a bound value, so the type id
   * is passed to them already bound through binds.setInteger.
   */
  private void addConditions(IContribution contribution, String domainKeyCol, int keyDescriptorId, CoreBinds binds, LcmTableAliasHolder tables, LcmProcessSearchPersonBean searchBean) {
    contribution.where(getCustomerNoCondition(domainKeyCol, keyDescriptorId, binds, tables, searchBean));
    contribution.where(getPostalAddressCondition(domainKeyCol, binds.setInteger(keyDescriptorId), binds, tables, searchBean));
    contribution.where(getListingCondition(domainKeyCol, keyDescriptorId, binds, tables, searchBean));
    contribution.where(getEmailCondition(domainKeyCol, binds.setInteger(keyDescriptorId), binds, tables, searchBean));
    contribution.where(getCaseCondition(domainKeyCol, keyDescriptorId, binds, tables, searchBean));
  }

  /**
   * Matches the customer number through the external join table: the person type id selects the
   * person literal type and LcmExtPersonKey descriptor, any other id the company ones.
   */
  private QL.ICondition getCustomerNoCondition(String domainKeyCol, int keyDescriptorId, CoreBinds binds, LcmTableAliasHolder tables, LcmProcessSearchPersonBean searchBean) {
    if (StringUtility.hasText(searchBean.getCustomerNo())) {
      BsiXExtJoinJoin_aliased extJoinJoin = tables.getExtJoinJoin();
      return QL.in(domainKeyCol,
          QL.select(extJoinJoin.joinNr).from(extJoinJoin.TABLE)
              .where(
                  // type
                  QL.eq(extJoinJoin.extJoinKey_typeId, keyDescriptorId == PERSON_KEY_TYPE_ID ? binds.setInteger(Integer.valueOf(108236)) : binds.setInteger(Integer.valueOf(108224))),
                  // key
                  QL.in(
                      extJoinJoin.extJoinKey_key0,
                      LcmLegalEntityBuilderParts.getExtJoinKeysForInterfaceExpression(
                          searchBean.getCustomerNo(),
                          keyDescriptorId == PERSON_KEY_TYPE_ID ? LcmExtPersonKey.DESCRIPTOR : LcmExtCompanyKey.DESCRIPTOR,
                          null,
                          binds)))
          );
    }
    return null;
  }

  /**
   * Builds an EXISTS subquery correlated to the outer key column over postal-channel addresses
   * with a city; city filters apply only if zip code, city or country is given, and a street alone
   * adds just the street filter.
   */
  private QL.ICondition getPostalAddressCondition(String domainKeyCol, String typeIdCol, CoreBinds binds, LcmTableAliasHolder tables, LcmProcessSearchPersonBean searchBean) {
    BsiAddress_aliased address = new BsiAddress_aliased("a");
    BsiXCity_aliased city = new BsiXCity_aliased("c");

    // limitCities is true as soon as one of zip code, city or country is set; each set field then
    // adds its own filter on the city subquery.
    boolean limitCities = StringUtility.hasText(searchBean.getZipCode()) || StringUtility.hasText(searchBean.getCity()) || searchBean.getCountryUid() != null;

    if (limitCities || StringUtility.hasText(searchBean.getStreet())) {
      IContribution addressContrib = QL.select(ONE_STRING)
          .from(address.TABLE)
          .where(
              QL.ne(address.cityKey, QL.NULL_KEY),
              QL.eq(address.itemKey_typeId, typeIdCol),
              QL.eq(address.itemKey_key0, domainKeyCol),
              QL.eq(address.channelUid, binds.setUid(AddressChannelCodeType.AddressCode.UID)))
          .toContribution();

      if (limitCities) {
        IContribution cityContrib = QL.select(city.key)
            .from(city.TABLE)
            .toContribution();

        if (StringUtility.hasText(searchBean.getZipCode())) {
          // The zip code goes through the like helper, the city through the ilike helper, so the
          // city match is case-insensitive.
          cityContrib.where(LcmQueryBuilderUtility.likeIfNecessary(city.zipCode, searchBean.getZipCode(), binds));
        }
        if (StringUtility.hasText(searchBean.getCity())) {
          cityContrib.where(LcmQueryBuilderUtility.ilikeIfNecessary(city.city, searchBean.getCity(), binds));
        }
        if (searchBean.getCountryUid() != null) {
          cityContrib.where(QL.eq(city.countryUid, binds.setUid(searchBean.getCountryUid())));
        }

        addressContrib.where(QL.in(address.cityKey, cityContrib.toString()));
      }
      if (StringUtility.hasText(searchBean.getStreet())) {
        // A trailing star is appended before toLikePattern, so a street of Main matches every
        // display street starting with Main, ignoring case.
        addressContrib.where(
            QL.ilike(
                address.postalDisplayStreet,
                binds.setString(QueryBuilderUtility.toLikePattern(new StringBuilder(searchBean.getStreet()).append("*").toString()))));
      }

      return QL.exists(addressContrib.toString());
    }

    return null;
  }

  /**
   * The listing is normalized through the listing service before the join-number subquery is
   * built, and the holder's address, listing and listing range aliases are handed to that builder.
   */
  private QL.ICondition getListingCondition(String domainKeyCol, int keyDescriptorId, CoreBinds binds, LcmTableAliasHolder tables, LcmProcessSearchPersonBean searchBean) {
    if (StringUtility.hasText(searchBean.getListing())) {
      String normalizedListing = SERVICES.getService(ILcmListingService.class).normalizeListing(searchBean.getListing());
      CharSequence listingInValue = LcmListingServerUtility.getSelectJoinNrForListingLazy(binds, normalizedListing, tables.getAddress(), tables.getListing(), tables.getListingRange(), keyDescriptorId);
      return QL.in(domainKeyCol, listingInValue);
    }
    return null;
  }

  /**
   * EXISTS over email-channel address rows of the outer key, matching the entered email through
   * the like helper.
   */
  private QL.ICondition getEmailCondition(String domainKeyCol, String typeIdCol, CoreBinds binds, LcmTableAliasHolder tables, LcmProcessSearchPersonBean searchBean) {
    if (StringUtility.hasText(searchBean.getEmail())) {
      BsiAddress_aliased address = tables.getAddress();
      return QL.exists(
          QL.select(ONE_STRING)
              .from(address.TABLE)
              .where(
                  QL.eq(address.itemKey_typeId, typeIdCol),
                  QL.eq(address.itemKey_key0, domainKeyCol),
                  QL.eq(address.channelUid, binds.setUid(AddressChannelCodeType.EmailCode.UID)),
                  LcmQueryBuilderUtility.likeIfNecessary(address.channelValue, searchBean.getEmail(), binds))
          );
    }

    return null;
  }

  /**
   * Splits on comma, semicolon and space and keeps only all-digit tokens; for example 123, 45;abc
   * splits into 123, an empty token, 45 and abc, and only 123 and 45 remain. If none remain, no
   * case condition is returned and the search is not narrowed by case number.
   */
  private QL.ICondition getCaseCondition(String domainKeyCol, int keyDescriptorId, CoreBinds binds, LcmTableAliasHolder tables, LcmProcessSearchPersonBean searchBean) {
    if (StringUtility.hasText(searchBean.getCaseNo())) {
      List<String> caseNos = new ArrayList<>(Arrays.asList(searchBean.getCaseNo().split("[,; ]")));
      Iterator<String> iterator = caseNos.iterator();
      while (iterator.hasNext()) {
        if (!iterator.next().trim().matches("[0-9]+")) {
          iterator.remove();
        }
      }

      // The person type id selects the case's person key column, any other id its company key
      // column.
      if (!caseNos.isEmpty()) {
        return QL.in(domainKeyCol,
            QL.select(keyDescriptorId == PERSON_KEY_TYPE_ID ? tables.getCaseAliased().personKey : tables.getCaseAliased().companyKey)
                .from(tables.getCaseAliased().TABLE)
                .where(QL.in(tables.getCaseAliased().caseNo, binds.setList(caseNos)))
            );
      }
    }

    return null;
  }

  /**
   * Person-only rows: company, companyKey and companyVarietyUid are null and managementPerson is
   * 0; the column list must keep the same order and aliases as the other two SELECTs for the union
   * to work.
   */
  private IContribution getPersonContribution(LcmProcessSearchPersonBean searchBean, CoreBinds binds, LcmTableAliasHolder tables) {
    BsiXPerson_aliased person = tables.getPerson();
    BsiDefaultAddressView_aliased defaultAddresses = tables.getDefaultAddresses();
    BsiXAddress_aliased postalAddress = tables.getAddress();
    BsiCity_aliased postalAddressCity = tables.getPostalAddressCity();

    return QL.select(
        QL.col(person.key, "personKey"),
        QL.col(person.lastName, "lastName"),
        QL.col(person.firstName, "firstName"),
        QL.col(QL.NULL_STRING, "company"),
        QL.col(binds.setCompanyKey((CompanyKey) null), "companyKey"),
        QL.col(QL.coalesce(postalAddress.postalDisplayStreet, new StringBuilder(postalAddress.streetName).append(" || ' ' || ").append(postalAddress.streetHouseNo).toString()), "street"),
        QL.col(postalAddressCity.zipCode, "zipCode"),
        QL.col(postalAddressCity.city, "city"),
        QL.col(postalAddressCity.countryUid, "country"),
        QL.col(defaultAddresses.phone, "phone"),
        QL.col(defaultAddresses.email, "email"),
        QL.col(defaultAddresses.fax, "fax"),
        QL.col(ZERO_STRING, "managementPerson"),
        QL.col(person.advisoryStatusUid, "advisoryStatusUid"),
        QL.col(binds.setUid((Uid) null), "companyVarietyUid"),
        QL.col(person.active, "isActive")
        )
        .from(person.TABLE)
        .leftOuterJoinImplicit(person.joinDefaultAddressView, defaultAddresses.ALIAS)
        .leftOuterJoinImplicit(defaultAddresses.joinPostalAddress, postalAddress.ALIAS)
        .leftOuterJoinImplicit(postalAddress.joinCity, postalAddressCity.ALIAS)
        .where(
            QL.isNotNull(person.personNo)
            )
        .toContribution();
  }

  /**
   * Person-company rows; the inner joins over the relation drop persons without any company, and
   * the variety comes from a scalar subquery on the company key.
   */
  private IContribution getPersonCompanyContribution(LcmProcessSearchPersonBean searchBean, CoreBinds binds, LcmTableAliasHolder tables) {
    BsiXPerson_aliased person = tables.getPerson();
    BsiXCompany_aliased company = tables.getCompany();
    BsiCompanyPerson_aliased companyPerson = tables.getCompanyPerson();
    BsiDefaultAddressView_aliased defaultAddresses = tables.getDefaultAddresses();
    BsiXAddress_aliased postalAddress = tables.getAddress();
    BsiCity_aliased postalAddressCity = tables.getPostalAddressCity();

    BsiXCompanyVariety_aliased companyVariety = new BsiXCompanyVariety_aliased("cv");

    return QL.select(
        QL.col(person.key, "personKey"),
        QL.col(person.lastName, "lastName"),
        QL.col(person.firstName, "firstName"),
        QL.col(company.displayName, "company"),
        QL.col(company.key, "companyKey"),
        QL.col(QL.coalesce(postalAddress.postalDisplayStreet, new StringBuilder(postalAddress.streetName).append(" || ' ' || ").append(postalAddress.streetHouseNo).toString()), "street"),
        QL.col(postalAddressCity.zipCode, "zipCode"),
        QL.col(postalAddressCity.city, "city"),
        QL.col(postalAddressCity.countryUid, "country"),
        QL.col(defaultAddresses.phone, "phone"),
        QL.col(defaultAddresses.email, "email"),
        QL.col(defaultAddresses.fax, "fax"),
        QL.col(ZERO_STRING, "managementPerson"),
        QL.col(person.advisoryStatusUid, "advisoryStatusUid"),
        QL.col(QL.select(companyVariety.varietyUid).from(companyVariety.TABLE).where(QL.eq(companyVariety.companyKey, company.key)), "companyVarietyUid"),
        QL.col(person.active, "isActive")
        )
        .from(person.TABLE)
        .leftOuterJoinImplicit(person.joinDefaultAddressView, defaultAddresses.ALIAS)
        .leftOuterJoinImplicit(defaultAddresses.joinPostalAddress, postalAddress.ALIAS)
        .leftOuterJoinImplicit(postalAddress.joinCity, postalAddressCity.ALIAS)
        .joinImplicit(person.joinCompanyPersons, companyPerson.ALIAS)
        .joinImplicit(companyPerson.joinCompany, company.ALIAS)
        .where(
            QL.isNotNull(person.personNo)
            )
        .toContribution();
  }

  /**
   * Company rows with null person columns and managementPerson 1; the left join to the relation
   * can repeat a company once per linked person, and UNION DISTINCT folds those identical rows
   * into one.
   */
  private IContribution getCompanyContribution(LcmProcessSearchPersonBean searchBean, CoreBinds binds, LcmTableAliasHolder tables) {
    BsiXCompany_aliased company = tables.getCompany();
    BsiCompanyPerson_aliased companyPerson = tables.getCompanyPerson();
    BsiDefaultAddressView_aliased defaultAddresses = tables.getDefaultAddresses();
    BsiXAddress_aliased postalAddress = tables.getAddress();
    BsiCity_aliased postalAddressCity = tables.getPostalAddressCity();

    BsiXCompanyVariety_aliased companyVariety = new BsiXCompanyVariety_aliased("cv");

    return QL.select(
        QL.col(QL.NULL_KEY, "personKey"),
        QL.col(QL.NULL_STRING, "lastName"),
        QL.col(QL.NULL_STRING, "firstName"),
        QL.col(company.displayName, "company"),
        QL.col(company.key, "companyKey"),
        QL.col(QL.coalesce(postalAddress.postalDisplayStreet, new StringBuilder(postalAddress.streetName).append(" || ' ' || ").append(postalAddress.streetHouseNo).toString()), "street"),
        QL.col(postalAddressCity.zipCode, "zipCode"),
        QL.col(postalAddressCity.city, "city"),
        QL.col(postalAddressCity.countryUid, "country"),
        QL.col(defaultAddresses.phone, "phone"),
        QL.col(defaultAddresses.email, "email"),
        QL.col(defaultAddresses.fax, "fax"),
        QL.col(ONE_STRING, "managementPerson"),
        QL.col(company.advisoryStatusUid, "advisoryStatusUid"),
        QL.col(QL.select(companyVariety.varietyUid).from(companyVariety.TABLE).where(QL.eq(companyVariety.companyKey, company.key)), "companyVarietyUid"),
        QL.col(company.active, "isActive")
        )
        .from(company.TABLE)
        .leftOuterJoinImplicit(company.joinDefaultAddressView, defaultAddresses.ALIAS)
        .leftOuterJoinImplicit(defaultAddresses.joinPostalAddress, postalAddress.ALIAS)
        .leftOuterJoinImplicit(postalAddress.joinCity, postalAddressCity.ALIAS)
        .leftOuterJoin(companyPerson.TABLE, QL.eq(companyPerson.companyKey, company.key))
        .toContribution();
  }

  /**
   * Returns an empty contribution, so this hook adds nothing; person selection is built in
   * createQuery instead.
   */
  @Override
  protected IContribution generatePersonSelectContribution(TableAliasHolder tables) {
    return QL.contribution();
  }

  /**
   * When the person key changes, the case table is filled anew with the cases of that person or
   * company.
   */
  @Override
  public AbstractFormData handleFieldChange(AbstractFormData baseFormData, Class<? extends IHolder<?>> changedField) throws ProcessingException {
    LcmProcessSearchPersonFormData formData = (LcmProcessSearchPersonFormData) baseFormData;
    if (ProcessSearchPersonFormData.PersonKeyProperty.class.isAssignableFrom(changedField)) {
      // Loads the other cases of the selected person or company that are still open or ended
      // within the configured number of days, newest start first, at most 50.
      if (formData.getPersonKey() != null || formData.getCompanyKey() != null) {
        BsiXCase_aliased caseAliased = new BsiXCase_aliased("ca");
        CoreBinds binds = new CoreBinds();
        IContribution contrib = QL.select(caseAliased.ALIAS)
            .from(caseAliased.TABLE)
            .where(
                QL.ne(caseAliased.key, binds.setCaseKey(formData.getCaseKey())),
                QL.or(
                    QL.isNull(caseAliased.evtEnd),
                    QL.and(
                        QL.isNotNull(caseAliased.evtEnd),
                        QL.gt(caseAliased.evtEnd, QL.minusInt(QL.currentDate(), PARAMETERS.get(LcmCaseMaxAgeInDaysParameter.class).getValue().toString()))
                        )
                    )
                )
            .orderBy(QL.desc(caseAliased.evtStart))
            .toContribution();
        // With both keys set, a case of either the person or the company qualifies; with one key,
        // only that key is matched.
        if (formData.getPersonKey() != null && formData.getCompanyKey() != null) {
          contrib.where(
              QL.or(
                  QL.eq(caseAliased.personKey, binds.setPersonKey(formData.getPersonKey())),
                  QL.eq(caseAliased.companyKey, binds.setCompanyKey(formData.getCompanyKey()))
                  )
              );
        }
        else if (formData.getPersonKey() != null) {
          contrib.where(QL.eq(caseAliased.personKey, binds.setPersonKey(formData.getPersonKey())));
        }
        else {
          contrib.where(QL.eq(caseAliased.companyKey, binds.setCompanyKey(formData.getCompanyKey())));
        }

        List<BsiCase> cases = binds.applyQueryParameters(JPA.createSQL92Query(BsiCase.class, contrib.toString()))
            .setMaxResults(50)
            .list();
        // Rows are cleared before filling so cases of a previously selected person do not remain.
        formData.getCaseTable().clearRows();
        for (BsiCase c : cases) {
          ProcessSearchPersonFormData.CaseTable.CaseTableRowData row = formData.getCaseTable().addRow();
          row.setCaseKey(c.getKey());
          row.setCaseNo(c.getCaseNo());
          row.setProcess(c.getProcessUid());
          row.setStatus(c.getStatusUid());
          row.setCreatedOn(c.getEvtStart());
        }

        return formData;
      }
      // Neither key set: the case table is just emptied.
      formData.getCaseTable().clearRows();
    }
    return formData;
  }

  /**
   * Returns the extended holder so the casts in createQuery succeed and base-class code gets the
   * same aliases.
   */
  @Override
  protected LcmTableAliasHolder createTableAliasHolder() {
    return new LcmTableAliasHolder();
  }
}
