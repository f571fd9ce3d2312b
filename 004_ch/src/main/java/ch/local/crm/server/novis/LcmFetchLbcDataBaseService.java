/*
 * Finds offers and service overviews that have no creation row in BsiXNovisLcmActionStatus yet. It
 * calls the LBC service to create each one inside its own ServerJob, then inserts a status row
 * that marks it as handled for later runs. Offers are limited to the LBC process. After the loop,
 * an optional order id is looked up in BsiXNovisActionStatus, and a missing row only logs a
 * warning. Offer runs finish by cancelling new offers whose case is missing, or is done without an
 * email address. The status row, not the creation call, is what removes an item from the pending
 * queries.
 */
package ch.local.crm.server.novis;

import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.insertInto;
import static org.eclipse.scout.ql.QL.isNull;
import static org.eclipse.scout.ql.QL.notExists;
import static org.eclipse.scout.ql.QL.select;

import ch.local.crm.server.lbc.ILcmOfferBaseService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXNovisActionStatus_aliased;
import ch.local.crm.server.persistence.orm.BsiXNovisLcmActionStatus_aliased;
import ch.local.crm.server.persistence.orm.BsiXOfferData_aliased;
import ch.local.crm.server.persistence.orm.BsiXOffer_aliased;
import ch.local.crm.server.persistence.orm.BsiXServiceOverview_aliased;
import ch.local.crm.shared.lbc.ILcmLbcService;
import ch.local.crm.shared.lbc.LcmLbcStatus;
import ch.local.crm.shared.lbc.LcmOfferKey;
import ch.local.crm.shared.lbc.LcmOfferStatusCodeType;
import ch.local.crm.shared.lbc.LcmServiceOverviewKey;
import ch.local.crm.shared.novis.LcmNovisLcmActionStatusCodeType;
import ch.local.crm.shared.novis.LcmNovisLcmActionStatusKey;
import ch.local.crm.shared.offer.LcmOfferProcessCodeType;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.HibernateException;

