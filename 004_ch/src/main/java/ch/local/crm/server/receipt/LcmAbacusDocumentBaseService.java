/*
 * Turns a receipt form submission into one or two Abacus document save calls: set an overdue
 * block, cancel it, or cancel it and then set a due date. store picks the case, and the private
 * setters all funnel into saveAbacusDocument. That method builds the request in createRequest
 * (which logs in, loads the receipt and its external customer number), sends it through the
 * wrapper, waits for Abacus to finish and evaluates the messages. Its finally block records every
 * call in monitoring and then logs out, unless the failure carried an AbaConnectFault cause. The
 * login token lives in the wrapper between createRequest and doLogout.
 */
package ch.local.crm.server.receipt;

import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.LoginType;
import ch.abacus.abaconnect._2015_00.debi.document.ResponseType;
import ch.abacus.abaconnect.debi.document.AbaConnectFault;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin;
import ch.local.crm.server.persistence.orm.BsiXExtReceipt;
import ch.local.crm.server.services.ws.consumer.AbacusWsCancelOverdueBlockBean;
import ch.local.crm.server.services.ws.consumer.AbacusWsNewDueDateBean;
import ch.local.crm.server.services.ws.consumer.AbacusWsObjectFactory;
import ch.local.crm.server.services.ws.consumer.AbacusWsOverdueBlockBean;
import ch.local.crm.server.services.ws.consumer.LcmRequestType;
import ch.local.crm.server.webservice.ILcmSambaWebserviceBaseService;
import ch.local.crm.shared.novis.LcmNovisLcmActionStatusCodeType;
import ch.local.crm.shared.receipt.LcmReceiptFormData;
import ch.local.crm.shared.receipt.LcmReceiptKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmAbacusDocumentBaseService extends AbstractService implements ILcmAbacusDocumentBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmAbacusDocumentBaseService.class);
  /**
   * One wrapper per service instance; its stored login token is written by login in createRequest
   * and read back by doLogout.
   */
  private LcmAbacusDocumentWebServiceWrapper m_webServiceWrapper;

  public LcmAbacusDocumentBaseService() {
    m_webServiceWrapper = new LcmAbacusDocumentWebServiceWrapper();
  }

  @Override
  public void store(LcmReceiptFormData formData) throws ProcessingException {
    try {
      // A new block reason takes precedence over the cancel flag, and the flag only counts when it
      // is Boolean true; the null check avoids unboxing a null.
      if (formData.getNewOverdueBlockReason().getValue() != null) {
        setOverdueBlockReceipt(formData.getReceiptKey(), formData.getNewOverdueBlockReason().getValue());
      }
      else if (formData.getCancelOverdueBlock().getValue() != null && formData.getCancelOverdueBlock().getValue()) {
        cancelOverdueBlockReceipt(formData.getReceiptKey());
      }
      else {
        // Neither block nor cancel: the block is lifted in one save, then a due date is set in a
        // second save with its own login and logout. With no new due date, the existing due date
        // is sent again.
        cancelOverdueBlockReceipt(formData.getReceiptKey());
        if (formData.getNewDueDate().getValue() != null) {
          setNewDueDate(formData.getReceiptKey(), formData.getNewDueDate().getValue());
        }
        else {
          setNewDueDate(formData.getReceiptKey(), formData.getDueDate().getValue());
        }
      }
    }
    catch (Exception e) {
      // Any failure, including a VetoException from a save, is logged and rethrown as a
      // VetoException carrying the same message.
      LOG.error(e.getMessage(), e);
      throw new VetoException(e.getMessage(), e);
    }
  }

  private void setOverdueBlockReceipt(LcmReceiptKey receiptKey, Uid overdueBlockReceiptUid) throws ProcessingException {
    saveAbacusDocument(receiptKey, overdueBlockReceiptUid, null);
  }

  private void cancelOverdueBlockReceipt(LcmReceiptKey receiptKey) throws ProcessingException {
    saveAbacusDocument(receiptKey, null, null);
  }

  private void setNewDueDate(LcmReceiptKey receiptKey, Date newDueDate) throws ProcessingException {
    saveAbacusDocument(receiptKey, null, newDueDate);
  }

  private void saveAbacusDocument(LcmReceiptKey receiptKey, Uid overdueBlockReceiptUid, Date newDueDate) throws ProcessingException {
    // Starts as Failed and is switched to Ok only after handleAbacusResponse returns without
    // throwing, so monitoring records Failed for every exception.
    Uid novisActionStatusCodeUid = LcmNovisLcmActionStatusCodeType.FailedCode.UID;
    VetoException vetoException = null;

    LcmRequestType lcmRequest = new LcmRequestType();
    // Stays empty if createRequest throws before reading the customer number; the finally block
    // then looks it up again.
    String customerNo = "";
    String responseMessage = "-";

    try {
      LOG.info("saveAbacusDocument called");
      lcmRequest = createRequest(receiptKey, overdueBlockReceiptUid, newDueDate);
      customerNo = lcmRequest.getCustomerNo();
      ResponseType response = getWebServiceWrapper().save(lcmRequest.getRequestType());
      LOG.info("got response from ABACUS Document webService");

      response = getWebServiceWrapper().waitingForAbacusToFinishRequest(response);

      // Evaluate messages of response
      responseMessage = getWebServiceWrapper().handleAbacusResponse(response);
      novisActionStatusCodeUid = LcmNovisLcmActionStatusCodeType.OkCode.UID;
    }
    catch (VetoException e) {
      vetoException = e;
      responseMessage = vetoException.getMessage();
      throw vetoException;
    }
    finally {
      // Log in monitoring
      if (StringUtility.isNullOrEmpty(customerNo)) {
        // This lookup can itself throw VetoException when the receipt or join row is missing,
        // replacing the exception in flight.
        customerNo = getExtCustomerNumber(getReceipt(receiptKey));
      }
      // Each call, successful or not, gets a fresh sequence number for its monitoring entry.
      Long sambaCallNr = JPA.generateSequenceNextValue("BSI_X_SAMBA_WS_CALL_NO_SEQ");
      SERVICES.<ILcmSambaWebserviceBaseService> getService(ILcmSambaWebserviceBaseService.class)
          .logWebserviceCallToNovisMonitoring(sambaCallNr, responseMessage, novisActionStatusCodeUid, customerNo, customerNo, 999);

      // Logout, if no faults
      if (vetoException == null || (!(vetoException.getCause() instanceof AbaConnectFault))) {
        doLogout();
      }
    }
  }

  /**
   * Reuses the token stored by the most recent login on the shared wrapper.
   */
  private void doLogout() throws ProcessingException {
    LoginType loginType = AbacusWsObjectFactory.createLoginType();
    loginType.setLoginToken(getWebServiceWrapper().getLoginToken());
    getWebServiceWrapper().logout(loginType);
  }

  /**
   * Login runs first, so a login failure aborts before the receipt is read. A non-null due date
   * wins over a block code; with both null the request lifts the block.
   */
  private LcmRequestType createRequest(LcmReceiptKey receiptKey, Uid overdueBlockReceiptUid, Date newDueDate) throws ProcessingException {
    LOG.info("createRequest called");
    LcmRequestType request = new LcmRequestType();
    LoginType loginType = AbacusWsObjectFactory.createLoginType();

    // login
    getWebServiceWrapper().login(loginType);
    loginType.setLoginToken(getWebServiceWrapper().getLoginToken());

    BsiXExtReceipt receipt = getReceipt(receiptKey);
    String custNo = getExtCustomerNumber(receipt);
    request.setCustomerNo(custNo);

    long customerNo = NumberUtility.parseLong(custNo);
    // Null when the receipt has no type code; otherwise the code's external key.
    String receiptType = (receipt.getReceiptTypeUid() != null) ? CoreUtility.getCodeExtKey(receipt.getReceiptTypeUid()) : null;

    if (newDueDate != null) {
      LOG.info("createRequest for newDueDate");

      request.setRequestType(AbacusWsObjectFactory.createRequestType(new AbacusWsNewDueDateBean(customerNo, loginType, receipt, receiptType, newDueDate)));
    }
    else if (overdueBlockReceiptUid != null) {
      LOG.info("createRequest for Mahnsperre");
      String blockingCode = CoreUtility.getCodeExtKey(overdueBlockReceiptUid);
      request.setRequestType(AbacusWsObjectFactory.createRequestType(new AbacusWsOverdueBlockBean(customerNo, loginType, receipt, receiptType, blockingCode)));
    }
    else {
      LOG.info("createRequest for Mahnsperre aufheben");
      request.setRequestType(AbacusWsObjectFactory.createRequestType(new AbacusWsCancelOverdueBlockBean(customerNo, loginType, receipt, receiptType)));
    }
    return request;
  }

  /**
   * A missing receipt becomes a VetoException with the InvalidValue text instead of a null result.
   */
  private BsiXExtReceipt getReceipt(LcmReceiptKey receiptKey) throws VetoException {
    BsiXExtReceipt receipt = JPA.get(BsiXExtReceipt.class, receiptKey);
    if (receipt == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    return receipt;
  }

  private String getExtCustomerNumber(BsiXExtReceipt receipt) throws VetoException {
    BsiXExtJoinJoin ejj = JPA.get(BsiXExtJoinJoin.class, receipt.getJoinKey());
    if (ejj == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    return ejj.getJoinNo();
  }

  private LcmAbacusDocumentWebServiceWrapper getWebServiceWrapper() {
    return m_webServiceWrapper;
  }
}
