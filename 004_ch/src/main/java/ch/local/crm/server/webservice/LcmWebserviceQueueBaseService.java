/*
 * Keeps a database queue of webservice calls that failed with a recoverable error and sends them
 * again later. saveRecoverableErrorIntoQueue records each send outcome on a queue row: it creates
 * or updates the row, counts attempts, and sets the row to ready-to-send, OK or NOK.
 * executeWebservicesInQueue reads every ready-to-send row through getQueueList. It rebuilds the
 * stored form data and calls the Samba reintegration service or the LBC service again with the
 * row's queue key. The column order of getQueueList's query must match the order in which rows are
 * read.
 */
package ch.local.crm.server.webservice;

import ch.local.crm.server.interfaces.samba.SambaReintegrationService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXWebserviceQueue;
import ch.local.crm.server.persistence.orm.BsiXWebserviceQueue_aliased;
import ch.local.crm.shared.company.LcmCompanyFormData;
import ch.local.crm.shared.contract.LcmContractFormData;
import ch.local.crm.shared.lbc.ILcmLbcService;
import ch.local.crm.shared.lbc.LcmCreateContractFromOfferFormData;
import ch.local.crm.shared.webservice.LcmWebserviceQueueKey;
import ch.local.crm.shared.webservice.LcmWebserviceQueueStatusCodeType;
import ch.local.crm.shared.webservice.LcmWebserviceRecoverableJobMaxAttemptsParameter;
import ch.local.crm.shared.webservice.LcmWebserviceTypeCodeType;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;

import java.util.Date;
import java.util.List;