public class LcmFetchLbcDataBaseService extends AbstractService implements ILcmFetchLbcDataBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmFetchLbcDataBaseService.class);

  /**
   * Written to and matched against the novisType column in both status tables, keeping offer
   * creation rows apart from service overview rows, which use the value below.
   */
  private static final String NOVIS_CREATE_OFFER_ACTION_NO = "200";
  private static final String NOVIS_SERVICE_OVERVIEW_ACTION_NO = "201";

  @Override
  public void fetchAndProcessOffers(String novisOrderId) throws ProcessingException {
    List<LcmOfferKey> offers = getUnprocessedOffers();
    for (final LcmOfferKey offerKey : offers) {
      ServerJob jobLogger = new ServerJob("Create Offer", AbstractCoreServerSession.get()) {
        @Override
        protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
          // The returned LcmLbcStatus decides whether a status row is inserted and whether it is
          // marked OK or failed.
          setOfferProcessed(offerKey, SERVICES.getService(ILcmLbcService.class).createOfferDocument(offerKey));
          return Status.OK_STATUS;
        }
      };
      jobLogger.runNow(new NullProgressMonitor());
      jobLogger.throwOnError();
    }
    //if an order id is specified, verify that the create request has been written to the novis table
    if (novisOrderId != null) {
      // Only rows with the offer creation action type are checked for this order id, and the
      // method returns normally even when none is found.
      verifyOfferProcessed(novisOrderId);
    }
    // Runs on every call, after all pending offers, whether or not an order id was given.
    cancelInvalidOffers();
  }

  /**
   * Cancels new offers whose case is done and has no email address, as well as new offers without a case.
   * 
   * @throws ProcessingException
   */
  private void cancelInvalidOffers() throws ProcessingException {
    // Both queries below draw their bound values from this one binds object.
    LcmBinds b = new LcmBinds();

    BsiXOffer_aliased offer = new BsiXOffer_aliased("o");
    BsiCase_aliased gevo = new BsiCase_aliased("c");

    // Inner join with the case, so only offers that have a case can match here; for example a new
    // offer whose case is done and has a null email address is selected.
    List<LcmOfferKey> offerKeys = b.applyQueryParameters(JPA.createSQL92Query(LcmOfferKey.class,
        select(offer.key)
            .from(offer.TABLE)
            .join(gevo.TABLE, eq(offer.caseKey, gevo.key))
            .where(eq(gevo.statusUid, b.setUid(ProcessStatusCodeType.DoneCode.UID)),
                eq(offer.statusUid, b.setUid(LcmOfferStatusCodeType.NewCode.UID)),
                isNull(gevo.emailAddress)/* no valid email address in the case */))).list();

    // Offers with a null case key can never satisfy the join above, so this list and the first one
    // do not overlap and no offer is cancelled twice.
    List<LcmOfferKey> offerNoGevoKeys = b.applyQueryParameters(JPA.createSQL92Query(LcmOfferKey.class,
        select(offer.key)
            .from(offer.TABLE)
            .where(eq(offer.statusUid, b.setUid(LcmOfferStatusCodeType.NewCode.UID)),
                isNull(offer.caseKey)))).list();
    offerKeys.addAll(offerNoGevoKeys);

    // Each key gets its own status update call; when both queries return nothing, no call is made.
    for (LcmOfferKey offerKey : offerKeys) {
      SERVICES.getService(ILcmOfferBaseService.class).updateOfferStatus(offerKey, LcmOfferStatusCodeType.CanceledCode.UID);
    }
  }

  /**
   * Reads BsiXNovisActionStatus by its extOrderNumber column, not the BsiXNovisLcmActionStatus
   * table the pending queries use, so the outcome here has no effect on what gets processed.
   */
  private void verifyOfferProcessed(String novisOrderId) {
    LcmBinds b = new LcmBinds();
    BsiXNovisActionStatus_aliased as = new BsiXNovisActionStatus_aliased("as");
    List<Integer> list = b.applyQueryParameters(
        JPA.createSQL92Query(Integer.class,
            select("1")
                .from(as.TABLE)
                .where(eq(as.extOrderNumber, b.setString(novisOrderId)),
                    eq(as.novisType, b.setString(NOVIS_CREATE_OFFER_ACTION_NO)))))
        .list();

    // An empty result only produces a warning; several matching rows are treated the same as one.
    if (list.size() == 0) {
      LOG.warn("[LBC] Received a request to process an offer with order id \"" + novisOrderId + "\" but no such offer was found in the novis table.");
    }
  }

  @Override
  public void fetchAndProcessServiceOverviews(String novisOrderId) throws ProcessingException {
    // Unlike offers, every service overview row is a candidate; only an existing creation row
    // removes it, and no cancellation step follows.
    List<LcmServiceOverviewKey> serviceOverviews = getUnprocessedServiceOverviews();
    for (final LcmServiceOverviewKey serviceOverviewKey : serviceOverviews) {
      ServerJob jobLogger = new ServerJob("Create Service Overview", AbstractCoreServerSession.get()) {
        @Override
        protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
          setServiceOverviewProcessed(serviceOverviewKey, SERVICES.getService(ILcmLbcService.class).createServiceOverview(serviceOverviewKey));
          return Status.OK_STATUS;
        }
      };
      jobLogger.runNow(new NullProgressMonitor());
      jobLogger.throwOnError();
    }
    // A null order id skips the lookup entirely.
    if (novisOrderId != null) {
      verifyServiceOverviewProcessed(novisOrderId);
    }
  }

  /**
   * Same lookup as the offer check, but with the service overview action type.
   */
  private void verifyServiceOverviewProcessed(String novisOrderId) {
    LcmBinds b = new LcmBinds();
    BsiXNovisActionStatus_aliased as = new BsiXNovisActionStatus_aliased("as");

    List<Integer> list = b.applyQueryParameters(
        JPA.createSQL92Query(Integer.class,
            select("1")
                .from(as.TABLE)
                .where(eq(as.extOrderNumber, b.setString(novisOrderId)),
                    eq(as.novisType, b.setString(NOVIS_SERVICE_OVERVIEW_ACTION_NO)))))
        .list();

    if (list.size() == 0) {
      LOG.warn("[LBC] Received a request to process a service overview with order id \"" + novisOrderId + "\" but no such service overview was found in the novis table.");
    }
  }

  /**
   * Returns LBC-process offers with no creation row. The first subquery excludes an offer only
   * when it is cancelled and also has a BsiXOfferData row with its key, so a cancelled offer
   * without offer data is still returned. The second matches on order number and action number
   * rather than the offer key and ignores the row's status, so an offer whose creation was
   * recorded as failed is not picked up again.
   */
  private List<LcmOfferKey> getUnprocessedOffers() {
    LcmBinds b = new LcmBinds();
    BsiXOffer_aliased o = new BsiXOffer_aliased("o");
    BsiXOfferData_aliased od = new BsiXOfferData_aliased("od");
    BsiXNovisLcmActionStatus_aliased as = new BsiXNovisLcmActionStatus_aliased("as");
    return b
        .applyQueryParameters(
            JPA.createSQL92Query(LcmOfferKey.class,
                select(o.key)
                    .from(o.TABLE)
                    .where(eq(o.processUid, b.setUid(LcmOfferProcessCodeType.LbcCode.UID)),
                        notExists(select("0")/* exclude cancelled offers with existing offer data */
                            .from(od.TABLE)
                            .where(eq(od.key, o.key), eq(o.statusUid, b.setUid(LcmOfferStatusCodeType.CanceledCode.UID)))),
                        notExists(/* exclude offer if its creation was already sent to novis */
                            select("0")
                                .from(as.TABLE)
                                .where(eq(as.orderNo, o.orderNo),
                                    eq(as.actionNr, o.actionNo),
                                    eq(as.novisType, b.setString(NOVIS_CREATE_OFFER_ACTION_NO)))))))
        .list();
  }

  /**
   * Any BsiXNovisLcmActionStatus row with the same order and action numbers and the service
   * overview type excludes the overview, whatever its status, so failed creations are not retried
   * automatically.
   */
  private List<LcmServiceOverviewKey> getUnprocessedServiceOverviews() {
    LcmBinds b = new LcmBinds();
    BsiXServiceOverview_aliased so = new BsiXServiceOverview_aliased("so");
    BsiXNovisLcmActionStatus_aliased as = new BsiXNovisLcmActionStatus_aliased("as");
    return b
        .applyQueryParameters(
            JPA.createSQL92Query(LcmServiceOverviewKey.class,
                select(so.key)
                    .from(so.TABLE)
                    .where(notExists(/* exclude service overview if its creation was already sent to novis */
                        select("1")
                            .from(as.TABLE)
                            .where(eq(as.orderNo, so.orderNo),
                                eq(as.actionNr, so.actionNo),
                                eq(as.novisType, b.setString(NOVIS_SERVICE_OVERVIEW_ACTION_NO)))))))
        .list();
  }

  /**
   * DATA_NOT_READY writes nothing, so the offer stays in the pending query and is tried again on
   * the next run; OK maps to the OK code and every other status type to the failed code.
   */
  private void setOfferProcessed(LcmOfferKey offerKey, LcmLbcStatus status) throws HibernateException, ProcessingException {
    Uid statusUid = LcmNovisLcmActionStatusCodeType.OkCode.UID;
    if (status.getStatusType() == LcmLbcStatus.StatusType.DATA_NOT_READY) {
      return;
    }

    if (status.getStatusType() != LcmLbcStatus.StatusType.OK) {
      statusUid = LcmNovisLcmActionStatusCodeType.FailedCode.UID;
    }

    LcmBinds b = new LcmBinds();
    BsiXOffer_aliased o = new BsiXOffer_aliased("o");
    // Insert-select copies action and order number from the offer row with the given key, so no
    // row is written if the key matches no offer; the new row key comes from the BSI_X_NOVIS_SEQ
    // sequence and the message from the status.
    b
        .applyQueryParameters(
            JPA.createSQL92Query(insertInto("BsiXNovisLcmActionStatus")
                .columns("key", "actionNr", "orderNo", "novisType", "statusUid", "message")
                .select(b.setLcmNovisLcmActionStatusKey(LcmNovisLcmActionStatusKey.create(SQL.getSequenceNextval("BSI_X_NOVIS_SEQ"))),
                    o.actionNo,
                    o.orderNo,
                    b.setString(NOVIS_CREATE_OFFER_ACTION_NO),
                    b.setUid(statusUid),
                    b.setString(status.getMessage()))
                .from(o.TABLE)
                .where(eq(o.key, b.setLcmOfferKey(offerKey))))).executeUpdate();

  }

  /**
   * Unlike setOfferProcessed, there is no DATA_NOT_READY branch: any non-OK status, that one
   * included, is stored as failed, and the overview leaves the pending query for good.
   */
  private void setServiceOverviewProcessed(LcmServiceOverviewKey offerKey, LcmLbcStatus status) throws HibernateException, ProcessingException {
    Uid statusUid = LcmNovisLcmActionStatusCodeType.OkCode.UID;
    if (status.getStatusType() != LcmLbcStatus.StatusType.OK) {
      statusUid = LcmNovisLcmActionStatusCodeType.FailedCode.UID;
    }

    LcmBinds b = new LcmBinds();
    BsiXServiceOverview_aliased so = new BsiXServiceOverview_aliased("so");
    // Same insert-select as for offers, keyed on the service overview row and tagged with the
    // service overview action type.
    b
        .applyQueryParameters(
            JPA.createSQL92Query(insertInto("BsiXNovisLcmActionStatus")
                .columns("key", "actionNr", "orderNo", "novisType", "statusUid", "message")
                .select(b.setLcmNovisLcmActionStatusKey(LcmNovisLcmActionStatusKey.create(SQL.getSequenceNextval("BSI_X_NOVIS_SEQ"))),
                    so.actionNo,
                    so.orderNo,
                    b.setString(NOVIS_SERVICE_OVERVIEW_ACTION_NO),
                    b.setUid(statusUid),
                    b.setString(status.getMessage()))
                .from(so.TABLE)
                .where(eq(so.key, b.setLcmServiceOverviewKey(offerKey))))).executeUpdate();

  }

}
