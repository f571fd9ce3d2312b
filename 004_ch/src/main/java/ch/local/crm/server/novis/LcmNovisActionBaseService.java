/*
 * Records outbound action rows, with history or log rows where the method writes them, for changes
 * to customers, listings, invoices, products, letters, addresses and payment flags. Each public
 * method first resolves the external join numbers concerned, from join and listing tables or from
 * the invoice or product rows. It then either persists action entities or runs INSERT ... SELECT
 * statements, and where a history table exists it links each history row back to its action key.
 * Every key comes from the BSI_X_NOVIS_SEQ sequence, and the user name and display name are read
 * for the session or given user. Each call builds its own bind holder and table aliases, so
 * methods share no state beyond the two constant names of the join-number subselect.
 */
package ch.local.crm.server.novis;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.core.address.ILcmAddressBaseService;
import ch.local.crm.server.external.join.ILcmExtJoinBaseService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXAddressMapping_aliased;
import ch.local.crm.server.persistence.orm.BsiXCorrespondence;
import ch.local.crm.server.persistence.orm.BsiXCorrespondence_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtInvoice_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtListing_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.server.persistence.orm.BsiXListing_aliased;
import ch.local.crm.server.persistence.orm.BsiXNovisAdStarAction;
import ch.local.crm.server.persistence.orm.BsiXNovisContactAction;
import ch.local.crm.server.persistence.orm.BsiXNovisInvoiceActionHistory;
import ch.local.crm.server.persistence.orm.BsiXNovisListTypeAction;
import ch.local.crm.server.persistence.orm.BsiXNovisListingActionHistory;
import ch.local.crm.server.persistence.orm.BsiXNovisProductActionHistory;
import ch.local.crm.server.persistence.orm.BsiXNovisPurgeProductAction;
import ch.local.crm.server.persistence.orm.BsiXNovisReverseInvoiceAction;
import ch.local.crm.server.persistence.orm.BsiXNovisSendInvoice;
import ch.local.crm.shared.address.LcmPhysicalAddressBean;
import ch.local.crm.shared.configuration.code.AddressTypeCodeType;
import ch.local.crm.shared.configuration.code.LcmAddressTypeCodeType;
import ch.local.crm.shared.correspondence.LcmCorrespondenceKey;
import ch.local.crm.shared.correspondence.LcmLetterChannelCodeType;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.invoice.LcmInvoiceStatusCodeType;
import ch.local.crm.shared.invoice.LcmInvoiceTypeCodeType;
import ch.local.crm.shared.listing.LcmAdvertisingBanCodeType;
import ch.local.crm.shared.listing.LcmListingKey;
import ch.local.crm.shared.novis.ILcmNovisActionBaseService;
import ch.local.crm.shared.novis.LcmNovisAdStarActionKey;
import ch.local.crm.shared.novis.LcmNovisInvoiceActionHistoryKey;
import ch.local.crm.shared.novis.LcmNovisListTypeActionKey;
import ch.local.crm.shared.novis.LcmNovisListingActionHistoryKey;
import ch.local.crm.shared.novis.LcmNovisOverdueBlockActionKey;
import ch.local.crm.shared.novis.LcmNovisProductActionHistoryKey;
import ch.local.crm.shared.novis.LcmNovisPurgeProductActionKey;
import ch.local.crm.shared.novis.LcmNovisReverseInvoiceActionKey;
import ch.local.crm.shared.novis.LcmNovisSendInvoiceKey;
import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.product.LcmProductStatusCodeType;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmNovisActionBaseService extends AbstractService implements ILcmNovisActionBaseService {
  /**
   * Written to only by updateCustomerDataPaymentFlags, which logs the inserted row count at debug
   * level.
   */
  private static IScoutLogger LOG = ScoutLogManager.getLogger(LcmNovisActionBaseService.class);

  /**
   * Alias of the derived table built in getJoinNoValues; getJoinNoColumn qualifies the column with
   * it, so both fields must match the aliases used inside the subselect or the outer select names
   * a column that does not exist.
   */
  final String joinNoSubTable = "joinNoSubTable";
  final String joinNoSubTableColumn = "joinNo";

  /**
   * Creates one list-type action per join number found for the connection address, then one
   * listing history row per action and per listing with that address. Since every action carries
   * the same connection address, each loop pass finds the same listings: with 2 join numbers and 3
   * listings, 2 actions and 6 history rows are persisted.
   */
  @Override
  public void addListTypeAction(Uid newListType, String connectionAddress, UserKey userThatModified) throws ProcessingException {
    // The action row stores the external key of the code, while the history rows further down
    // store the Uid itself.
    String strNewListType = CoreUtility.getCodeExtKey(newListType);
    LcmBinds lcmBinds = new LcmBinds();
    // prepare subselect (select join_no from ... where ...)
    BsiXExtListing_aliased l = new BsiXExtListing_aliased("l");
    BsiXExtJoinJoin_aliased ejj1 = new BsiXExtJoinJoin_aliased("ejj1");
    BsiXListing_aliased li = new BsiXListing_aliased("li");
    // The subselect is built as an argument, so getJoinNoValues registers its integer and address
    // binds on lcmBinds before applyQueryParameters runs on the finished query.
    List<String> updated = lcmBinds.applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select(getJoinNoColumn())
            .from(getJoinNoValues(connectionAddress, lcmBinds, l, ejj1)))).list();
    // throw exception on empty result
    if (updated.size() <= 0) {
      throw new VetoException(TEXTS.get("ListingNotReferencingDSMP"));
    }

    // User name and display name are read once per call and copied onto every action and history
    // row created below.
    String username = getUsername(userThatModified);
    String displayname = getDisplayname(userThatModified);

    // This list holds the generated novis actions
    List<BsiXNovisListTypeAction> actionEntries = new ArrayList<BsiXNovisListTypeAction>(updated.size());

    for (String s : updated) {

      // Each action gets its own key from the shared sequence and is persisted at once; the list
      // keeps the entities so their keys can be set on the history rows afterwards.
      BsiXNovisListTypeAction a = ServerDomainRegistry.newJPAEntity(BsiXNovisListTypeAction.class);
      actionEntries.add(a);
      a.setKey(LcmNovisListTypeActionKey.create(JPA.generateSequenceNextValue("BSI_X_NOVIS_SEQ")));
      a.setJoinNo(s);
      a.setConnectionAddress(connectionAddress);
      a.setListTypeKey(strNewListType);
      a.setUsername(username);
      a.setDisplayName(displayname);

      JPA.persist(a);
    }

    // now generate entries to BsiXNovisListingActionHistory
    for (BsiXNovisListTypeAction a : actionEntries) {
      // Reset so that each listing query carries only its own connection-address bind and none
      // left from the join-number query or the previous pass.
      lcmBinds.clear();
      List<LcmListingKey> keyList = lcmBinds.applyQueryParameters(JPA.createSQL92Query(LcmListingKey.class,
          QL.select(li.key)
              .from(li.TABLE)
              .where(QL.
                  eq(li.listingAddress,
                      lcmBinds.setString(a.getConnectionAddress()))))).list();
      for (LcmListingKey k : keyList) {
        BsiXNovisListingActionHistory h = ServerDomainRegistry.newJPAEntity(BsiXNovisListingActionHistory.class);
        h.setKey(LcmNovisListingActionHistoryKey.create(JPA.generateSequenceNextValue("BSI_X_NOVIS_SEQ")));
        h.setListingKey(k);
        h.setConnectionAddress(connectionAddress);
        // Links the history row to the action that caused it; the history rows also keep the Uid
        // and the user key, which the action rows do not hold.
        h.setActionKey(a.getKey());
        h.setListTypeUid(newListType);
        h.setUsername(username);
        h.setUserKey(userThatModified);

        JPA.persist(h);
      }
    }
  }

  /**
   * Follows the same steps as addListTypeAction, but records whether the ad star is set instead of
   * a list type.
   */
  @Override
  public void addAdStarAction(boolean isAdStarSet, String connectionAddress, UserKey userThatModified) throws ProcessingException {
    LcmBinds lcmBinds = new LcmBinds();
    // prepare subselect (select join_no from ... where ...)
    BsiXExtListing_aliased l = new BsiXExtListing_aliased("l");
    BsiXExtJoinJoin_aliased ejj1 = new BsiXExtJoinJoin_aliased("ejj1");
    BsiXListing_aliased li = new BsiXListing_aliased("li");
    List<String> updated = lcmBinds.applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select(getJoinNoColumn())
            .from(getJoinNoValues(connectionAddress, lcmBinds, l, ejj1)))).list();
    // throw exception on empty result
    if (updated.size() <= 0) {
      throw new VetoException(TEXTS.get("ListingNotReferencingDSMP"));
    }

    String username = getUsername(userThatModified);
    String displayname = getDisplayname(userThatModified);

    // This list holds the generated novis actions
    List<BsiXNovisAdStarAction> actionEntries = new ArrayList<BsiXNovisAdStarAction>(updated.size());

    for (String s : updated) {
      BsiXNovisAdStarAction a = ServerDomainRegistry.newJPAEntity(BsiXNovisAdStarAction.class);
      actionEntries.add(a);
      a.setKey(LcmNovisAdStarActionKey.create(JPA.generateSequenceNextValue("BSI_X_NOVIS_SEQ")));
      a.setJoinNo(s);
      a.setConnectionAddress(connectionAddress);
      a.setAdStarSet(isAdStarSet);
      a.setUsername(username);
      a.setDisplayName(displayname);

      JPA.persist(a);
    }

    // now generate entries to BsiXNovisListingActionHistory
    for (BsiXNovisAdStarAction a : actionEntries) {
      lcmBinds.clear();
      List<LcmListingKey> keyList = lcmBinds.applyQueryParameters(JPA.createSQL92Query(LcmListingKey.class,
          QL.select(li.key)
              .from(li.TABLE)
              .where(QL.
                  eq(li.listingAddress,
                      lcmBinds.setString(a.getConnectionAddress()))))).list();
      for (LcmListingKey k : keyList) {
        BsiXNovisListingActionHistory h = ServerDomainRegistry.newJPAEntity(BsiXNovisListingActionHistory.class);
        h.setKey(LcmNovisListingActionHistoryKey.create(JPA.generateSequenceNextValue("BSI_X_NOVIS_SEQ")));
        h.setListingKey(k);
        h.setConnectionAddress(connectionAddress);
        h.setActionKey(a.getKey());
        // true maps to the advertising-star code and false to the no-advertising-star code, so the
        // history row holds a code while the action row holds the boolean.
        h.setAdBanUid(isAdStarSet ? LcmAdvertisingBanCodeType.AdvertisingStarCode.UID : LcmAdvertisingBanCodeType.NoAdvertisingStarCode.UID);
        h.setUsername(username);
        h.setUserKey(userThatModified);

        JPA.persist(h);
      }
    }
  }

  /**
   * Yields the qualified column "joinNoSubTable.joinNo" that the outer select reads from the
   * derived table.
   */
  private String getJoinNoColumn() {
    return (joinNoSubTable + "." + joinNoSubTableColumn);
  }

  /**
   * Builds the subselect of the distinct join nos (at least 8 characters long) of the active listings with the given
   * connection address, aliased as the join no sub table.
   */
  private CharSequence getJoinNoValues(String connectionAddress, LcmBinds lcmBinds, BsiXExtListing_aliased l, BsiXExtJoinJoin_aliased ejj1) {

    // Grouping by join number returns one row per join number even when several active listings
    // share it, so callers create one action per join number. The binds for the length limit 8 and
    // for the connection address are added to the caller's lcmBinds in that order.
    return QL.as(QL.select(QL.as(ejj1.joinNo, joinNoSubTableColumn)) // (select ...
                                                                    // as join_no
        .from(l.TABLE) // from
        .join(ejj1.TABLE, // join ... on
            new QL.ICondition[] {
                QL.eq(ejj1.extJoinKey, l.joinKey)
            })
        .where(new QL.ICondition[] { // where
            QL.ge(QL.length(ejj1.joinNo),
                lcmBinds.setInteger(8)),
            QL.eq(l.active,
                QL.TRUE),
            QL.eq(l.connectionAddress,
                lcmBinds.setString(connectionAddress))
        })
        .groupBy(ejj1.joinNo),
                                                                    // group by
                                                                    // join_no)
        joinNoSubTable);
  }

  /**
   * Keeps only those given invoices that are in created status, have the matching invoice type and
   * have billing system "I" in any letter case. It persists one reverse action per row found and
   * one invoice history row per map entry, and returns the invoice keys of the rows found. For
   * example, with 3 keys of which one is no longer in created status, 2 actions and 2 history rows
   * are written and 2 keys are returned.
   */
  @Override
  public List<LcmInvoiceKey> addReverseInvoiceAction(List<LcmInvoiceKey> invoiceKeys, UserKey userThatModified) throws ProcessingException {
    LcmBinds lcmBinds = new LcmBinds();
    BsiXExtInvoice_aliased invoice = new BsiXExtInvoice_aliased("i");
    BsiXExtJoinJoin_aliased customerExtJoinJoin = new BsiXExtJoinJoin_aliased("cejj");
    // first, get list of invoices to reverse
    List<Object[]> invoicesToReverse = lcmBinds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(invoice.key, // 0
            invoice.invoiceNo, // 1
            customerExtJoinJoin.joinNo) // 2
            .from(invoice.TABLE)
            .join(customerExtJoinJoin.TABLE,
                QL.eq(customerExtJoinJoin.extJoinKey_key0, invoice.customerJoinKey_key0),
                QL.eq(customerExtJoinJoin.extJoinKey_typeId, invoice.customerJoinKey_typeId))
            .where(
                QL.in(invoice.key, lcmBinds.setList(invoiceKeys)),
                QL.eq(invoice.statusUid, lcmBinds.setUid(LcmInvoiceStatusCodeType.InvoiceCreatedCode.UID)),
                QL.eq(invoice.typeUid, lcmBinds.setUid(LcmInvoiceTypeCodeType.DsmpInvoiceCode.UID)),
                QL.eq(QL.upper(invoice.billingSystem), lcmBinds.setString("I")))
            ))
        .list();
    // check if data are available for processing
    if (invoicesToReverse == null || invoicesToReverse.isEmpty()) {
      // When no passed key meets the filters, the veto is raised before any action is written.
      throw new VetoException(TEXTS.get("NoInvoicesReversed"));
    }

    // second, create novis action (using data from Step 1) :BsiXNovisReverseInvoiceAction

    String username = getUsername(userThatModified);
    String displayname = getDisplayname(userThatModified);

    // This list holds the generated novis actions and the invoice keys
    Map<LcmInvoiceKey, BsiXNovisReverseInvoiceAction> actionEntries = new HashMap<LcmInvoiceKey, BsiXNovisReverseInvoiceAction>(invoicesToReverse.size());
    // The result follows the order of the query rows; the map pairs each invoice key with its
    // action so the history loop can set both keys.
    List<LcmInvoiceKey> result = new ArrayList<LcmInvoiceKey>();
    for (Object[] i : invoicesToReverse) {
      result.add(TypeCastUtility.castValue(i[0], LcmInvoiceKey.class));
      BsiXNovisReverseInvoiceAction a = ServerDomainRegistry.newJPAEntity(BsiXNovisReverseInvoiceAction.class);
      a.setKey(LcmNovisReverseInvoiceActionKey.create(JPA.generateSequenceNextValue("BSI_X_NOVIS_SEQ")));
      a.setInvoiceNo(TypeCastUtility.castValue(i[1], String.class));
      a.setJoinNo(TypeCastUtility.castValue(i[2], String.class));
      a.setUsername(username);
      a.setDisplayName(displayname);
      actionEntries.put(TypeCastUtility.castValue(i[0], LcmInvoiceKey.class), a);
      JPA.persistOrOverwrite(a);
    }
    // third, create logging record (one invoice by one) BsiXNovisInvoiceActionHistory
    for (Map.Entry<LcmInvoiceKey, BsiXNovisReverseInvoiceAction> a : actionEntries.entrySet()) {
      BsiXNovisInvoiceActionHistory h = ServerDomainRegistry.newJPAEntity(BsiXNovisInvoiceActionHistory.class);
      h.setKey(LcmNovisInvoiceActionHistoryKey.create(JPA.generateSequenceNextValue("BSI_X_NOVIS_SEQ")));
      h.setActionKey(a.getValue().getKey());
      h.setInvoiceKey(a.getKey());
      // Action time is now, the action value is fixed to true and no expiration is stored for a
      // reversal.
      h.setEvtAction(new Date());
      h.setUserKey(userThatModified);
      h.setUsername(username);
      h.setActionValue(true);
      h.setEvtExpiration(null);
      JPA.persist(h);
    }
    return result;
  }

  /**
   * Writes the action row and its log row with two INSERT ... SELECT statements keyed by the
   * invoice, so no entities are loaded. If no invoice row joins to a join-number row, both
   * statements insert nothing and no error is raised. The reason is stored as the code's external
   * key in the action row and as the Uid in the log row.
   */
  @Override
  public void overdueBlockAction(LcmInvoiceKey invoiceKey, UserKey userKey, Uid overdueBlockReasionUid, Date evtExpiration) throws ProcessingException {
    LcmBinds lcmBinds = new LcmBinds();
    BsiXExtInvoice_aliased invoice = new BsiXExtInvoice_aliased("i");
    BsiXExtJoinJoin_aliased customerExtJoinJoin = new BsiXExtJoinJoin_aliased("cejj");
    BsiUser_aliased u = new BsiUser_aliased("u");
    BsiUc_aliased uc = new BsiUc_aliased("uc");

    // first, create novis action BsiXNovisOverdueBlockAction
    long nextKey = JPA.generateSequenceNextValue("BSI_X_NOVIS_SEQ");
    lcmBinds.applyQueryParameters(JPA.createSQL92Query(QL.insertInto("BsiXNovisOverdueBlockAction")
        .columns("key", "joinNo", "invoiceNo", "overdueBlockReasonNo", "evtExpiration", "username")
        .select(
            lcmBinds.setLong(nextKey),
            customerExtJoinJoin.joinNo,
            invoice.invoiceNo,
            QL.select(uc.extKey).from(uc.TABLE).where(QL.eq(uc.key, lcmBinds.setUid(overdueBlockReasionUid))),
            lcmBinds.setDate(evtExpiration),
            QL.select(u.username).from(u.TABLE).where(QL.eq(u.key, lcmBinds.setUserKey(userKey)))
            )
        .from(invoice.TABLE)
        .join(customerExtJoinJoin.TABLE,
            QL.eq(customerExtJoinJoin.extJoinKey_key0, invoice.customerJoinKey_key0),
            QL.eq(customerExtJoinJoin.extJoinKey_typeId, invoice.customerJoinKey_typeId))
        .where(QL.eq(invoice.key, lcmBinds.setLcmInvoiceKey(invoiceKey))))).executeUpdate();

    // second, create log entry
    lcmBinds.clear();
    // The log row takes its own key from the sequence inside the SQL and stores the action key
    // split into its numeric part and the key type descriptor.
    lcmBinds.applyQueryParameters(JPA.createSQL92Query(QL.insertInto("BsiXNovisInvoiceActionHistory")
        .columns("key", "actionKey.key0", "actionKey.typeId", "customerJoinKey", "invoiceKey", "overdueBlockReasonUid", "evtExpiration", "userKey", "username")
        .select("BSI_X_NOVIS_SEQ.nextval",
            lcmBinds.setLcmNovisOverdueBlockActionKey(LcmNovisOverdueBlockActionKey.create(nextKey)),
            lcmBinds.setDomainKeyDescriptor(LcmNovisOverdueBlockActionKey.DESCRIPTOR),
            customerExtJoinJoin.joinKey,
            invoice.key,
            lcmBinds.setUid(overdueBlockReasionUid),
            lcmBinds.setDate(evtExpiration),
            lcmBinds.setUserKey(userKey),
            QL.select(u.username).from(u.TABLE).where(QL.eq(u.key, lcmBinds.setUserKey(userKey))))
        .from(invoice.TABLE)
        .join(customerExtJoinJoin.TABLE,
            QL.eq(customerExtJoinJoin.extJoinKey_key0, invoice.customerJoinKey_key0),
            QL.eq(customerExtJoinJoin.extJoinKey_typeId, invoice.customerJoinKey_typeId))
        .where(QL.eq(invoice.key, lcmBinds.setLcmInvoiceKey(invoiceKey))))).executeUpdate();
  }

  /**
   * Groups the given products by the join number of their customer join, then creates one purge
   * action per join number. For each action it inserts to-purge rows, and history rows for each
   * grouped product and all its sub-products. For example, P1 and P2 under join J1 and P3 under J2
   * give two actions: J1's action lists the initial product numbers of P1 and P2, and its history
   * covers P1, P2 and their descendants.
   */
  @Override
  public void purgeProductAction(Date evtPurge, List<LcmProductKey> productKeys) throws ProcessingException {
    LcmBinds lcmBinds = new LcmBinds();
    BsiXExtProduct_aliased extProduct = new BsiXExtProduct_aliased("ep");
    BsiXExtJoin_aliased extJoin = new BsiXExtJoin_aliased("ej");
    // The session user supplies the user name on the action and the user key and user name on each
    // history row.
    BsiUser user = JPA.get(BsiUser.class, ServerSession.get().getUserKey());

    // group JoinNos
    Map<String, List<LcmProductKey>> actionEntries = new HashMap<String, List<LcmProductKey>>();
    for (LcmProductKey k : productKeys) {
      List<String> joinNos = lcmBinds.applyQueryParameters(JPA.createSQL92Query(String.class,
          QL.selectDistinct(extJoin.joinNo)
              .from(extProduct.TABLE)
              .join(extJoin.TABLE,
                  QL.eq(extJoin.key, extProduct.customerJoinKey))
              .where(QL.eq(extProduct.key, lcmBinds.setLcmProductKey(k))))).list();
      for (String joinNo : joinNos) {
        // One product linked to several join numbers is added to the group of each of them.
        addEntry(actionEntries, k, joinNo);
      }
    }
    for (Map.Entry<String, List<LcmProductKey>> e : actionEntries.entrySet()) {
      String joinNo = e.getKey();
      BsiXNovisPurgeProductAction purgeProductAction = ServerDomainRegistry.newJPAEntity(BsiXNovisPurgeProductAction.class);
      // Taken from the same sequence as the other keys, through the SQL service rather than JPA.
      purgeProductAction.setKey(LcmNovisPurgeProductActionKey.create(SQL.getSequenceNextval("BSI_X_NOVIS_SEQ")));
      purgeProductAction.setJoinNo(joinNo);
      purgeProductAction.setUsername(user.getUsername());
      purgeProductAction.setEvtPurge(evtPurge);
      JPA.persistOrOverwrite(purgeProductAction);

      // Selects among all the given products only those whose customer join has this join number,
      // so each action's to-purge rows hold just its own group's initial product numbers.
      lcmBinds.applyQueryParameters(JPA.createSQL92Query(QL.insertInto("BsiXNovisProductToPurge")
          .columns("purgeProductActionNr", "initialProductNo")
          .select(lcmBinds.setLcmNovisPurgeProductActionKey(purgeProductAction.getKey()), extProduct.initialProductNo)
          .from(extProduct.TABLE)
          .join(extJoin.TABLE,
              QL.eq(extJoin.key, extProduct.customerJoinKey))
          .where(
              QL.in(extProduct.key, lcmBinds.setList(productKeys, LcmProductKey.class)),
              QL.eq(extJoin.joinNo, lcmBinds.setString(joinNo)))))
          .executeUpdate();
      // fill product action history for each product and its sub products
      for (LcmProductKey productKey : e.getValue()) {
        // The hierarchical START WITH / CONNECT BY query returns the product itself and every
        // descendant reached through parent_product_nr; the numeric column arrives as BigDecimal
        // and is narrowed to long for the key.
        Object[][] products = SQL.select(
            "SELECT product_nr" +
                " FROM bsi_x_ext_product " +
                "START WITH product_nr = :product_nr " +
                "CONNECT BY PRIOR product_nr = parent_product_nr ",
            new NVPair("product_nr", productKey.unwrap())
            );
        for (Object[] o1 : products) {
          storePurgeProductActionHistoryEntry(user, purgeProductAction, LcmProductKey.create(((BigDecimal) o1[0]).longValue()));
        }
      }
    }
  }

  /**
   * Builds one product history row pointing at the purge action, copying its purge date. The
   * action time falls back to the current time when the action carries no creation time.
   */
  private void storePurgeProductActionHistoryEntry(BsiUser user, BsiXNovisPurgeProductAction purgeProdutAction, LcmProductKey key) {
    BsiXNovisProductActionHistory h = ServerDomainRegistry.newJPAEntity(BsiXNovisProductActionHistory.class);
    h.setKey(LcmNovisProductActionHistoryKey.create(JPA.generateSequenceNextValue("BSI_X_NOVIS_SEQ")));
    h.setActionKey(purgeProdutAction.getKey());
    h.setEvtAction(purgeProdutAction.getEvtCreate() == null ? new Date() : purgeProdutAction.getEvtCreate());
    h.setProductKey(key);
    h.setEvtPurge(purgeProdutAction.getEvtPurge());
    h.setUserKey(user.getKey());
    h.setUsername(user.getUsername());
    JPA.persistOrOverwrite(h);
  }

  /**
   * Creates one send-invoice action per selected invoice that joins to a join number, and then one
   * history row per action, all under the session user. Keys for which no row is found are skipped
   * without error, and the entity created for them is never persisted.
   */
  @Override
  public void sendInvoice(List<LcmInvoiceKey> selectedInvoiceKeys) throws ProcessingException {
    LcmBinds lcmBinds = new LcmBinds();
    BsiXExtInvoice_aliased invoice = new BsiXExtInvoice_aliased("i");
    BsiXExtJoinJoin_aliased customerExtJoinJoin = new BsiXExtJoinJoin_aliased("cejj");
    UserKey userKey = ServerSession.get().getUserKey();

    String username = getUsername(userKey);
    String displayname = getDisplayname(userKey);

    // This list holds the generated novis actions and the invoice keys
    Map<LcmInvoiceKey, BsiXNovisSendInvoice> actionEntries = new HashMap<LcmInvoiceKey, BsiXNovisSendInvoice>(selectedInvoiceKeys.size());

    for (LcmInvoiceKey k : selectedInvoiceKeys) {
      lcmBinds.clear();
      BsiXNovisSendInvoice a = ServerDomainRegistry.newJPAEntity(BsiXNovisSendInvoice.class);
      // uniqueResult expects one row per invoice key through the join on both parts of the
      // customer join key.
      Object[] i = lcmBinds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.select(invoice.key, invoice.invoiceNo, customerExtJoinJoin.joinNo)
              .from(invoice.TABLE)
              .join(customerExtJoinJoin.TABLE,
                  QL.eq(customerExtJoinJoin.extJoinKey_key0, invoice.customerJoinKey_key0),
                  QL.eq(customerExtJoinJoin.extJoinKey_typeId, invoice.customerJoinKey_typeId))
              .where(QL.eq(invoice.key, lcmBinds.setLcmInvoiceKey(k))))).uniqueResult();
      if (i == null) {
        continue;
      }
      a.setKey(LcmNovisSendInvoiceKey.create(JPA.generateSequenceNextValue("BSI_X_NOVIS_SEQ")));
      a.setInvoiceNo(TypeCastUtility.castValue(i[1], String.class));
      a.setJoinNo(TypeCastUtility.castValue(i[2], String.class));
      a.setUsername(username);
      a.setDisplayName(displayname);
      actionEntries.put(k, a);
      JPA.persistOrOverwrite(a);
    }
    // now generate novis log table BsiXNovisInvoiceActionHistory
    for (Map.Entry<LcmInvoiceKey, BsiXNovisSendInvoice> entry : actionEntries.entrySet()) {
      BsiXNovisInvoiceActionHistory h = ServerDomainRegistry.newJPAEntity(BsiXNovisInvoiceActionHistory.class);
      h.setKey(LcmNovisInvoiceActionHistoryKey.create(JPA.generateSequenceNextValue("BSI_X_NOVIS_SEQ")));
      h.setActionKey(entry.getValue().getKey());
      h.setActionValue(true);
      h.setEvtAction(new Date());
      h.setEvtExpiration(null);
      h.setInvoiceKey(entry.getKey());
      h.setUserKey(userKey);
      h.setUsername(username);

      JPA.persist(h);
    }
  }

  /**
   * Inserts one send-letter action per join-number row of the customer whose external join belongs
   * to the customer interface, with the fixed trigger key "Letter". Returns the number of rows
   * inserted, which is 0 when the customer has no such join. The display name comes from the
   * person whose key equals the user key.
   */
  @Override
  public int triggerDocument(ILegalEntityKey customerKey, Uid letterTypeUid) throws ProcessingException {
    LcmBinds binds = new LcmBinds();
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");
    BsiUser_aliased u = new BsiUser_aliased("u");
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    UserKey userKey = ServerSession.get().getUserKey();

    return binds.applyQueryParameters(JPA.createSQL92Query(QL.insertInto("BsiXNovisSendLetterAction")
        .columns("key", "joinNo", "letterTypeKey", "letterTriggerKey", "username", "displayName")
        .select("BSI_X_NOVIS_SEQ.NEXTVAL",
            ejj.joinNo,
            binds.setString(CoreUtility.getCodeExtKey(letterTypeUid)),
            binds.setString("Letter"),
            QL.select(u.username).from(u.TABLE).where(QL.eq(u.key, binds.setUserKey(userKey))),
            QL.select(p.displayName).from(p.TABLE).where(QL.eq(p.key, binds.setUserKey(userKey))))
        .from(ejj.TABLE)
        .join(ej.TABLE,
            QL.eq(ej.key, ejj.extJoinKey))
        .where(
            QL.eq(ejj.joinNr, binds.setLong(customerKey.unwrap())),
            QL.eq(ej.interfaceUid, binds.setUid(LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID))))).executeUpdate();
  }

  /**
   * Inserts a letter-channel action only when the stored correspondence channel, the external join
   * channel or, for email channels, the stored email address differ from the new values. It then
   * updates the customer's mapped email addresses whose value differs. The returned count covers
   * only the inserted action rows and not the address update.
   */
  @Override
  public int updateLetterChannelIfChanged(ILegalEntityKey customerKey, Uid letterChannelTypeUid, String email) throws ProcessingException {
    LcmBinds binds = new LcmBinds();
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");
    BsiXAddressMapping_aliased am = new BsiXAddressMapping_aliased("am");
    BsiAddress_aliased a = new BsiAddress_aliased("a");
    BsiXCorrespondence_aliased cp = new BsiXCorrespondence_aliased("cp");
    BsiUser_aliased u = new BsiUser_aliased("u");
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    UserKey userKey = ServerSession.get().getUserKey();

    // Only the two email-based channel codes need an address; for any other channel the email
    // column is inserted as NULL and the address comparison is left out of the condition.
    boolean setEmail = (LcmLetterChannelCodeType.EmailCode.UID == letterChannelTypeUid
        || LcmLetterChannelCodeType.EmailLetterCode.UID == letterChannelTypeUid);
    if (setEmail && !StringUtility.hasText(email)) {
      throw new VetoException(TEXTS.get("EmailNotSet"));
    }

    int changes = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(QL.insertInto("BsiXNovisLetterChannelAction")
        .columns("key", "joinNo", "emailAddress", "faxAddress", "letterChannel", "username", "displayName")
        .select("BSI_X_NOVIS_SEQ.NEXTVAL",
            ejj.joinNo, // joinNo
            setEmail ? binds.setString(email) : QL.NULL_STRING, // emailAddress
            QL.NULL_STRING, // faxAddress
            binds.setString(CoreUtility.getCodeExtKey(letterChannelTypeUid)), // letterChannel
            QL.select(u.username).from(u.TABLE).where(QL.eq(u.key, binds.setUserKey(userKey))),
            QL.select(p.displayName).from(p.TABLE).where(QL.eq(p.key, binds.setUserKey(userKey))))
        .from(ejj.TABLE)
        .join(ej.TABLE,
            QL.eq(ej.key, ejj.extJoinKey))
        .join(cp.TABLE,
            QL.eq(cp.key,
                binds.setLcmCorrespondenceKey(LcmCorrespondenceKey.createEx(customerKey))))
        .leftOuterJoin(am.TABLE,
            QL.eq(am.extJoinNr, ejj.extJoinKey_key0),
            QL.in(am.typeUid, binds.setList(Arrays.asList(AddressTypeCodeType.PrimaryAddressCode.UID, AddressTypeCodeType.PrivateAddressCode.UID))),
            QL.eq(am.channelUid, binds.setUid(AddressChannelCodeType.EmailCode.UID))
            )
        .leftOuterJoin(a.TABLE,
            QL.eq(a.key, am.addressKey))
        .where(
            QL.eq(ejj.joinNr, binds.setLong(customerKey.unwrap())),
            QL.eq(ej.interfaceUid, binds.setUid(LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID)),
            setEmail ? QL.not(QL.and(
                QL.eq(cp.letterChannelUid, binds.setUid(letterChannelTypeUid)),
                QL.eq(ej.letterChannelUid, binds.setUid(letterChannelTypeUid)),
                QL.eq(a.channelValue, binds.setString(email)))) :
                QL.not(QL.and(
                    QL.eq(cp.letterChannelUid, binds.setUid(letterChannelTypeUid)),
                    QL.eq(ej.letterChannelUid, binds.setUid(letterChannelTypeUid)))
                    )))).executeUpdate();
    // update Address if email
    binds.clear();
    if (setEmail) {

      // Runs only for email channels, after the binds of the insert are cleared. It sets the new
      // email on each primary or private email address mapped to the customer's join whose value
      // differs.
      binds.applyQueryParameters(JPA.createSuperUserSQL92Query(QL.update("BsiAddress")
          .set("channelValue", binds.setString(email))
          .where(
              QL.in("key",
                  QL.select(am.addressKey).from(ejj.TABLE)
                      .join(ej.TABLE,
                          QL.eq(ej.key, ejj.extJoinKey))
                      .leftOuterJoin(am.TABLE,
                          QL.eq(am.extJoinNr, ejj.extJoinKey_key0),
                          QL.in(am.typeUid, binds.setList(Arrays.asList(AddressTypeCodeType.PrimaryAddressCode.UID, AddressTypeCodeType.PrivateAddressCode.UID))),
                          QL.eq(am.channelUid, binds.setUid(AddressChannelCodeType.EmailCode.UID))
                          )
                      .leftOuterJoin(a.TABLE,
                          QL.eq(a.key, am.addressKey))
                      .where(
                          QL.eq(ejj.joinNr, binds.setLong(customerKey.unwrap())),
                          QL.eq(ej.interfaceUid, binds.setUid(LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID)),
                          QL.not(QL.eq(a.channelValue, binds.setString(email)))
                          )
                  ))))
      .executeUpdate();
    }

    return changes;
  }

  /**
   * Accepts only a bean with text in its channel value and an email or fax channel. It inserts an
   * action when the stored external email or fax value differs from the new value. The letter
   * channel is copied from the customer's correspondence record as its code's external key, and
   * the number of inserted rows is returned.
   */
  @Override
  public int updateDsmpCustomerEmailOrFaxAddressIfChanged(ElectronicAddressBean address) throws ProcessingException {
    if (address == null || !StringUtility.hasText(address.getChannelValue()) ||
        !(address.getChannelUid() == AddressChannelCodeType.EmailCode.UID ||
        address.getChannelUid() == AddressChannelCodeType.FaxCode.UID)) {
      throw new ProcessingException("Invalid Address Bean");
    }
    LcmBinds binds = new LcmBinds();
    BsiXAddressMapping_aliased am = new BsiXAddressMapping_aliased("am");
    BsiXExtAddress_aliased ea = new BsiXExtAddress_aliased("ea");
    BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");
    BsiXCorrespondence_aliased cp = new BsiXCorrespondence_aliased("cp");
    BsiUc_aliased uc = new BsiUc_aliased("uc");
    BsiUser_aliased u = new BsiUser_aliased("u");
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    UserKey userKey = ServerSession.get().getUserKey();
    return binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(
            QL.insertInto("BsiXNovisLetterChannelAction")
                .columns("key", "joinNo", "emailAddress", "faxAddress", "letterChannel", "username", "displayName")
                .select("BSI_X_NOVIS_SEQ.NEXTVAL",
                    ej.joinNo, // joinNo
                    // emailAddress / faxAddress
                    address.getChannelUid() == AddressChannelCodeType.EmailCode.UID ? binds.setString(address.getChannelValue()) : QL.NULL_STRING,
                    address.getChannelUid() == AddressChannelCodeType.FaxCode.UID ? binds.setString(address.getChannelValue()) : QL.NULL_STRING,
                    // letterChannel
                    uc.extKey,
                    QL.select(u.username).from(u.TABLE).where(QL.eq(u.key, binds.setUserKey(userKey))),
                    QL.select(p.displayName).from(p.TABLE).where(QL.eq(p.key, binds.setUserKey(userKey))))
                .from(am.TABLE)
                .join(ej.TABLE,
                    QL.eq(ej.key_key0, am.extJoinNr))
                .join(ea.TABLE,
                    QL.eq(ea.lcmExtJoinKey_key0, am.extJoinNr),
                    QL.eq(ea.typeUid, am.typeUid))
                .join(cp.TABLE,
                    QL.eq(cp.key,
                        binds.setLcmCorrespondenceKey(LcmCorrespondenceKey.createEx((ILegalEntityKey) address.getItemKey()))))
                .join(uc.TABLE,
                    QL.eq(cp.letterChannelUid, uc.key))

                .where(
                    QL.eq(am.joinKey, binds.setDomainKey(address.getItemKey())),
                    QL.eq(am.addressKey, binds.setAddressKey(address.getAddressKey())),
                    QL.in(am.typeUid, binds.setList(Arrays.asList(AddressTypeCodeType.PrimaryAddressCode.UID, AddressTypeCodeType.PrivateAddressCode.UID))),
                    QL.eq(ej.interfaceUid, binds.setUid(LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID)),
                    QL.not(
                        address.getChannelUid() == AddressChannelCodeType.EmailCode.UID ?
                            // email check
                            QL.eq(ea.email, binds.setString(address.getChannelValue())) :
                            // fax check
                            QL.eq(ea.fax, binds.setString(address.getChannelValue()))))))
        .executeUpdate();
  }

  @Override
  public void updateDsmpVatWaiver(CompanyKey companyKey, boolean isVatWaiver) throws ProcessingException {
    // Each wrapper passes its flag so that only the matching column of the payment-flags action is
    // filled.
    this.updateCustomerDataPaymentFlags(companyKey, isVatWaiver, PaymentFlag.VAT_WAIVER);
  }

  @Override
  public void updateDsmpLockFlag(CompanyKey companyKey, boolean isLocked) throws ProcessingException {
    this.updateCustomerDataPaymentFlags(companyKey, isLocked, PaymentFlag.LOCKED);
  }

  /**
   * Same path as the two methods above, with the collection column as target.
   */
  public void updateDsmpCollection(CompanyKey companyKey, boolean isCollection) throws ProcessingException {
    this.updateCustomerDataPaymentFlags(companyKey, isCollection, PaymentFlag.COLLECTION);
  }

  /**
   * Chooses which single flag column getColumnNames places third in the insert.
   */
  public enum PaymentFlag {
    LOCKED,
    VAT_WAIVER,
    COLLECTION
  }

  /**
   * Inserts one payment-flags action per join-join row of the company within the customer
   * interface, storing "1" for a set flag and "0" otherwise. The column list from getColumnNames
   * must stay in the same order as the select list: key, join number, flag value, user name,
   * display name.
   */
  private void updateCustomerDataPaymentFlags(CompanyKey companyKey, boolean isFlagSet, PaymentFlag flag) {
    LcmBinds binds = new LcmBinds();

    String value = isFlagSet ? "1" : "0";

    ArrayList<String> targetColumnNames = getColumnNames(flag);

    BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    BsiUser_aliased u = new BsiUser_aliased("u");
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    BsiCompany_aliased comp = new BsiCompany_aliased("comp");
    UserKey userKey = ServerSession.get().getUserKey();

    int changes = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
        QL.insertInto("BsiXNovisCustomerDataPaymentFlagsAction")
            .columns(targetColumnNames.toArray(new String[targetColumnNames.size()]))
            .select(
                "BSI_X_NOVIS_SEQ.NEXTVAL", // key
                ej.joinNo, // joinNo
                QL.col(binds.setString(value)), // flag value
                QL.select(u.username).from(u.TABLE).where(QL.eq(u.key, binds.setUserKey(userKey))),
                QL.select(p.displayName).from(p.TABLE).where(QL.eq(p.key, binds.setUserKey(userKey))))
            .from(ej.TABLE)
            .join(ejj.TABLE,
                QL.eq(ejj.extJoinKey_key0, ej.key_key0))
            .join(comp.TABLE,
                QL.eq(comp.key, ejj.joinNr))
            .where(
                QL.eq(comp.key, binds.setDomainKey(companyKey)),
                QL.eq(ej.interfaceUid, binds.setUid(LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID))
                )))
        .executeUpdate();

    LOG.debug(new StringBuilder("inserted BsiXNovisCustomerDataPaymentFlagsAction with ").append(changes).append(" record").toString());

  }

  /**
   * Always returns five names with the flag column in the middle, e.g. LOCKED gives key, joinNo,
   * locked, username, displayName.
   */
  private ArrayList<String> getColumnNames(PaymentFlag flag) {
    ArrayList<String> targetColumnNames = new ArrayList<String>();
    targetColumnNames.add("key");
    targetColumnNames.add("joinNo");
    switch (flag) {
      case LOCKED:
        targetColumnNames.add("locked");
        break;
      case VAT_WAIVER:
        targetColumnNames.add("vatWaiver");
        break;
      case COLLECTION:
        targetColumnNames.add("collection");
        break;
    }
    targetColumnNames.add("username");
    targetColumnNames.add("displayName");
    return targetColumnNames;
  }

  /**
   * Validates an address of the customer interface and builds one contact action from it and from
   * the matching street or PO box address. It persists one copy per join number: all customer
   * numbers of the legal entity for mailing types, or only the bean's join number otherwise.
   */
  @Override
  public void addContactAction(LcmPhysicalAddressBean addressBean) throws ProcessingException {
    // The key fields must be present, the interface must be the customer interface and the type
    // must be a mailing or invoice address type; anything else is rejected as invalid input.
    if (addressBean == null
        || addressBean.getAddressKey() == null
        || addressBean.getItemKey() == null
        || addressBean.getExtJoinKey() == null
        || addressBean.getInterfaceUid() != LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID
        || !(LcmAddressTypeCodeType.isMailingAddressMutatedCode(addressBean.getTypeUid())
        || LcmAddressTypeCodeType.isInvoiceAddressCode(addressBean.getTypeUid()))) {
      throw new ProcessingException("Invalid Address Bean");
    }

    // The second additional line becomes the last name and must hold 1 to 120 characters.
    if (addressBean.getAdditionalLine2() == null || addressBean.getAdditionalLine2().isEmpty()
        || addressBean.getAdditionalLine2().length() > 120) {
      throw new VetoException(TEXTS.get("AdditionalLine2InvalidValue"));
    }

    BsiXNovisContactAction contactAction = ServerDomainRegistry.newJPAEntity(BsiXNovisContactAction.class);
    // common stuff
    contactAction.setActionTypeKey("U"); // actionTypeKey - 'U' for update action
    // Validation admits only mailing and invoice types, so every type that is not a mailing type
    // here is an invoice address and gets "BILL".
    contactAction.setContactTypeKey(LcmAddressTypeCodeType.isMailingAddressMutatedCode(addressBean.getTypeUid()) ? "CONTM" : "BILL"); // contactTypeKey
    contactAction.setNamePrefix(addressBean.getAdditionalLine1());
    contactAction.setLastName(addressBean.getAdditionalLine2());

    // get address details
    LcmPhysicalAddressBean streetAddressBean;
    LcmPhysicalAddressBean poBoxAddressBean;

    // A street type looks up the PO box of the corresponding type and a PO box type looks up the
    // corresponding street. A type that is neither is rejected even though it passed validation.
    if (LcmAddressTypeCodeType.isStreetOnly(addressBean.getTypeUid())) {
      // we got an street address, let's try to get a PO Box
      streetAddressBean = addressBean;
      // When the external join has no address of the corresponding PO box type, the key is null,
      // no bean is loaded and the PO box fields stay unset.
      AddressKey poBoxAddressKey = SERVICES.getService(ILcmExtJoinBaseService.class)
          .getAddressKey(
              addressBean.getExtJoinKey(),
              AddressChannelCodeType.AddressCode.UID,
              LcmAddressTypeCodeType.getCorrespondingPoBoxCodeForType(addressBean.getTypeUid()));
      poBoxAddressBean = (poBoxAddressKey != null) ? (LcmPhysicalAddressBean) SERVICES.getService(ILcmAddressBaseService.class).loadAddressBean(poBoxAddressKey) : null;
    }
    else if (LcmAddressTypeCodeType.isPoBoxOnly(addressBean.getTypeUid())) {
      // we got an POBOX address, let's try to get a Street address
      poBoxAddressBean = addressBean;
      AddressKey streetAddressKey = SERVICES.getService(ILcmExtJoinBaseService.class)
          .getAddressKey(
              addressBean.getExtJoinKey(),
              AddressChannelCodeType.AddressCode.UID,
              LcmAddressTypeCodeType.getCorrespondingStreetCodeForType(addressBean.getTypeUid()));

      streetAddressBean = (streetAddressKey != null) ? (LcmPhysicalAddressBean) SERVICES.getService(ILcmAddressBaseService.class).loadAddressBean(streetAddressKey) : null;
    }
    else {
      throw new ProcessingException("Illegal address type");
    }

    // fill street address
    if (streetAddressBean != null) {
      contactAction.setZipCode(streetAddressBean.getZipCode6());
      contactAction.setCity(streetAddressBean.getCity());
      contactAction.setStreet(streetAddressBean.getStreetName());
      String houseNo = streetAddressBean.getStreetHouseNo();
      if (houseNo != null) {
        // Splits leading digits from the rest and matches any house number without a line break:
        // "12a" gives "12" and "a", and "bis" gives "" and "bis".
        Matcher matcher = Pattern.compile("^(\\d*)(.*?)$").matcher(houseNo);
        if (matcher.matches()) {
          contactAction.setHouseNo(matcher.group(1));
          contactAction.setHouseNoAdditional(matcher.group(2));
        }
      }
    }

    // fill pobox address
    if (poBoxAddressBean != null) {
      contactAction.setPoBoxZipCode(poBoxAddressBean.getZipCode6());
      contactAction.setPoBoxCity(poBoxAddressBean.getCity());
      contactAction.setPoBoxText(poBoxAddressBean.getPoBoxText());
    }

    // get user and displayname
    LcmBinds binds = new LcmBinds();
    BsiUser_aliased u = new BsiUser_aliased("u");
    BsiPerson_aliased p = new BsiPerson_aliased("p");

    // Reads user name and display name together by joining the person whose key equals the session
    // user key.
    Object[] userInfo = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
        QL.select(u.username, p.displayName).from(u.TABLE)
            .join(p.TABLE, QL.eq(p.key, u.key))
            .where(QL.eq(u.key, binds.setUserKey(AbstractCoreServerSession.get().getUserKey()))))).uniqueResult();

    contactAction.setUsername(TypeCastUtility.castValue(userInfo[0], String.class));
    contactAction.setDisplayName(TypeCastUtility.castValue(userInfo[1], String.class));

    // get join nos
    List<String> joinNos;
    // Mailing changes go to every customer number of the legal entity in the customer interface,
    // invoice addresses only to the bean's own join number.
    if (LcmAddressTypeCodeType.isMailingAddressMutatedCode(addressBean.getTypeUid())) {
      joinNos = SERVICES.getService(ILcmExtJoinBaseService.class)
          .getCustomerNosForLegalEntity((ILegalEntityKey) addressBean.getItemKey(), LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID);
    }
    else {
      joinNos = Collections.singletonList(addressBean.getExtJoinNo());
    }

    // create a row for each join no in novis contact action
    for (String joinNo : joinNos) {
      // The same entity object is reused for every join number, with only the join number changed
      // between rows.
      contactAction.setJoinNo(joinNo);
      JPA.persist(contactAction);
      // Detaching and clearing the key make the next persist insert a separate row instead of
      // reusing the previous row's key.
      JPA.detach(contactAction);
      contactAction.setKey(null);
    }
  }

  /**
   * Returns the channel stored in the customer's correspondence record, or null when the customer
   * has none.
   */
  @Override
  public Uid getLetterChannelUid(ILegalEntityKey customerKey) throws ProcessingException {
    BsiXCorrespondence correspondence = JPA.get(BsiXCorrespondence.class, LcmCorrespondenceKey.createEx(customerKey));
    if (correspondence != null) {
      return correspondence.getLetterChannelUid();
    }
    return null;
  }

  /**
   * Looks up the user name of the user with the given key; used by the actions that build entities
   * in Java.
   */
  private String getUsername(UserKey userKey) {
    LcmBinds lcmBinds = new LcmBinds();

    return lcmBinds.applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select("username")
            .from("BsiUser")
            .where(QL.eq("key", lcmBinds.setUserKey(userKey))))).uniqueResult();
  }

  /**
   * Reads the display name of the person whose key equals the user key, the same pairing the
   * INSERT ... SELECT statements use.
   */
  private String getDisplayname(UserKey userKey) {
    LcmBinds lcmBinds = new LcmBinds();

    return lcmBinds.applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select("displayName")
            .from("BsiPerson")
            .where(QL.eq("key", lcmBinds.setUserKey(userKey))))).uniqueResult();
  }

  /**
   * Appends the product key to the list of its join number, creating the list on first use: adding
   * P1 and P2 under J1 gives {J1=[P1, P2]}.
   */
  private void addEntry(Map<String, List<LcmProductKey>> m, LcmProductKey key, String joinNo) {
    List<LcmProductKey> l = m.get(joinNo);
    if (l == null) {
      l = new ArrayList<LcmProductKey>();
      l.add(key);
      m.put(joinNo, l);
    }
    else {
      l.add(key);
    }
  }

  /**
   * Returns true when at least one product that is neither completed nor deleted is linked,
   * through its linked initial product key, to the initial product of one of the given free
   * listings; otherwise false.
   */
  @Override
  public boolean checkFreeListingsWithAdProduct(List<LcmProductKey> freeListings) throws ProcessingException {
    LcmBinds lcmBinds = new LcmBinds();
    BsiXExtProduct_aliased product = new BsiXExtProduct_aliased("product");
    Uid[] excludedStatus = new Uid[] { LcmProductStatusCodeType.CompletedCode.UID, LcmProductStatusCodeType.DeletedCode.UID };
    // Each row found only contributes the constant "1", so the method checks only whether any row
    // exists.
    List<String> res = lcmBinds.applyQueryParameters(JPA.createSQL92Query(String.class, QL.select("1").from(product.TABLE)
        .where(
            QL.and(
                QL.in(product.linkedInitialProductKey, QL.select(product.initialProductKey).from(product.TABLE)
                    .where(QL.in(product.key, lcmBinds.setList(freeListings)))),
                QL.not(QL.in(product.statusUid, lcmBinds.setList(excludedStatus, Uid.class)))))))
        .list();
    if ((res != null) && (res.size() > 0)) {
      return true;
    }
    else {
      return false;
    }
  }

}
