/*
 * Builds the rows of a table page showing the master switch history for one external join key. The
 * service method hands the page param to a nested query object, and the inherited execute runs the
 * contribution that object assembles, together with the form data and custom columns. The query
 * reads history entries where the key is either the entry's own join or its old master, and
 * attaches name and number for both of those customers. It then unions ten selects, each either
 * showing a logged entry or adding a companion event placed just before or after it. Every branch
 * yields the same seven columns, and a generated flag tells logged rows from added ones.
 */
package ch.local.crm.server.external.master;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXMasterSwitchHistory_aliased;
import ch.local.crm.shared.external.master.ILcmMasterSwitchHistoryPageService;
import ch.local.crm.shared.external.master.LcmMasterSwitchHistoryTablePageData;
import ch.local.crm.shared.external.master.LcmMasterSwitchHistoryTablePageParam;
import ch.local.crm.shared.external.master.LcmMasterSwitchLoggingCodeType;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmMasterSwitchHistoryPageService extends AbstractService implements ILcmMasterSwitchHistoryPageService {

  /**
   * A new query object is built on every call, so binds and builder state are never shared between
   * requests.
   */
  public AbstractTablePageData getLcmMasterSwitchHistoryTableData(LcmMasterSwitchHistoryTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {

    final LcmMasterSwitchHistoryPageQuery pageQuery = new LcmMasterSwitchHistoryPageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Each branch selects from the aliased subquery built by innerSelect and filters on its column
   * aliases, so an alias renamed in one place must be renamed in the other.
   */
  protected static class LcmMasterSwitchHistoryPageQuery extends AbstractTablePageQuery<LcmMasterSwitchHistoryTablePageData> {

    /**
     * Alias of the subquery in every branch's from clause; T_DOT must stay equal to this value
     * plus a dot, because branches address subquery columns through T_DOT.
     */
    private static final String T = "innerTable"; //$NON-NLS-1$
    private static final String T_DOT = "innerTable."; //$NON-NLS-1$
    /**
     * Column aliases given inside innerSelect and read back in the outer selects and where clauses
     * as T_DOT plus the alias.
     */
    private static final String EXT_JOIN_NR = "extJoinNr"; //$NON-NLS-1$
    private static final String OLD_JOIN_NR = "oldJoinNr"; //$NON-NLS-1$
    private static final String NEW_JOIN_NR = "newJoinNr"; //$NON-NLS-1$
    private static final String TIMESTAMP = "timestamp"; //$NON-NLS-1$
    /**
     * Hold the switch time shifted back or forward by 1/24/60/60, which is one second where date
     * arithmetic counts in days; added rows use them to sort just before or after the entry they
     * accompany.
     */
    private static final String TIMESTAMP_PAST = "timestampPast"; //$NON-NLS-1$
    private static final String TIMESTAMP_FUTURE = "timestampFuture"; //$NON-NLS-1$
    private static final String OLD_MASTER_EXT_JOIN_NR = "oldMasterExtJoinNr"; //$NON-NLS-1$
    private static final String LOGGING_TYPE_UID = "loggingTypeUid"; //$NON-NLS-1$
    /**
     * Unlike the other aliases, these two carry bound code uids rather than table columns, so an
     * added row can show a logging type the stored entry does not have.
     */
    private static final String SET_AS_MASTER_LOGGING_TYPE_UID = "setAsMasterLoggingTypeUid"; //$NON-NLS-1$
    private static final String DETACH_LOGGING_TYPE_UID = "detachLoggingTypeUid"; //$NON-NLS-1$
    private static final String NOTES = "notes"; //$NON-NLS-1$
    /**
     * Selects the same notes column as NOTES under a second alias; only actionSetAsMasterPart2
     * reads it.
     */
    private static final String AUTOMATIC_ADDED_NOTES = "automaticAddedNotes"; //$NON-NLS-1$
    private static final String USER_NR = "userNr"; //$NON-NLS-1$
    private static final String IS_MASTER = "isMaster"; //$NON-NLS-1$
    private static final String NEW_IS_MASTER = "newIsMaster"; //$NON-NLS-1$
    private static final String CUSTOMER_NAME = "customerName"; //$NON-NLS-1$
    private static final String CUSTOMER_NO = "customerNo"; //$NON-NLS-1$
    private static final String CUSTOMER_NAME_OLD_MASTER = "customerNameOldMaster"; //$NON-NLS-1$
    private static final String CUSTOMER_NO_OLD_MASTER = "customerNoOldMaster"; //$NON-NLS-1$

    private final LcmMasterSwitchHistoryTablePageParam m_param;
    /**
     * Bind holder given to the builder in the constructor; every setX call in the selects below
     * goes through it.
     */
    private final LcmBinds m_lcmBinds;
    private final IQueryBuilder m_builder;

    /**
     * Root entity part taken from the builder; getMasterSwitchHistory reads the history table
     * columns through it.
     */
    private final LcmMasterSwitchHistoryBuilderParts.ILcmMasterSwitchHistoryEntityPart m_lcmMasterSwitchEntity;

    /**
     * Two aliases of the same join table let it be joined twice: A for the entry's own customer
     * and B for its old master.
     */
    private final BsiXExtJoin_aliased m_extJoinA;
    private final BsiXExtJoin_aliased m_extJoinB;

    public BsiXExtJoin_aliased getExtJoinA() {
      return m_extJoinA;
    }

    public BsiXExtJoin_aliased getExtJoinB() {
      return m_extJoinB;
    }

    public LcmMasterSwitchHistoryPageQuery(LcmMasterSwitchHistoryTablePageParam param) {
      m_param = param;
      m_lcmBinds = new LcmBinds();
      // The binds must exist before this line, because the builder is created around them and the
      // root part comes from the builder.
      m_builder = ServerDomainRegistry.newQueryBuilder(m_lcmBinds);
      m_lcmMasterSwitchEntity = m_builder.newRootEntityPart(LcmMasterSwitchHistoryBuilderParts.ILcmMasterSwitchHistoryEntityPart.class);
      m_extJoinA = new BsiXExtJoin_aliased("eja");
      m_extJoinB = new BsiXExtJoin_aliased("ejb");
    }

    public LcmMasterSwitchHistoryTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IQueryBuilder getBuilder() {
      return m_builder;
    }

    @Override
    public LcmBinds getBinds() {
      return m_lcmBinds;
    }

    public BsiXMasterSwitchHistory_aliased getMasterSwitchHistory() {
      return getRootEntityPart().getLcmMasterSwitchHistory();
    }

    @Override
    public LcmMasterSwitchHistoryBuilderParts.ILcmMasterSwitchHistoryEntityPart getRootEntityPart() {
      return m_lcmMasterSwitchEntity;
    }

    /**
     * Returns the whole query: either an empty placeholder or the union of all ten branches.
     */
    public IContribution createQueryContribution() throws ProcessingException {
      // With no key, the select gives typed null columns from BsiDual under the condition 1 = 0.
      // It returns no rows but keeps the same seven column shape as the union.
      if (getParam().getLcmExtJoinKey() == null || getParam().getLcmExtJoinKey() == null) {
        //NULL SELECT
        return QL.select(
            timestampColumn(null),
            userColumn(null),
            loggingTypeColumn(null),
            nameColumn(null),
            customerNoColumn(null),
            notesColumn(null),
            generatedColumn(getBinds().setBoolean(false))).
            from("BsiDual").where(QL.eq("1", "0")).toContribution();
      }

      // Branch order fixes the order of the union parts only. Each part must keep the seven
      // columns in the order timestamp, user, logging type, name, customer number, notes,
      // generated.
      IContribution contr = QL.contribution();
      contr.add(actionMergePart1());
      contr.union().add(actionMergePart2());
      contr.union().add(actionMergePart3());
      contr.union().add(actionSetAsMasterPart1());
      contr.union().add(actionSetAsMasterPart2());
      contr.union().add(actionDigOutMasterPart1());
      contr.union().add(actionDigOutMasterPart2());
      contr.union().add(actionDigOutMasterPart3());
      contr.union().add(actionDigOutNotMasterPart1());
      contr.union().add(actionDigOutNotMasterPart2());

      return contr;
    }

    /**
     * Subquery shared by all branches and rebuilt for each call. It keeps entries where the key
     * equals either extJoinKey or oldMasterExtJoinNr. Both joins are left outer joins, so a
     * missing customer gives null name and number instead of dropping the entry. A null userKey is
     * replaced by a bound fixed user key.
     */
    private CharSequence innerSelect() {
      //SELECT innerTable
      return QL.as(

          QL.select(
              QL.as(getMasterSwitchHistory().extJoinKey, EXT_JOIN_NR),
              QL.as(getMasterSwitchHistory().oldJoinNr, OLD_JOIN_NR),
              QL.as(getMasterSwitchHistory().newJoinNr, NEW_JOIN_NR),
              QL.as(getMasterSwitchHistory().evtSwitch, TIMESTAMP),
              QL.as(getMasterSwitchHistory().evtSwitch + "-1/24/60/60", TIMESTAMP_PAST),
              QL.as(getMasterSwitchHistory().evtSwitch + "+1/24/60/60", TIMESTAMP_FUTURE),
              QL.as(getMasterSwitchHistory().oldMasterExtJoinNr, OLD_MASTER_EXT_JOIN_NR),
              QL.as(getMasterSwitchHistory().loggingTypeUid, LOGGING_TYPE_UID),
              QL.as(getBinds().setUid(LcmMasterSwitchLoggingCodeType.SetAsMasterCode.UID), SET_AS_MASTER_LOGGING_TYPE_UID),
              QL.as(getBinds().setUid(LcmMasterSwitchLoggingCodeType.DetachedAsMasterCode.UID), DETACH_LOGGING_TYPE_UID),
              QL.as(getMasterSwitchHistory().notes, NOTES),
              QL.as(getMasterSwitchHistory().notes, AUTOMATIC_ADDED_NOTES),
              QL.as(QL.coalesce(getMasterSwitchHistory().userKey, getBinds().setUserKey(UserKey.create(6L))), USER_NR),
              QL.as(getMasterSwitchHistory().isMaster, IS_MASTER),
              QL.as(getMasterSwitchHistory().newIsMaster, NEW_IS_MASTER),
              QL.as(getExtJoinA().name, CUSTOMER_NAME),
              QL.as(getExtJoinA().joinNo, CUSTOMER_NO),
              QL.as(getExtJoinB().name, CUSTOMER_NAME_OLD_MASTER),
              QL.as(getExtJoinB().joinNo, CUSTOMER_NO_OLD_MASTER)).
              from(getMasterSwitchHistory().TABLE).
              leftOuterJoin(getExtJoinA().TABLE, QL.eq(getExtJoinA().key_key0, getMasterSwitchHistory().extJoinKey)).
              leftOuterJoin(getExtJoinB().TABLE, QL.eq(getExtJoinB().key_key0, getMasterSwitchHistory().oldMasterExtJoinNr)).
              where(
                  QL.or(
                      QL.eq(getMasterSwitchHistory().extJoinKey, getBinds().setLcmExtJoinKey(getParam().getLcmExtJoinKey())),
                      QL.eq(getMasterSwitchHistory().oldMasterExtJoinNr, getBinds().setLcmExtJoinKey(getParam().getLcmExtJoinKey()))
                      ))
          , T);
    }

    /**
     * Logged add entry for the key's own join where newIsMaster is false; it is shown with the old
     * master's name and number.
     */
    private IContribution actionMergePart1() {
      return QL.select(
          timestampColumn(TIMESTAMP),
          userColumn(USER_NR),
          loggingTypeColumn(LOGGING_TYPE_UID),
          nameColumn(CUSTOMER_NAME_OLD_MASTER),
          customerNoColumn(CUSTOMER_NO_OLD_MASTER),
          notesColumn(NOTES),
          generatedColumn(getBinds().setBoolean(false))
          ).from(innerSelect()).where(
              QL.eq(T_DOT + EXT_JOIN_NR, getBinds().setLcmExtJoinKey(getParam().getLcmExtJoinKey())),
              QL.eq(T_DOT + NEW_IS_MASTER, getBinds().setBoolean(false)),
              QL.eq(T_DOT + LOGGING_TYPE_UID, getBinds().setUid(LcmMasterSwitchLoggingCodeType.AddCode.UID))
              ).
          toContribution();
    }

    /**
     * Adds a set-as-master event at the shifted-forward time for add entries of the key where
     * newIsMaster is true. The customer is the key's own, and the branch is skipped when
     * extJoinKey equals oldMasterExtJoinNr.
     */
    private IContribution actionMergePart2() {
      return QL.select(
          timestampColumn(TIMESTAMP_FUTURE),
          userColumn(USER_NR),
          loggingTypeColumn(SET_AS_MASTER_LOGGING_TYPE_UID),
          nameColumn(CUSTOMER_NAME),
          customerNoColumn(CUSTOMER_NO),
          notesColumn(NOTES),
          generatedColumn(getBinds().setBoolean(true))
          ).from(innerSelect()).where(
              QL.eq(T_DOT + EXT_JOIN_NR, getBinds().setLcmExtJoinKey(getParam().getLcmExtJoinKey())),
              QL.eq(T_DOT + NEW_IS_MASTER, getBinds().setBoolean(true)),
              QL.ne(T_DOT + EXT_JOIN_NR, T_DOT + OLD_MASTER_EXT_JOIN_NR),
              QL.eq(T_DOT + LOGGING_TYPE_UID, getBinds().setUid(LcmMasterSwitchLoggingCodeType.AddCode.UID))
              ).
          toContribution();
    }

    /**
     * Adds a detach event at the shifted-back time for add entries of the key where newIsMaster is
     * false and oldJoinNr is greater than QL.NULL_KEY; it names the old master.
     */
    private IContribution actionMergePart3() {
      return QL.select(
          timestampColumn(TIMESTAMP_PAST),
          userColumn(USER_NR),
          loggingTypeColumn(DETACH_LOGGING_TYPE_UID),
          nameColumn(CUSTOMER_NAME_OLD_MASTER),
          customerNoColumn(CUSTOMER_NO_OLD_MASTER),
          notesColumn(NOTES),
          generatedColumn(getBinds().setBoolean(true))
          ).from(innerSelect()).where(
              QL.eq(T_DOT + EXT_JOIN_NR, getBinds().setLcmExtJoinKey(getParam().getLcmExtJoinKey())),
              QL.eq(T_DOT + NEW_IS_MASTER, getBinds().setBoolean(false)),
              QL.gt(T_DOT + OLD_JOIN_NR, QL.NULL_KEY),
              QL.eq(T_DOT + LOGGING_TYPE_UID, getBinds().setUid(LcmMasterSwitchLoggingCodeType.AddCode.UID))
              ).
          toContribution();
    }

    /**
     * Logged set-as-master entry where the key is the entry's own join and newIsMaster is true; it
     * shows the old master.
     */
    private IContribution actionSetAsMasterPart1() {
      return QL.select(
          timestampColumn(TIMESTAMP),
          userColumn(USER_NR),
          loggingTypeColumn(LOGGING_TYPE_UID),
          nameColumn(CUSTOMER_NAME_OLD_MASTER),
          customerNoColumn(CUSTOMER_NO_OLD_MASTER),
          notesColumn(NOTES),
          generatedColumn(getBinds().setBoolean(false))
          ).from(innerSelect()).where(
              QL.eq(T_DOT + EXT_JOIN_NR, getBinds().setLcmExtJoinKey(getParam().getLcmExtJoinKey())),
              QL.eq(T_DOT + NEW_IS_MASTER, getBinds().setBoolean(true)),
              QL.eq(T_DOT + LOGGING_TYPE_UID, getBinds().setUid(LcmMasterSwitchLoggingCodeType.SetAsMasterCode.UID))
              ).
          toContribution();
    }

    /**
     * Looks from the old master's side: entries whose oldMasterExtJoinNr is the key. It adds a
     * detach event at the shifted-forward time, naming the entry's own customer and using the
     * notes copy.
     */
    private IContribution actionSetAsMasterPart2() {
      return QL.select(
          timestampColumn(TIMESTAMP_FUTURE),
          userColumn(USER_NR),
          loggingTypeColumn(DETACH_LOGGING_TYPE_UID),
          nameColumn(CUSTOMER_NAME),
          customerNoColumn(CUSTOMER_NO),
          notesColumn(AUTOMATIC_ADDED_NOTES),
          generatedColumn(getBinds().setBoolean(true))
          ).from(innerSelect()).where(
              QL.eq(T_DOT + OLD_MASTER_EXT_JOIN_NR, getBinds().setLcmExtJoinKey(getParam().getLcmExtJoinKey())),
              QL.eq(T_DOT + NEW_IS_MASTER, getBinds().setBoolean(true)),
              QL.eq(T_DOT + LOGGING_TYPE_UID, getBinds().setUid(LcmMasterSwitchLoggingCodeType.SetAsMasterCode.UID))
              ).
          toContribution();
    }

    /**
     * Logged dig-out-master entry seen from the old master's side. It requires isMaster and
     * newIsMaster both true and oldJoinNr greater than QL.NULL_KEY, and shows the entry's own
     * customer.
     */
    private IContribution actionDigOutMasterPart1() {
      return QL.select(
          timestampColumn(TIMESTAMP),
          userColumn(USER_NR),
          loggingTypeColumn(LOGGING_TYPE_UID),
          nameColumn(CUSTOMER_NAME),
          customerNoColumn(CUSTOMER_NO),
          notesColumn(NOTES),
          generatedColumn(getBinds().setBoolean(false))
          ).from(innerSelect()).where(
              QL.eq(T_DOT + OLD_MASTER_EXT_JOIN_NR, getBinds().setLcmExtJoinKey(getParam().getLcmExtJoinKey())),
              QL.eq(T_DOT + NEW_IS_MASTER, getBinds().setBoolean(true)),
              QL.eq(T_DOT + IS_MASTER, getBinds().setBoolean(true)),
              QL.gt(T_DOT + OLD_JOIN_NR, QL.NULL_KEY),
              QL.eq(T_DOT + LOGGING_TYPE_UID, getBinds().setUid(LcmMasterSwitchLoggingCodeType.DigOutMasterCode.UID))
              ).
          toContribution();
    }

    /**
     * For dig-out-master entries with isMaster false, seen from the old master's side, this adds a
     * set-as-master event at the shifted-forward time naming the old master.
     */
    private IContribution actionDigOutMasterPart2() {
      return QL.select(
          timestampColumn(TIMESTAMP_FUTURE),
          userColumn(USER_NR),
          loggingTypeColumn(SET_AS_MASTER_LOGGING_TYPE_UID),
          nameColumn(CUSTOMER_NAME_OLD_MASTER),
          customerNoColumn(CUSTOMER_NO_OLD_MASTER),
          notesColumn(NOTES),
          generatedColumn(getBinds().setBoolean(true))
          ).from(innerSelect()).where(
              QL.eq(T_DOT + OLD_MASTER_EXT_JOIN_NR, getBinds().setLcmExtJoinKey(getParam().getLcmExtJoinKey())),
              QL.eq(T_DOT + NEW_IS_MASTER, getBinds().setBoolean(true)),
              QL.eq(T_DOT + IS_MASTER, getBinds().setBoolean(false)),
              QL.eq(T_DOT + LOGGING_TYPE_UID, getBinds().setUid(LcmMasterSwitchLoggingCodeType.DigOutMasterCode.UID))
              ).
          toContribution();
    }

    /**
     * This is the same case as actionDigOutMasterPart2 but matched on the entry's own join. The
     * added set-as-master event names the entry's own customer instead.
     */
    private IContribution actionDigOutMasterPart3() {
      return QL.select(
          timestampColumn(TIMESTAMP_FUTURE),
          userColumn(USER_NR),
          loggingTypeColumn(SET_AS_MASTER_LOGGING_TYPE_UID),
          nameColumn(CUSTOMER_NAME),
          customerNoColumn(CUSTOMER_NO),
          notesColumn(NOTES),
          generatedColumn(getBinds().setBoolean(true))
          ).from(innerSelect()).where(
              QL.eq(T_DOT + EXT_JOIN_NR, getBinds().setLcmExtJoinKey(getParam().getLcmExtJoinKey())),
              QL.eq(T_DOT + NEW_IS_MASTER, getBinds().setBoolean(true)),
              QL.eq(T_DOT + IS_MASTER, getBinds().setBoolean(false)),
              QL.eq(T_DOT + LOGGING_TYPE_UID, getBinds().setUid(LcmMasterSwitchLoggingCodeType.DigOutMasterCode.UID))
              ).
          toContribution();
    }

    /**
     * Logged dig-out entry for the key's own join with newIsMaster true; it shows the old master.
     */
    private IContribution actionDigOutNotMasterPart1() {
      return QL.select(
          timestampColumn(TIMESTAMP),
          userColumn(USER_NR),
          loggingTypeColumn(LOGGING_TYPE_UID),
          nameColumn(CUSTOMER_NAME_OLD_MASTER),
          customerNoColumn(CUSTOMER_NO_OLD_MASTER),
          notesColumn(NOTES),
          generatedColumn(getBinds().setBoolean(false))
          ).from(innerSelect()).where(
              QL.eq(T_DOT + EXT_JOIN_NR, getBinds().setLcmExtJoinKey(getParam().getLcmExtJoinKey())),
              QL.eq(T_DOT + NEW_IS_MASTER, getBinds().setBoolean(true)),
              QL.eq(T_DOT + LOGGING_TYPE_UID, getBinds().setUid(LcmMasterSwitchLoggingCodeType.DigOutCode.UID))
              ).
          toContribution();
    }

    /**
     * Uses the same filter as actionDigOutNotMasterPart1 and adds the matching set-as-master event
     * at the shifted-forward time for the entry's own customer.
     */
    private IContribution actionDigOutNotMasterPart2() {
      return QL.select(
          timestampColumn(TIMESTAMP_FUTURE),
          userColumn(USER_NR),
          loggingTypeColumn(SET_AS_MASTER_LOGGING_TYPE_UID),
          nameColumn(CUSTOMER_NAME),
          customerNoColumn(CUSTOMER_NO),
          notesColumn(NOTES),
          generatedColumn(getBinds().setBoolean(true))
          ).from(innerSelect()).where(
              QL.eq(T_DOT + EXT_JOIN_NR, getBinds().setLcmExtJoinKey(getParam().getLcmExtJoinKey())),
              QL.eq(T_DOT + NEW_IS_MASTER, getBinds().setBoolean(true)),
              QL.eq(T_DOT + LOGGING_TYPE_UID, getBinds().setUid(LcmMasterSwitchLoggingCodeType.DigOutCode.UID))
              ).
          toContribution();
    }

    /**
     * A null col yields a typed null, as the placeholder select needs. Otherwise the alias is
     * qualified with T_DOT, so timestampColumn(TIMESTAMP) reads innerTable.timestamp.
     */
    private QL.ISelectElement timestampColumn(String col) {
      return QL.col(col == null ? QL.NULL_DATE : T_DOT + col, "timestamp");
    }

    private QL.ISelectElement userColumn(String col) {
      return QL.col(col == null ? QL.NULL_KEY : T_DOT + col, "user");
    }

    private QL.ISelectElement loggingTypeColumn(String col) {
      return QL.col(col == null ? QL.NULL_KEY : T_DOT + col, "loggingType");
    }

    private QL.ISelectElement nameColumn(String col) {
      return QL.col(col == null ? QL.NULL_STRING : T_DOT + col, "name");
    }

    private QL.ISelectElement customerNoColumn(String col) {
      return QL.col(col == null ? QL.NULL_STRING : T_DOT + col, "customerNo");
    }

    private QL.ISelectElement notesColumn(String col) {
      return QL.col(col == null ? QL.NULL_STRING : T_DOT + col, "notes");
    }

    /**
     * Takes the bind from setBoolean unchanged instead of qualifying it with T_DOT, because the
     * flag is a bound value and not a subquery column.
     */
    private QL.ISelectElement generatedColumn(String col) {
      return QL.col(col, "generated");
    }
  }
}