import zalmerex.ms.StatusIdType;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmWebserviceQueueBaseService extends AbstractService implements ILcmWebserviceQueueBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmWebserviceQueueBaseService.class);

  @Override
  public void saveRecoverableErrorIntoQueue(final StatusIdType statusId, final Uid lcmWebserviceTypeUid, AbstractFormData formDataNew, AbstractFormData formDataOld, Integer joinNo, LcmWebserviceQueueKey queueKey) throws ProcessingException {

    final Date sendDate = new Date();

    if (statusId == StatusIdType.RECOVERABLE_ERROR) {
      BsiXWebserviceQueue webserviceQueue = BsiXWebserviceQueue.find(queueKey);
      // A new row starts with a send count of 0, while a resend adds 1 to the count and stamps the
      // send date.
      if (webserviceQueue == null) {
        webserviceQueue = ServerDomainRegistry.newJPAEntity(BsiXWebserviceQueue.class);
        webserviceQueue.setEvtInsertedIntoQueueDate(sendDate);
        webserviceQueue.setSendCount(0L);
      }
      else {
        webserviceQueue.setSendCount(webserviceQueue.getSendCount() + 1L);
        webserviceQueue.setEvtSendDate(sendDate);
      }

      Uid webserviceStatusUid = LcmWebserviceQueueStatusCodeType.ReadyToSendCode.UID; // Default status
      Long webserviceRecoverableJobMaxAttempts = PARAMETERS.get(LcmWebserviceRecoverableJobMaxAttemptsParameter.class).getValue();
      // With no maximum set, a row stays ready to send indefinitely; with a maximum of 3, a row at
      // count 2 goes to 3 on its next failure and becomes NOK, so it is no longer picked up by
      // getQueueList.
      if (webserviceRecoverableJobMaxAttempts != null && webserviceQueue.getSendCount() >= webserviceRecoverableJobMaxAttempts) {
        webserviceStatusUid = LcmWebserviceQueueStatusCodeType.NokCode.UID; // Status when job has exceeded max attempts
      }
      webserviceQueue.setStatusUid(webserviceStatusUid);

      webserviceQueue.setWebserviceTypeUid(lcmWebserviceTypeUid);

      if (joinNo != null) {
        webserviceQueue.setJoinNo(joinNo.longValue());
      }

      // Form data and join number are written only when given, so an update called with null keeps
      // the bytes and number already stored on the row.
      if (formDataNew != null) {
        webserviceQueue.setFormDataNew(CoreUtility.convertToByte(formDataNew));
      }
      if (formDataOld != null) {
        webserviceQueue.setFormDataOld(CoreUtility.convertToByte(formDataOld));
      }

      JPA.persistOrOverwrite(webserviceQueue);
    }
    else if (statusId == StatusIdType.OK) {
      // In the OK and NOK branches an unknown key changes nothing, since no row is created there.
      BsiXWebserviceQueue webserviceQueue = BsiXWebserviceQueue.find(queueKey);
      if (webserviceQueue != null) {
        webserviceQueue.setStatusUid(LcmWebserviceQueueStatusCodeType.OkCode.UID);
        webserviceQueue.setSendCount(webserviceQueue.getSendCount() + 1L);
        webserviceQueue.setEvtSendDate(sendDate);
        JPA.persistOrOverwrite(webserviceQueue);
      }
    }
    else {
      BsiXWebserviceQueue webserviceQueue = BsiXWebserviceQueue.find(queueKey);
      if (webserviceQueue != null) {
        webserviceQueue.setStatusUid(LcmWebserviceQueueStatusCodeType.NokCode.UID);
        webserviceQueue.setSendCount(webserviceQueue.getSendCount() + 1L);
        webserviceQueue.setEvtSendDate(sendDate);
        JPA.persistOrOverwrite(webserviceQueue);
      }
    }
  }

  @Override
  public void executeWebservicesInQueue() throws ProcessingException {
    List<Object[]> queueList = getQueueList();
    for (Object[] row : queueList) {
      // The index i walks the row's columns in getQueueList's order: key, type, new form data, old
      // form data, join number.
      int i = 0;
      LcmWebserviceQueueKey queueKey = TypeCastUtility.castValue(row[i++], LcmWebserviceQueueKey.class);
      Uid webserviceTypeUid = TypeCastUtility.castValue(row[i++], Uid.class);
      // Uids are compared by value, since the values cast from the row are new instances.
      if (LcmWebserviceTypeCodeType.SambaReintegrationServiceCode.UpdateCode.UID.equals(webserviceTypeUid) || LcmWebserviceTypeCodeType.SambaReintegrationServiceCode.CreateAndLinkCode.UID.equals(webserviceTypeUid)) {
        byte[] formDataNewByte = TypeCastUtility.castValue(row[i++], byte[].class);
        byte[] formDataOldByte = TypeCastUtility.castValue(row[i++], byte[].class);
        Integer joinNo = TypeCastUtility.castValue(row[i++], Integer.class);

        AbstractFormData formDataNew = CoreUtility.convertToObject(formDataNewByte, AbstractFormData.class);
        AbstractFormData formDataOld = CoreUtility.convertToObject(formDataOldByte, AbstractFormData.class);

        SambaReintegrationService service = SERVICES.getService(SambaReintegrationService.class);
        if (LcmWebserviceTypeCodeType.SambaReintegrationServiceCode.UpdateCode.UID.equals(webserviceTypeUid)) {
          // An update needs both the old and the new company form data; otherwise the row is left
          // unchanged and only a warning is logged.
          if (formDataNew != null && formDataNew instanceof LcmCompanyFormData && formDataOld != null && formDataOld instanceof LcmCompanyFormData) {
            service.update((LcmCompanyFormData) formDataOld, (LcmCompanyFormData) formDataNew, queueKey, joinNo);
          }
          else {
            LOG.warn(new StringBuilder().append("Can't resend data for queue_nr=[").append(queueKey).append("], formDataNew or formDataOld is null or not instanceof CompanyFormData").toString());
          }
        }
        // A link is sent again with the contract number of its form data to the Samba customer of
        // the row's join number; a row without them (e.g. of a failed create) is only logged.
        else if (formDataNew instanceof LcmContractFormData && joinNo != null) {
          LcmContractFormData contractFormData = (LcmContractFormData) formDataNew;
          service.linkAddressesAndContracts(contractFormData.getContractNo().getValue(), joinNo, null, contractFormData, queueKey);
        }
        else {
          LOG.warn(new StringBuilder().append("Can't resend data for queue_nr=[").append(queueKey).append("], formDataNew is not a ContractFormData or joinNo is null").toString());
        }

      }
      else if (LcmWebserviceTypeCodeType.SambaContractServiceCode.UID.equals(webserviceTypeUid)) {
        // A Samba contract row reads only the new form data column; rows whose data is not
        // offer-to-contract form data, and rows of any other webservice type, are passed over
        // without a log entry.
        byte[] formDataNewByte = TypeCastUtility.castValue(row[i++], byte[].class);
        AbstractFormData formDataNew = CoreUtility.convertToObject(formDataNewByte, AbstractFormData.class);
        if (formDataNew != null && formDataNew instanceof LcmCreateContractFromOfferFormData) {
          LcmCreateContractFromOfferFormData formData = (LcmCreateContractFromOfferFormData) formDataNew;
          SERVICES.getService(ILcmLbcService.class).createSambaContractFromOffer(formData.getLcmOfferKey(), formData.getConclusionDate().getValue(), queueKey);
        }
      }
    }

  }

  /**
   * Selects key, type, both form data blobs and join number of all ready-to-send rows, ordered by
   * key, with the status UID bound as a query parameter through LcmBinds.
   */
  private List<Object[]> getQueueList() {
    LcmBinds lcmBinds = new LcmBinds();
    BsiXWebserviceQueue_aliased wq = new BsiXWebserviceQueue_aliased("wq");

    return lcmBinds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            wq.key,
            wq.webserviceTypeUid,
            wq.formDataNew,
            wq.formDataOld,
            wq.joinNo)
            .from(wq.TABLE)
            .where(QL.eq(wq.statusUid, lcmBinds.setUid(LcmWebserviceQueueStatusCodeType.ReadyToSendCode.UID)))
            .orderBy(wq.key))).list();
  }
}
