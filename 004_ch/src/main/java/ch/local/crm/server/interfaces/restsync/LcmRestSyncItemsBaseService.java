/*
 * Copies selected CRM records to an external REST endpoint in two phases, each started by a
 * scheduler job. prepareSyncItems fills the BsiXRestSyncItem table with rows that pair an item key
 * with a root key and status New, and each level is built from rows written by the level before
 * it. executeSyncItems then keeps taking batches of self-rooted New rows and marks them Syncing. A
 * transformer gathers each root's child keys and builds a JSON object, which is posted with a
 * bearer token from a form-encoded token request, and the batch is marked Done on success. One
 * session holder is shared by the customer and contract passes of a run and is refreshed once
 * after a 401.
 */
package ch.local.crm.server.interfaces.restsync;

import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.interfaces.restsync.contract.ILcmRestSyncContractItemsBaseService;
import ch.local.crm.server.interfaces.restsync.customer.ILcmRestSyncCustomerItemsBaseService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.server.persistence.orm.BsiXRestSyncItem_aliased;
import ch.local.crm.server.statsd.IStatsDService;
import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.interfaces.restsync.LcmRestSyncProductTypeParameter;
import ch.local.crm.shared.interfaces.restsync.LcmRestSyncStatusCodeType;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.DateSerializer;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmRestSyncItemsBaseService extends AbstractService implements ILcmRestSyncItemsBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmRestSyncItemsBaseService.class);

  /**
   * Compared with the attempt counter that tryPostJson starts at 1. Raising it allows more session
   * refreshes per payload, and each refresh costs one token request.
   */
  private static final int MAX_TRIES = 2;

  /**
   * Settings for the token request built in reinitializeSession, each sent as a form field. An
   * empty auth endpoint makes the whole run write payloads to the job log instead of posting them.
   */
  private String m_authEndpoint;
  private String m_clientId;
  private String m_clientSecret;
  private String m_username;
  private String m_password;
  /**
   * Default value of the grant_type form field.
   */
  private String m_grantType = "password";

  /**
   * Appended unchanged to the instance URL returned by the token request, so any separator must be
   * part of the suffix. An empty suffix makes that pass log its payloads instead of posting them.
   */
  private String m_customerUrlSuffix;
  private String m_contractUrlSuffix;

  /**
   * Maximum number of root items per request. executeSyncItems skips the whole run when this is
   * zero or negative.
   */
  private int m_batchSize = 10;

  /**
   * Built lazily by getObjectWriter and reused for every payload.
   */
  private ObjectWriter m_objectWriter;

  /**
   * Uses double-checked locking: the fast path returns a writer that is already built without
   * taking the lock, and the check is repeated inside the lock. The mapper writes camelCase
   * properties as snake_case (contractStartDate becomes contract_start_date), leaves out null
   * fields, and writes dates as text rather than epoch numbers.
   */
  private ObjectWriter getObjectWriter() {
    ObjectWriter result = m_objectWriter;
    if (result != null) {
      return result;
    }
    synchronized (this) {
      if (m_objectWriter == null) {
        ObjectMapper om = new ObjectMapper();
        om.setPropertyNamingStrategy(PropertyNamingStrategy.CAMEL_CASE_TO_LOWER_CASE_WITH_UNDERSCORES);
        om.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        om.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);

        // Dates written as text use this fixed zone rather than the JVM default. The module
        // registers DateSerializer for java.sql.Date values as well.
        om.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        SimpleModule dateModule = new SimpleModule();
        dateModule.addSerializer(Date.class, new DateSerializer());
        om.registerModule(dateModule);

        m_objectWriter = om.writer();
      }
      return m_objectWriter;
    }
  }

  /**
   * Plain accessors for the configuration fields. Nothing is checked here; empty values are only
   * checked when a run starts.
   */
  public String getAuthEndpoint() {
    return m_authEndpoint;
  }

  public void setAuthEndpoint(String authEndpoint) {
    m_authEndpoint = authEndpoint;
  }

  public String getClientId() {
    return m_clientId;
  }

  public void setClientId(String clientId) {
    m_clientId = clientId;
  }

  public String getClientSecret() {
    return m_clientSecret;
  }

  public void setClientSecret(String clientSecret) {
    m_clientSecret = clientSecret;
  }

  public String getUsername() {
    return m_username;
  }

  public void setUsername(String username) {
    m_username = username;
  }

  public String getPassword() {
    return m_password;
  }

  public void setPassword(String password) {
    m_password = password;
  }

  public String getGrantType() {
    return m_grantType;
  }

  public void setGrantType(String grantType) {
    m_grantType = grantType;
  }

  public String getCustomerUrlSuffix() {
    return m_customerUrlSuffix;
  }

  public void setCustomerUrlSuffix(String customerUrlSuffix) {
    m_customerUrlSuffix = customerUrlSuffix;
  }

  public String getContractUrlSuffix() {
    return m_contractUrlSuffix;
  }

  public void setContractUrlSuffix(String contractUrlSuffix) {
    m_contractUrlSuffix = contractUrlSuffix;
  }

  public int getBatchSize() {
    return m_batchSize;
  }

  public void setBatchSize(int batchSize) {
    m_batchSize = batchSize;
  }

  /**
   * Builds the sync table in four passes inside one super user job. Each later pass reads rows
   * written by an earlier one, so the order of the passes cannot change. If no product type is
   * configured, it only logs a warning and writes nothing.
   */
  @Override
  public void prepareSyncItems(final IJobRunDesc jobRunDesc) throws ProcessingException {
    final Uid[] productTypesToSync = PARAMETERS.getValue(LcmRestSyncProductTypeParameter.class);
    if (productTypesToSync == null || productTypesToSync.length == 0) {
      SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc, "No product types selected for sync");
      return;
    }
    ServerJob prepareSyncJob = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("prepare sync items", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        // One bind set is reused across the passes and cleared before each one, because
        // insertOrUpdateItems copies all of its entries into both of its statements.
        LcmBinds binds = new LcmBinds();

        BsiXExtProduct_aliased p = new BsiXExtProduct_aliased("p");
        // Pass 1: each product of a configured type becomes an item with type id 108573, rooted at
        // its contract key with root type id 108226. On a rerun, products already present get
        // their root updated and their status reset to New.
        int products = insertOrUpdateItems("pre",
            binds,
            QL.as(
                QL
                    .select(
                        QL.col(p.key, "itemKey0"),
                        QL.col(binds.setInteger(108573), "itemTypeId"),
                        QL.col(p.contractKey, "rootItemKey0"),
                        QL.col(binds.setInteger(108226), "rootItemTypeId")
                    )
                    .from(p.TABLE)
                    .where(
                        QL.in(p.typeUid, binds.setList(productTypesToSync))
                    ),
                "it"
            ),
            "it.itemKey0",
            "it.itemTypeId",
            "it.rootItemKey0",
            "it.rootItemTypeId"
        );
        SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Prepared " + products + " products for sync");

        binds.clear();
        BsiXRestSyncItem_aliased si = new BsiXRestSyncItem_aliased("si");

        // Pass 2: each distinct root written by pass 1 gets its own row whose key equals its root
        // key. loadNextSyncItems selects only such self-rooted rows, so this pass is what lets a
        // contract be picked up.
        int contracts = insertOrUpdateItems("pre",
            binds,
            QL.as(
                QL
                    .selectDistinct(
                        QL.col(si.rootItemKey_key0, "itemKey0"),
                        QL.col(si.rootItemKey_typeId, "itemTypeId"),
                        QL.col(si.rootItemKey_key0, "rootItemKey0"),
                        QL.col(si.rootItemKey_typeId, "rootItemTypeId")
                    )
                    .from(si.TABLE)
                    .where(
                        QL.eq(si.key_typeId, binds.setInteger(108573)),
                        QL.eq(si.rootItemKey_typeId, binds.setInteger(108226))
                    ),
                "it"
            ),
            "it.itemKey0",
            "it.itemTypeId",
            "it.rootItemKey0",
            "it.rootItemTypeId"
        );
        SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Prepared " + contracts + " contracts for sync");

        binds.clear();
        BsiXExtContract_aliased c = new BsiXExtContract_aliased("c");
        BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");

        // Pass 3: for the self-rooted rows of pass 2, the contract's customer join key is looked
        // up in the external join table. Each matching external join key becomes an item rooted at
        // that join's joinNr, with the root type id chosen from the join key's type by
        // LcmQL.decode over the three bound values.
        int extCustomers = insertOrUpdateItems("pre",
            binds,
            QL.as(
                QL
                    .selectDistinct(
                        QL.col(ejj.extJoinKey_key0, "itemKey0"),
                        QL.col(ejj.extJoinKey_typeId, "itemTypeId"),
                        QL.col(ejj.joinNr, "rootItemKey0"),
                        QL.col(
                            LcmQL.decode(
                                ejj.extJoinKey_typeId,
                                binds.setInteger(108224),
                                binds.setInteger(318594),
                                binds.setInteger(318596)
                            ),
                            "rootItemTypeId"
                        )
                    )
                    .from(si.TABLE)
                    .join(c.TABLE, QL.eq(c.key, si.key_key0))
                    .join(ejj.TABLE, QL.eq(ejj.extJoinKey, c.customerJoinKey))
                    .where(
                        QL.eq(si.key_typeId, binds.setInteger(108226)),
                        QL.eq(si.rootItemKey_typeId, binds.setInteger(108226))
                    ),
                "it"
            ),
            "it.itemKey0",
            "it.itemTypeId",
            "it.rootItemKey0",
            "it.rootItemTypeId"
        );
        SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Prepared " + extCustomers + " external customers for sync");

        binds.clear();

        // Pass 4: like pass 2, but for roots of type 318594 or 318596 written by pass 3. It gives
        // each of those roots its own self-rooted row, which the customer pass of executeSyncItems
        // selects.
        int complexes = insertOrUpdateItems("pre",
            binds,
            QL.as(
                QL
                    .selectDistinct(
                        QL.col(si.rootItemKey_key0, "itemKey0"),
                        QL.col(si.rootItemKey_typeId, "itemTypeId"),
                        QL.col(si.rootItemKey_key0, "rootItemKey0"),
                        QL.col(si.rootItemKey_typeId, "rootItemTypeId")
                    )
                    .from(si.TABLE)
                    .where(
                        QL.in(si.rootItemKey_typeId, binds.setList(Arrays.asList(
                            318594,
                            318596
                        )))
                    ),
                "it"
            ),
            "it.itemKey0",
            "it.itemTypeId",
            "it.rootItemKey0",
            "it.rootItemTypeId"
        );
        SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Prepared " + complexes + " complexes for sync");

        return Status.OK_STATUS;
      }
    });
    // Runs the job in the caller's thread. throwOnError then rethrows any exception raised in run,
    // so a failed pass reaches the caller as this method's exception.
    prepareSyncJob.runNow(null);
    prepareSyncJob.throwOnError();
  }

  /**
   * Merges the rows of innerTable into BsiXRestSyncItem and returns the rows updated plus the rows
   * inserted. innerTable must expose the four named columns and hold at most one row per item key,
   * because the update reads the root columns through scalar subqueries. Every matched or inserted
   * row gets status New, so running prepare again requeues items already marked Done or Syncing.
   */
  private int insertOrUpdateItems(
      final String prefix,
      final LcmBinds innerBinds,
      final CharSequence innerTable,
      final String itemKey0Col,
      final String itemTypeIdCol,
      final String rootItemKey0Col,
      final String rootItemTypeIdCol) {
    // The outer alias is built from the prefix, so with "pre" it is pre_rsi. This keeps it apart
    // from the si alias that the inner queries of passes 2 to 4 use for the same table, so the
    // correlated conditions refer to the outer row.
    LcmBinds binds = new LcmBinds(prefix);
    // Copied in so that the inner query's bind values are available to the outer statement.
    binds.putAll(innerBinds);

    BsiXRestSyncItem_aliased rsi = new BsiXRestSyncItem_aliased(prefix + "_rsi");

    // update existing rest sync items
    int result = 0;
    // Both set clauses repeat the same correlated lookup, one for the root key0 and one for the
    // root type id. The exists condition limits the update to rows that have a match, so rows
    // without one keep their old root and status.
    result += binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(
            QL.update(rsi.TABLE)
                .set(
                    rsi.rootItemKey_key0,
                    QL.select(rootItemKey0Col)
                        .from(innerTable)
                        .where(
                            QL.eq(itemKey0Col, rsi.key_key0),
                            QL.eq(itemTypeIdCol, rsi.key_typeId))
                )
                .set(
                    rsi.rootItemKey_typeId,
                    QL.select(rootItemTypeIdCol)
                        .from(innerTable)
                        .where(
                            QL.eq(itemKey0Col, rsi.key_key0),
                            QL.eq(itemTypeIdCol, rsi.key_typeId))
                )
                .set(rsi.syncStatusUid, binds.setUid(LcmRestSyncStatusCodeType.NewCode.UID))
                .where(
                    QL
                        .existsInTable(innerTable)
                        .where(
                            QL.eq(itemKey0Col, rsi.key_key0),
                            QL.eq(itemTypeIdCol, rsi.key_typeId)
                        )
                )
        )
    ).executeUpdate();

    // and insert new ones
    binds.clear();
    // Clearing removed the New uid bound for the update, so the inner binds are copied again
    // before the insert binds its own value.
    binds.putAll(innerBinds);
    // Inserts only item keys not yet in the table. Because the update runs first, each row of
    // innerTable is counted once, either as an update or as an insert.
    result += binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(
            QL.insertInto("BsiXRestSyncItem")
                .columns("key.key0", "key.typeId", "rootItemKey.key0", "rootItemKey.typeId", "syncStatusUid")
                .select(itemKey0Col, itemTypeIdCol, rootItemKey0Col, rootItemTypeIdCol, binds.setUid(LcmRestSyncStatusCodeType.NewCode.UID))
                .from(innerTable)
                .where(
                    QL
                        .notExistsInTable(rsi.TABLE)
                        .where(
                            QL.eq(rsi.key_key0, itemKey0Col),
                            QL.eq(rsi.key_typeId, itemTypeIdCol)
                        )
                )
        )
    ).executeUpdate();

    return result;
  }

  /**
   * Runs one sync: it checks the settings, then runs the customer pass and then the contract pass
   * with one shared session. A ProcessingException from either pass is written to the job log and
   * not rethrown, so a failing customer pass also skips the contract pass.
   */
  @Override
  public void executeSyncItems(final IJobRunDesc jobRunDesc) throws ProcessingException {
    if (m_batchSize <= 0) {
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Batch size is zero or negative -> Skipping...");
      return;
    }

    // An empty auth endpoint is not an error. postJson then writes each payload to the job log and
    // reports success, so the items are still marked Done.
    if (StringUtility.isNullOrEmpty(getAuthEndpoint())) {
      SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc,
          "Auth endpoint is empty -> requests are logged in the job log");
    }
    else {
      // The suffixes are only checked when an endpoint exists, matching postJson, which logs the
      // payload when either the session or the suffix is missing.
      if (StringUtility.isNullOrEmpty(getCustomerUrlSuffix())) {
        SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc,
            "Customer url suffix is empty -> customer requests are logged in the job log");
      }
      if (StringUtility.isNullOrEmpty(getContractUrlSuffix())) {
        SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(jobRunDesc,
            "Contract url suffix is empty -> contract requests are logged in the job log");
      }
    }
    try {
      // Starts uninitialized. The first postJson fetches the token, and the contract pass reuses
      // it.
      final LcmRestSyncSessionHolder session = new LcmRestSyncSessionHolder();
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc,
          "Batch Size: " + m_batchSize + "; Auth Endpoint: " + m_authEndpoint);

      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Customer Sync - Start");
      syncItems(new LcmCustomerSyncItemTransformer(), getCustomerUrlSuffix(), session, jobRunDesc);
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Customer Sync - End");

      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Contract Sync - Start");
      syncItems(new LcmContractSyncItemTransformer(), getContractUrlSuffix(), session, jobRunDesc);
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Contract Sync - End");
    }
    catch (ProcessingException pe) {
      LOG.error("Error running rest sync item job", pe);
      SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, pe);
    }
  }

  /**
   * Repeats load, transform, post and mark until loadNextSyncItems returns nothing. The loop ends
   * only because every load moves the rows it returns out of New before any post, so no batch is
   * loaded twice, whatever the post returns.
   */
  private <T extends ILcmSyncItem> void syncItems(
      final LcmSyncItemTransformer<T> transformer,
      final String urlSuffix,
      final LcmRestSyncSessionHolder session,
      final IJobRunDesc jobRunDesc) throws ProcessingException {
    while (true) {
      final Collection<T> syncItems = loadNextSyncItems(transformer);
      if (syncItems.isEmpty()) {
        return;
      }
      // A failure inside run is rethrown by throwOnError below. That ends this loop and, through
      // executeSyncItems, the remaining passes.
      ServerJob syncJob = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("transform and sync items", new ISuperUserJobFactory.JobRunnableWithProgress() {
        @Override
        public IStatus run(IProgressMonitor monitor) throws Exception {
          // The batch is marked Done only after postJson reports success. A non-200 answer is
          // written to the job log and does not throw, and like an exception it leaves the items
          // in the Syncing state, which later passes never select again.
          Object syncItemsJsonObject = transformer.transformToJsonObject(syncItems);
          // Uses the shared writer, so field names come out in snake_case and null fields are left
          // out.
          String syncItemsJsonRepr = getObjectWriter().writeValueAsString(syncItemsJsonObject);
          if (!postJson(session, urlSuffix, syncItemsJsonRepr, jobRunDesc)) {
            return Status.OK_STATUS;
          }
          // Each item gets its own update over every key from getAllSyncedItemKeys, covering the
          // root and its children. The update also stamps evtLastSync with the database time.
          LcmBinds binds = new LcmBinds();
          for (T item : syncItems) {
            binds
                .applyQueryParameters(
                    JPA.createSuperUserSQL92Query(
                        QL
                            .update("BsiXRestSyncItem")
                            .set("syncStatusUid", binds.setUid(LcmRestSyncStatusCodeType.DoneCode.UID))
                            .set("evtLastSync", LcmQL.SYSDATE)
                            .where(QL.in("key", binds.setList(item.getAllSyncedItemKeys())))
                    )
                )
                .executeUpdate();
          }
          return Status.OK_STATUS;
        }
      });
      syncJob.runNow(null);
      syncJob.throwOnError();
    }
  }

  /**
   * Picks up to getBatchSize rows that are self-rooted, still New and of one of the transformer's
   * type ids, and turns each into a sync item. In the same job it marks all keys of each item
   * Syncing. Returns an empty set when nothing is left. The results go into a HashSet, so items
   * that compare equal collapse into one.
   */
  private <T extends ILcmSyncItem> Collection<T> loadNextSyncItems(final LcmSyncItemTransformer<T> transformer) throws ProcessingException {
    final Set<T> result = new HashSet<T>();
    ServerJob nextSyncItemsJob = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("get next sync items", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        BsiXRestSyncItem_aliased syncItem = new BsiXRestSyncItem_aliased("rsi");
        LcmBinds binds = new LcmBinds();
        // setMaxResults caps the batch. No order is given, so which New rows come first is left to
        // the database.
        List<IDomainRootKey> syncItemKeys = binds
            .applyQueryParameters(
                JPA.createSuperUserSQL92Query(
                    IDomainRootKey.class,
                    QL
                        .select(syncItem.key)
                        .from(syncItem.TABLE)
                        .where(
                            QL.eq(syncItem.key, syncItem.rootItemKey),
                            QL.eq(syncItem.syncStatusUid, binds.setUid(LcmRestSyncStatusCodeType.NewCode.UID)),
                            QL.in(syncItem.key_typeId, binds.setList(transformer.getItemKeyTypeIds()))
                        )
                )
            )
            .setMaxResults(getBatchSize())
            .list();
        if (syncItemKeys != null && !syncItemKeys.isEmpty()) {
          for (IDomainRootKey syncItemKey : syncItemKeys) {
            // The transformer runs its own query for the child rows. Its result also decides which
            // keys are marked, root and children together.
            T transformedSyncItems = transformer.transformToSyncItem(syncItemKey);
            result.add(transformedSyncItems);

            // Marking here, before any post, is what keeps the next call from selecting the same
            // roots.
            binds
                .applyQueryParameters(
                    JPA.createSuperUserSQL92Query(
                        QL
                            .update(syncItem.TABLE)
                            .set(syncItem.syncStatusUid, binds.setUid(LcmRestSyncStatusCodeType.SyncingCode.UID))
                            .where(QL.in(syncItem.key, binds.setList(transformedSyncItems.getAllSyncedItemKeys())))
                    )
                )
                .executeUpdate();
          }
        }
        return Status.OK_STATUS;
      }
    });
    nextSyncItemsJob.runNow(null);
    nextSyncItemsJob.throwOnError();
    return result;
  }

  /**
   * Returns true when the payload counts as delivered. The session is fetched on first use. When
   * no token can be obtained because no auth endpoint is set, or when the suffix is empty, the
   * JSON goes to the job log and true is returned, so the caller still marks the batch Done.
   */
  private boolean postJson(
      final LcmRestSyncSessionHolder session,
      final String urlSuffix,
      final String jsonRepresentation,
      final IJobRunDesc jobRunDesc) throws ProcessingException {
    if (!session.isInitialized()) {
      reinitializeSession(session);
    }
    if (!session.isInitialized() || StringUtility.isNullOrEmpty(urlSuffix)) {
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, jsonRepresentation);
      return true;
    }
    return tryPostJson(session, urlSuffix, jsonRepresentation, jobRunDesc, 1);
  }

  /**
   * Makes one attempt, where tries counts the attempts made so far. Returns true only on status
   * 200; any other status is logged and gives false. Transport errors and a failed session refresh
   * throw instead.
   */
  private boolean tryPostJson(
      final LcmRestSyncSessionHolder session,
      final String urlSuffix,
      final String jsonRepresentation,
      final IJobRunDesc jobRunDesc,
      final int tries) throws ProcessingException {
    if (!session.isInitialized()) {
      throw new ProcessingException("Session not initialized");
    }
    // Plain concatenation: no separator is added between the instance URL and the suffix.
    String endpointUrl = session.getBaseUrl() + urlSuffix;
    if (LOG.isDebugEnabled()) {
      LOG.debug("Sending json message to " + endpointUrl + " : " + jsonRepresentation);
    }
    final PostMethod postJsonRequest = new PostMethod(endpointUrl);
    // The token comes from the latest reinitializeSession. After a 401 retry it is the refreshed
    // token, because the same holder is updated in place.
    postJsonRequest.setRequestHeader("Authorization", "Bearer " + session.getBearerToken());
    try {
      // Every JVM must support UTF-8, so this checked exception is only converted here.
      postJsonRequest.setRequestEntity(new StringRequestEntity(jsonRepresentation, "application/json", "UTF-8"));
    }
    catch (UnsupportedEncodingException e) {
      LOG.error("Error setting request entity", e);
      throw new ProcessingException("Error setting request entity", e);
    }
    RequestResult result = executePostRequest(postJsonRequest);
    // record results to statsd
    SERVICES.getService(IStatsDService.class).time("salesforce.post_json_request", result.getDuration());

    if (result.getStatusCode() == HttpStatus.SC_OK) {
      return true;
    }
    // A 401 is taken to mean the token has expired. With MAX_TRIES = 2, the first attempt gets one
    // fresh session and one retry, and a second 401 is logged and counts as a failed post.
    if (result.getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
      if (tries < MAX_TRIES) {
        SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Received status 401. Retrying...");
        reinitializeSession(session);
        // Recurses with tries + 1. The refreshed session also applies to every later post of the
        // run.
        return tryPostJson(session, urlSuffix, jsonRepresentation, jobRunDesc, tries + 1);
      }
      else {
        SERVICES.getService(ISchedulerBaseService.class).logJobErrorMessage(jobRunDesc,
            "Received status 401 when sending " + jsonRepresentation);
      }

    }
    else {
      SERVICES.getService(ISchedulerBaseService.class).logJobErrorMessage(jobRunDesc,
          "Received status " + result.getStatusCode() + " with response '" + result.getResponseBody() + "' when sending " + jsonRepresentation);

    }
    return false;
  }

  /**
   * Requests a new token and replaces the holder's base URL and token. When no auth endpoint is
   * set it returns without touching the holder, which stays uninitialized, so postJson logs
   * payloads instead of posting them.
   */
  private void reinitializeSession(LcmRestSyncSessionHolder session) throws ProcessingException {

    final String authEndpoint = getAuthEndpoint();

    if (StringUtility.isNullOrEmpty(authEndpoint)) {
      return;
    }

    final PostMethod getSessionRequest = new PostMethod(authEndpoint);
    // The grant type, client credentials and user credentials all go as form fields of a single
    // POST.
    getSessionRequest.addRequestHeader(new Header("Content-Type", "application/x-www-form-urlencoded"));
    getSessionRequest.addParameter(new NameValuePair("grant_type", getGrantType()));
    getSessionRequest.addParameter(new NameValuePair("client_id", getClientId()));
    getSessionRequest.addParameter(new NameValuePair("client_secret", getClientSecret()));
    getSessionRequest.addParameter(new NameValuePair("username", getUsername()));
    getSessionRequest.addParameter(new NameValuePair("password", getPassword()));
    RequestResult result = executePostRequest(getSessionRequest);
    // record results to statsd
    SERVICES.getService(IStatsDService.class).time("salesforce.session_request", result.getDuration());
    // Any status other than 200 aborts the whole sync run, unlike post failures, which are logged
    // and leave only their batch unmarked.
    if (result.getStatusCode() != HttpStatus.SC_OK) {
      throw new ProcessingException("Error requesting session (" + result.getStatusCode() + "): " + result.getResponseBody());
    }
    JsonNode jsonResponse;
    try {
      // A fresh mapper is enough here, because only a tree is read and the shared writer's
      // settings concern output.
      jsonResponse = new ObjectMapper().readTree(result.getResponseBody());
    }
    catch (Exception e) {
      LOG.error("Error parsing json", e);
      throw new ProcessingException("Error parsing json", e);
    }
    // Both fields are required: instance_url becomes the base URL the suffixes are appended to,
    // and access_token becomes the bearer token.
    if (!jsonResponse.has("access_token") || !jsonResponse.has("instance_url")) {
      throw new ProcessingException("Missing access_token or instance_url in session request response");
    }
    session.reinitialize(jsonResponse.get("instance_url").asText(), jsonResponse.get("access_token").asText());
  }

  /**
   * Holder for the data needed for authentication (bearerToken and baseUrl)
   */
  private static class LcmRestSyncSessionHolder {
    /**
     * Set only by reinitialize and never reset, so once one token request succeeds the holder
     * stays initialized for the rest of the run.
     */
    private boolean m_isInitialized = false;
    private String m_baseUrl;
    private String m_bearerToken;

    public void reinitialize(String baseUrl, String bearerToken) {
      m_baseUrl = baseUrl;
      m_bearerToken = bearerToken;
      m_isInitialized = true;
    }

    public boolean isInitialized() {
      return m_isInitialized;
    }

    public String getBearerToken() {
      return m_bearerToken;
    }

    public String getBaseUrl() {
      return m_baseUrl;
    }
  }

  /**
   * Adapts one kind of root item to the shared loop. It names the root type ids to select, gathers
   * the child keys of a root, and turns a batch into the object that is serialized and posted.
   */
  private interface LcmSyncItemTransformer<T extends ILcmSyncItem> {

    Collection<Integer> getItemKeyTypeIds();

    T transformToSyncItem(IDomainRootKey syncItemRootKey);

    Object transformToJsonObject(Collection<T> syncItems) throws ProcessingException;
  }

  /**
   * Sends the request with a new HttpClient and returns the status, the body and the elapsed
   * milliseconds, which cover both sending and reading the body. Any exception is wrapped in a
   * ProcessingException unless it already is one.
   */
  private RequestResult executePostRequest(PostMethod request) throws ProcessingException {
    long start = System.currentTimeMillis();
    try {
      HttpClient client = new HttpClient();
      int statusCode = client.executeMethod(request);
      String responseBody = request.getResponseBodyAsString();
      request.releaseConnection();
      return new RequestResult(statusCode, responseBody, System.currentTimeMillis() - start);
    }
    catch (Exception e) {
      if (e instanceof ProcessingException) {
        throw (ProcessingException) e;
      }
      LOG.error("Exception when performing http request", e);
      throw new ProcessingException("Exception when performing http request", e);
    }
  }

  /**
   * Immutable result of one HTTP call. It is passed from executePostRequest to the callers, which
   * check the status and report the duration.
   */
  private static class RequestResult {
    private final int m_statusCode;
    private final String m_responseBody;
    private final long m_duration;

    public RequestResult(int statusCode, String responseBody, long duration) {
      super();
      m_statusCode = statusCode;
      m_responseBody = responseBody;
      m_duration = duration;
    }

    public int getStatusCode() {
      return m_statusCode;
    }

    public String getResponseBody() {
      return m_responseBody;
    }

    public long getDuration() {
      return m_duration;
    }
  }

  /**
   * Handles contract roots, selected by type id 108226, as written by pass 2 of prepareSyncItems.
   */
  private static class LcmContractSyncItemTransformer implements LcmSyncItemTransformer<LcmContractSyncItem> {
    /**
     * One alias object per transformer, reused by every query this transformer builds.
     */
    private final BsiXRestSyncItem_aliased syncItem = new BsiXRestSyncItem_aliased("rsi");

    @Override
    public Collection<Integer> getItemKeyTypeIds() {
      return Collections.singleton(108226);
    }

    @Override
    public LcmContractSyncItem transformToSyncItem(IDomainRootKey syncItemRootKey) {
      // Children are the rows under this root whose key0 and type id both differ from the root's,
      // so the self-rooted row fails both tests and is left out. The root is cast to ContractKey
      // and the children are read as product keys.
      LcmBinds binds = new LcmBinds();
      List<LcmProductKey> productKeys = binds
          .applyQueryParameters(
              JPA.createSuperUserSQL92Query(
                  LcmProductKey.class,
                  QL
                      .select(syncItem.key)
                      .from(syncItem.TABLE)
                      .where(
                          QL.ne(syncItem.key_key0, syncItem.rootItemKey_key0),
                          QL.ne(syncItem.key_typeId, syncItem.rootItemKey_typeId),
                          QL.eq(syncItem.rootItemKey, binds.setDomainKey(syncItemRootKey))
                      )
              )
          )
          .list();
      return new LcmContractSyncItem(TypeCastUtility.castValue(syncItemRootKey, ContractKey.class), productKeys);
    }

    @Override
    public Object transformToJsonObject(Collection<LcmContractSyncItem> syncItems) throws ProcessingException {
      // The contract items service decides the JSON shape, and the returned object is serialized
      // as it is.
      return SERVICES.getService(ILcmRestSyncContractItemsBaseService.class).loadContractsItem(syncItems);
    }
  }

  /**
   * Handles customer roots, selected by type ids 318594 and 318596, as written by pass 4 of
   * prepareSyncItems.
   */
  private static class LcmCustomerSyncItemTransformer implements LcmSyncItemTransformer<LcmCustomerSyncItem> {
    private final BsiXRestSyncItem_aliased syncItem = new BsiXRestSyncItem_aliased("rsi");

    @Override
    public Collection<Integer> getItemKeyTypeIds() {
      return Arrays.asList(318594, 318596);
    }

    @Override
    public LcmCustomerSyncItem transformToSyncItem(IDomainRootKey syncItemRootKey) {
      // Same child query as the contract transformer, but the children are read as external join
      // keys and the root is cast to ILegalEntityKey.
      LcmBinds binds = new LcmBinds();
      List<ILcmExtJoinKey> extJoinKeys = binds
          .applyQueryParameters(
              JPA.createSuperUserSQL92Query(
                  ILcmExtJoinKey.class,
                  QL.select(syncItem.key)
                      .from(syncItem.TABLE)
                      .where(
                          QL.ne(syncItem.key_key0, syncItem.rootItemKey_key0),
                          QL.ne(syncItem.key_typeId, syncItem.rootItemKey_typeId),
                          QL.eq(syncItem.rootItemKey, binds.setDomainKey(syncItemRootKey))
                      )
              )
          )
          .list();
      return new LcmCustomerSyncItem(TypeCastUtility.castValue(syncItemRootKey, ILegalEntityKey.class), extJoinKeys);
    }

    @Override
    public Object transformToJsonObject(Collection<LcmCustomerSyncItem> syncItems) throws ProcessingException {
      // The customer items service builds the payload, and the returned object is serialized as it
      // is.
      return SERVICES.getService(ILcmRestSyncCustomerItemsBaseService.class).loadCustomerItems(syncItems);
    }
  }
}
