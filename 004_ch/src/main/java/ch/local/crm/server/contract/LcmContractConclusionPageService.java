/*
 * Builds contract conclusion statistics for a table page. A nested query selects contracts of one
 * origin interface, joined to their customer join rows. An outer query groups these by region
 * director and, depending on the chosen grouping, also by region leader and customer consultant;
 * it counts distinct customers and contracts and sums contract values. The service creates the
 * base query through an overridable factory method, wraps it in the own-page query wrapper and
 * runs it with the search form data. Permission, date, user and customer quadrant filters are
 * added before the inner query is rendered as a derived table, and after loading each row gets a
 * summary taken from its most specific user column.
 */
package ch.local.crm.server.contract;

import static org.eclipse.scout.commons.BooleanUtility.nvl;
import static org.eclipse.scout.ql.AggregationType.AGGREGATED;
import static org.eclipse.scout.ql.AggregationType.CONSTANT_VALUE;
import static org.eclipse.scout.ql.AggregationType.NOT_AGGREGATED;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.as;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.not;
import static org.eclipse.scout.ql.QL.or;

import ch.local.crm.server.domain.LcmRowLevelUtility;
import ch.local.crm.server.legalentity.LcmLegalEntityBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.shared.contract.AbstractLcmContractConclusionTablePageData;
import ch.local.crm.shared.contract.AbstractLcmContractConclusionTablePageParam;
import ch.local.crm.shared.contract.ILcmContractConclusionPageService;
import ch.local.crm.shared.contract.LcmContractConclusionCustomerQuadrantAfterParameter;
import ch.local.crm.shared.contract.LcmContractConclusionCustomerQuadrantBeforeParameter;
import ch.local.crm.shared.contract.LcmContractConclusionSearchFormData;
import ch.local.crm.shared.contract.OwnLcmContractConclusionTablePageData;
import ch.local.crm.shared.contract.OwnLcmContractConclusionTablePageParam;
import ch.local.crm.shared.contract.ReadLcmContractConclusionPermission;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.legalentity.codetype.LcmCustomerQuadrantCodeType;
import ch.local.crm.shared.sales.LcmFieldSalesFunctionCodeType;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.user.BsiUserSubstitute_aliased;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.security.IPermissionLevel;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmContractConclusionPageService extends AbstractService implements ILcmContractConclusionPageService {

  /**
   * The form data is cast to LcmContractConclusionSearchFormData, so any other form data type
   * fails here with a ClassCastException. The base query comes from the factory method, so a
   * subclass can substitute its own.
   */
  @Override
  public AbstractTablePageData getOwnLcmContractConclusionTableData(OwnLcmContractConclusionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    OwnLcmContractConclusionTablePageQuery pageQuery = new OwnLcmContractConclusionTablePageQuery(param, execCreateLcmContractConclusionTablePageBaseQuery(param, (LcmContractConclusionSearchFormData) formData));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Factory hook for the base query; overriding it changes the query that
   * getOwnLcmContractConclusionTableData wraps and executes.
   */
  protected LcmContractConclusionTablePageBaseQuery execCreateLcmContractConclusionTablePageBaseQuery(AbstractLcmContractConclusionTablePageParam param, LcmContractConclusionSearchFormData searchFormData) {
    return new LcmContractConclusionTablePageBaseQuery(param, searchFormData);
  }

  /**
   * Holds the page parameter, the search form data and the two table aliases the inner query reads
   * from. createQueryContribution turns them into the SQL contribution, and postProcessData fills
   * in each row's summary once the rows are loaded.
   */
  protected static class LcmContractConclusionTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractLcmContractConclusionTablePageData> {

    private final AbstractLcmContractConclusionTablePageParam m_param;
    private final LcmContractConclusionSearchFormData m_searchFormData;
    private final BsiXExtContract_aliased m_contract;
    private final BsiXExtJoinJoin_aliased m_ejj;

    public LcmContractConclusionTablePageBaseQuery(AbstractLcmContractConclusionTablePageParam param, LcmContractConclusionSearchFormData searchFormData) {
      m_param = param;
      m_searchFormData = searchFormData;

      // Both aliases are created once here, so every getter call and every filter in
      // createQueryContribution refers to the same contract and join table instances.
      m_contract = new BsiXExtContract_aliased(getBuilder().newAlias("c"));

      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    /**
     * @return the {@link AbstractLcmContractConclusionTablePageParam} for this
     *         query.
     */
    public AbstractLcmContractConclusionTablePageParam getParam() {
      return m_param;
    }

    /**
     * @return the {@link LcmContractConclusionSearchFormData} for this
     *         query.
     */
    public LcmContractConclusionSearchFormData getSearchFormData() {
      return m_searchFormData;
    }

    /**
     * @return the {@link BsiXExtJoinJoin_aliased} table for this
     *         query.
     */
    public BsiXExtJoinJoin_aliased getBsiXExtJoinJoin() {
      return m_ejj;
    }

    /**
     * @return the {@link BsiXExtContract_aliased} table for this
     *         query.
     */
    public BsiXExtContract_aliased getContract() {
      return m_contract;
    }

    /**
     * Builds the inner query over contracts and the outer aggregating query, then adds filters to
     * both in place. The inner contribution only becomes SQL text at the return, so every select
     * and where added to it must come before that line.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // These separate aliases are handed only to LcmLegalEntityBuilderParts for the customer
      // quadrant expressions, keeping them apart from the contract and join aliases of the inner
      // select.
      BsiXExtContract_aliased contract = new BsiXExtContract_aliased(getBuilder().newAlias("c"));
      BsiXExtProduct_aliased product = new BsiXExtProduct_aliased(getBuilder().newAlias("p"));
      BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
      BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased(getBuilder().newAlias("ej"));
      // Alias of the derived table; outer columns reach inner columns by prefixing it, for example
      // innerTable + ".joinNr".
      String innerTable = getBuilder().newAlias("temp");

      // Inner query: one row per contract whose origin is LtvGelbeSeitenAgSambaCode, joined to its
      // customer join row on both parts of the composite join key.
      IContribution innerContrib = QL.select(
          QL.col(getContract().rdUserKey, "rdUser"),
          QL.col(getBsiXExtJoinJoin().joinNr, "joinNr"),
          QL.col(getContract().key, "contractNr"),
          QL.col(getContract().valueTotal, "valTotal"))
          .from(getContract().TABLE)
          .join(
              getBsiXExtJoinJoin().TABLE,
              eq(getContract().customerJoinKey_key0, getBsiXExtJoinJoin().extJoinKey_key0),
              eq(getContract().customerJoinKey_typeId, getBsiXExtJoinJoin().extJoinKey_typeId))
          .where(eq(getContract().originUid, getBinds().setUid(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.UID)))
          .toContribution();

      // Outer query: the search dates and the grouping function come back as constant columns, and
      // with no grouping chosen the function defaults to the region director code. Counting joinNr
      // distinctly yields customers, so a customer with three contracts adds 1 to
      // numberOfCustomers and 3 to numberOfContracts.
      IContribution resContrib = QL.contribution()
          .select(getBinds().setDate(getSearchFormData().getConclusionDateFrom().getValue()), "conclusionDateFrom", CONSTANT_VALUE)
          .select(getBinds().setDate(getSearchFormData().getConclusionDateTo().getValue()), "conclusionDateTo", CONSTANT_VALUE)
          .select(getBinds().setUid(getSearchFormData().getGrouping().getValue() != null ? getSearchFormData().getGrouping().getValue() : LcmFieldSalesFunctionCodeType.FieldSalesRegionDirectorCode.UID), "fieldsalesFunction", CONSTANT_VALUE)
          .select(col(innerTable + ".rdUser", "regionDirector", NOT_AGGREGATED))
          .select(col(QL.countDistinct(innerTable + ".joinNr"), "numberOfCustomers", AGGREGATED))
          .select(col(QL.count(innerTable + ".contractNr"), "numberOfContracts", AGGREGATED))
          .select(col(QL.sum(innerTable + ".valTotal"), "valueTotal", AGGREGATED));

      // Permission is resolved for the page's partition. NONE adds an always false condition, so
      // no rows return. OWN keeps only contracts where one of the current user's substitutes is
      // the adm, vkl or rd user. Any other level adds no restriction.
      IPermissionLevel permission = CoreAccess.getLevel(new ReadLcmContractConclusionPermission(getParam().getPartitionUid()).getName(), getParam().getPartitionUid());
      if (permission == IPermissionLevel.NONE) {
        innerContrib.where(QL.eq(QL.TRUE, QL.FALSE));
      }
      else if (permission == IPermissionLevel.OWN) {
        QL.ISelectStatement s = LcmRowLevelUtility.helper()
            .getSubstitutes(getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey()), new BsiUserSubstitute_aliased(getBuilder().newAlias("s")));

        innerContrib.where(QL.or(
            QL.in(getContract().admUserKey, s),
            QL.in(getContract().vklUserKey, s),
            QL.in(getContract().rdUserKey, s)));
      }

      // Grouping deeper than region director adds the region leader column to both the inner and
      // outer select, so the outer grouping also splits by region leader; the comparison is by
      // value against the code UIDs.
      if (LcmFieldSalesFunctionCodeType.FieldSalesRegionLeaderCode.UID.equals(getSearchFormData().getGrouping().getValue())
          ||
          LcmFieldSalesFunctionCodeType.FieldSalesCustomerConsultantCode.UID.equals(getSearchFormData().getGrouping().getValue())) {
        innerContrib.select(col(getContract().vklUserKey, "vklUser"));
        resContrib
            .select(col(innerTable + ".vklUser", "regionLeader", NOT_AGGREGATED));
      }

      // Only customer consultant grouping adds admUser; together with the block above it selects
      // both vkl and adm users, the finest grouping.
      if (LcmFieldSalesFunctionCodeType.FieldSalesCustomerConsultantCode.UID.equals(getSearchFormData().getGrouping().getValue())) {
        innerContrib.select(col(getContract().admUserKey, "admUser"));
        resContrib
            .select(col(innerTable + ".admUser", "admUser", NOT_AGGREGATED));
      }

      // A null checkbox value counts as unchecked. When enabled, each contract gets local and
      // search flags evaluated before and after its conclusion date. The outer query turns each
      // flag pair into a quadrant column and filters by the quadrants chosen in the form.
      if (nvl(getSearchFormData().getCustomerQuadrantGroupingEnabled().getValue(), false)) {
        // Before flags use the conclusion date minus the before parameter in days; the after flags
        // below add the after parameter instead. For example, with both set to 30, the checks run
        // 30 days before and 30 days after conclusion.
        innerContrib
            .select(col(LcmLegalEntityBuilderParts.getIsLocalColumnExpression(getBinds(), contract, product, ejj, ej, getBsiXExtJoinJoin().joinNr, getBsiXExtJoinJoin().extJoinKey_typeId, QL.addDays(getContract().evtConclusion, -PARAMETERS.getValue(LcmContractConclusionCustomerQuadrantBeforeParameter.class))), "isLocalBefore"));

        innerContrib
            .select(col(LcmLegalEntityBuilderParts.getIsSearchColumnExpression(getBinds(), contract, product, ejj, ej, getBsiXExtJoinJoin().joinNr, getBsiXExtJoinJoin().extJoinKey_typeId, QL.addDays(getContract().evtConclusion, -PARAMETERS.getValue(LcmContractConclusionCustomerQuadrantBeforeParameter.class))), "isSearchBefore"));

        resContrib
            .select(col(
                LcmLegalEntityBuilderParts.getCustomerQuadrantColumn(getBinds(), innerTable + ".isLocalBefore", innerTable + ".isSearchBefore"), "customerQuadrantBeforeConclusion", NOT_AGGREGATED, innerTable + ".isLocalBefore", innerTable + ".isSearchBefore"));

        // Keeps only grouped rows whose before-conclusion flag pair matches a selected quadrant;
        // an empty selection yields an always false condition and so no rows.
        resContrib
            .where(getCustomerQuadrantConstraints(getSearchFormData().getCustomerQuadrantBeforeConclusion().getValue(), innerTable + ".isLocalBefore", innerTable + ".isSearchBefore"));

        innerContrib
            .select(col(LcmLegalEntityBuilderParts.getIsLocalColumnExpression(getBinds(), contract, product, ejj, ej, getBsiXExtJoinJoin().joinNr, getBsiXExtJoinJoin().extJoinKey_typeId, QL.addDays(getContract().evtConclusion, PARAMETERS.getValue(LcmContractConclusionCustomerQuadrantAfterParameter.class))), "isLocalAfter"));

        innerContrib
            .select(col(LcmLegalEntityBuilderParts.getIsSearchColumnExpression(getBinds(), contract, product, ejj, ej, getBsiXExtJoinJoin().joinNr, getBsiXExtJoinJoin().extJoinKey_typeId, QL.addDays(getContract().evtConclusion, PARAMETERS.getValue(LcmContractConclusionCustomerQuadrantAfterParameter.class))), "isSearchAfter"));

        resContrib
            .select(col(
                LcmLegalEntityBuilderParts.getCustomerQuadrantColumn(getBinds(), innerTable + ".isLocalAfter", innerTable + ".isSearchAfter"), "customerQuadrantAfterConclusion", NOT_AGGREGATED, innerTable + ".isLocalAfter", innerTable + ".isSearchAfter"));

        resContrib
            .where(getCustomerQuadrantConstraints(getSearchFormData().getCustomerQuadrantAfterConclusion().getValue(), innerTable + ".isLocalAfter", innerTable + ".isSearchAfter"));
      }

      // Both date bounds are inclusive and optional, and each is applied only when set.
      if (getSearchFormData().getConclusionDateFrom().getValue() != null) {
        innerContrib
            .where(QL.ge(getContract().evtConclusion, getBinds().setDate(getSearchFormData().getConclusionDateFrom().getValue())));
      }
      if (getSearchFormData().getConclusionDateTo().getValue() != null) {
        innerContrib
            .where(QL.le(getContract().evtConclusion, getBinds().setDate(getSearchFormData().getConclusionDateTo().getValue())));
      }
      // Matches contracts where the selected user holds any of the three user roles, the same
      // shape as the OWN permission check.
      if (getSearchFormData().getUser().getValue() != null) {
        String userBind = getBinds().setUserKey(getSearchFormData().getUser().getValue());
        innerContrib.where(QL.or(
            QL.in(getContract().admUserKey, userBind),
            QL.in(getContract().vklUserKey, userBind),
            QL.in(getContract().rdUserKey, userBind)));
      }

      // The inner contribution is rendered to SQL text here and joined in parentheses as the FROM
      // source of the outer query under the temp alias.
      return resContrib.join(JoinType.FROM, as("(" + innerContrib.toString() + ")", innerTable));
    }

    /**
     * Sets each row's summary to the most specific non-null user: admUser, then regionLeader, then
     * regionDirector. Under region leader grouping admUser is not selected and stays null, so the
     * region leader becomes the summary.
     */
    @Override
    public void postProcessData(AbstractLcmContractConclusionTablePageData tablePageData) throws ProcessingException {
      for (AbstractLcmContractConclusionTablePageData.AbstractLcmContractConclusionTableRowData row : tablePageData.getRows()) {
        if (row.getAdmUser() != null) {
          row.setSummary(row.getAdmUser());
        }
        else if (row.getRegionLeader() != null) {
          row.setSummary(row.getRegionLeader());
        }
        else {
          row.setSummary(row.getRegionDirector());
        }
      }
    }

    /**
     * Translates the selected quadrants into a condition on the two flag columns. None selected
     * matches nothing, one becomes a single condition and two are joined by or. Three become the
     * negation of the one quadrant left out, and four or more return null. For example,
     * ZalmeRexCustomerCode plus SearchChCustomerCode gives (local true and search false) or (local
     * false and search true).
     */
    @SuppressWarnings("deprecation")
    private ICondition getCustomerQuadrantConstraints(Uid[] selectedCustomerQuadrants, String isLocalColumn, String isSearchColumn) {
      if (selectedCustomerQuadrants == null || selectedCustomerQuadrants.length == 0) {
        return eq(QL.TRUE, QL.FALSE);
      }

      switch (selectedCustomerQuadrants.length) {
        case 1:
          return getCustomerQuadrantSingleConstraint(selectedCustomerQuadrants[0], isLocalColumn, isSearchColumn);
        case 2:
          return or(
              getCustomerQuadrantSingleConstraint(selectedCustomerQuadrants[0], isLocalColumn, isSearchColumn),
              getCustomerQuadrantSingleConstraint(selectedCustomerQuadrants[1], isLocalColumn, isSearchColumn));
        case 3:
          // three selected: exclude the single remaining quadrant
          for (Uid uid : LcmCustomerQuadrantCodeType.getAllCustomerQuadrantsExcept(selectedCustomerQuadrants)) {
            return not(getCustomerQuadrantSingleConstraint(uid, isLocalColumn, isSearchColumn));
          }
          // Reached only when no quadrant remains outside the selection, so the method falls
          // through to null.
          break;
        case 4:
        default:
      }

      return null;
    }

    /**
     * Maps a quadrant to its flag pair: ZalmeRexSearchChCustomerCode is local and search,
     * ZalmeRexCustomerCode is local only, and SearchChCustomerCode is search only. Any other UID,
     * including null, falls into the case where neither flag is set.
     */
    private ICondition getCustomerQuadrantSingleConstraint(Uid customerQuadrant, String isLocalColumn, String isSearchColumn) {
      if (LcmCustomerQuadrantCodeType.ZalmeRexSearchChCustomerCode.UID.equals(customerQuadrant)) {
        return and(eq(isLocalColumn, QL.TRUE), eq(isSearchColumn, QL.TRUE));
      }
      else if (LcmCustomerQuadrantCodeType.ZalmeRexCustomerCode.UID.equals(customerQuadrant)) {
        return and(eq(isLocalColumn, QL.TRUE), eq(isSearchColumn, QL.FALSE));
      }
      else if (LcmCustomerQuadrantCodeType.SearchChCustomerCode.UID.equals(customerQuadrant)) {
        return and(eq(isLocalColumn, QL.FALSE), eq(isSearchColumn, QL.TRUE));
      }
      else {
        return and(eq(isLocalColumn, QL.FALSE), eq(isSearchColumn, QL.FALSE));
      }
    }

    /**
     * Returns null, so this query exposes no root entity part.
     */
    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }
  }

  /**
   * Wrapper typed for the own page data; its constructor passes only the base query to the
   * superclass.
   */
  protected static class OwnLcmContractConclusionTablePageQuery extends
      AbstractTablePageQueryWrapper<OwnLcmContractConclusionTablePageData, LcmContractConclusionTablePageBaseQuery> {
    public OwnLcmContractConclusionTablePageQuery(OwnLcmContractConclusionTablePageParam param, LcmContractConclusionTablePageBaseQuery baseQuery) {
      super(baseQuery);
    }
  }
}
