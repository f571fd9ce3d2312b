/*
 * Changes the dunning block or the due date of a receipt in SAP through a web-service call. The
 * two public methods funnel into one private method, each passing null for the value it does not
 * change. Configurable string fields give the fixed flags sent and the id and number expected in a
 * successful reply. Lookup failures, call exceptions and non-success replies all surface as
 * VetoException.
 */
package ch.local.crm.server.receipt;

import ch.local.crm.server.persistence.orm.BsiXExtReceipt;
import ch.local.crm.server.services.ws.consumer.LcmSapBlockInvoiceWebServiceClient;
import ch.local.crm.shared.receipt.LcmReceiptKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.sap.document.sap.soap.functions.mc_style.Bapiret1;
import com.sap.document.sap.soap.functions.mc_style.ZCHNGEINVOICEDUNNWEBSERV;

import java.util.Date;

import javax.xml.ws.Holder;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.exceptionhandler.IExceptionHandlerService;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmSapBlockInvoiceBaseService extends AbstractService implements ILcmSapBlockInvoiceBaseService {

  /**
   * Dates are sent as year-month-day with zero-padded month and day.
   */
  private static final String SAP_DATE_FORMAT = "yyyy-MM-dd";

  /**
   * These defaults can be replaced through the setters below and are read on every call.
   */
  private String m_applicationCode = "00";
  private String m_setDunnBlock = "X"; // also used for new due date
  private String m_setDueDate = "X";
  /**
   * A reply counts as success only when its id equals this value and its number equals
   * m_successNumber.
   */
  private String m_successId = "F5";
  private String m_successNumber = "300";

  public String getApplicationCode() {
    return m_applicationCode;
  }

  public void setApplicationCode(String applicationCode) {
    this.m_applicationCode = applicationCode;
  }

  public String getSetDunnBlock() {
    return m_setDunnBlock;
  }

  public void setSetDunnBlock(String setDunnBlock) {
    this.m_setDunnBlock = setDunnBlock;
  }

  public String getSetDueDate() {
    return m_setDueDate;
  }

  public void setSetDueDate(String setDueDate) {
    this.m_setDueDate = setDueDate;
  }

  public String getSuccessId() {
    return m_successId;
  }

  public void setSuccessId(String successId) {
    this.m_successId = successId;
  }

  public String getSuccessNumber() {
    return m_successNumber;
  }

  public void setSuccessNumber(String successNumber) {
    this.m_successNumber = successNumber;
  }

  @Override
  public void setOverdueBlockReceipt(LcmReceiptKey receiptKey, Uid overdueBlockReceiptUid) throws ProcessingException {
    // Passing a null date means the call changes only the dunning block.
    setOverdueBlockReceipt(receiptKey, overdueBlockReceiptUid, null);
  }

  @Override
  public void setNewDueDate(LcmReceiptKey receiptKey, Date newDueDate) throws ProcessingException {
    // Passing a null block reason means the call changes only the due date.
    setOverdueBlockReceipt(receiptKey, null, newDueDate);
  }

  private void setOverdueBlockReceipt(LcmReceiptKey receiptKey, Uid overdueBlockReceiptUid, Date newDueDate) throws ProcessingException {
    // Prepare parameters
    BsiXExtReceipt receipt = JPA.get(BsiXExtReceipt.class, receiptKey);
    // Requires an existing receipt and at least one of the two values. Otherwise the call is
    // vetoed before SAP is contacted.
    if (receipt == null || (overdueBlockReceiptUid == null && newDueDate == null)) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    // Mandator and block reason are sent as the external keys of their codes, and the receipt is
    // identified by its creation date, receipt number and invoice number.
    String mandator = CoreUtility.getCodeExtKey(receipt.getMandatorUid());
    String strReceiptDate = DateUtility.format(receipt.getEvtCreateReceipt(), SAP_DATE_FORMAT);
    String strNewDueDate = newDueDate != null ? DateUtility.format(newDueDate, SAP_DATE_FORMAT) : null;
    String dunnBlock = overdueBlockReceiptUid != null ? CoreUtility.getCodeExtKey(overdueBlockReceiptUid) : null;

    // Execute SAP web service
    ZCHNGEINVOICEDUNNWEBSERV srv = SERVICES.getService(LcmSapBlockInvoiceWebServiceClient.class).getPortType();
    Bapiret1 reply = null;
    try {
      reply = srv.zBapiAracChngeInvoiceDunn(
          m_applicationCode,
          mandator,
          strReceiptDate,
          receipt.getReceiptNo(),
          strNewDueDate,
          dunnBlock,
          null,
          null,
          receipt.getInvoiceNo(),
          newDueDate != null ? m_setDueDate : null,
          m_setDunnBlock,
          null,
          null,
          new Holder<>());
    }
    catch (Exception e) {
      // Any exception is reported with its cause to the exception handler service. The user then
      // gets a generic SAP error veto that does not carry the cause.
      SERVICES.getService(IExceptionHandlerService.class).handleException(new ProcessingException("SAP Reintegration Failure", e));
      throw new VetoException(TEXTS.get("SAPCallError"));
    }

    // Evaluate result object
    if (CompareUtility.equals(reply.getId(), m_successId) && CompareUtility.equals(reply.getNumber(), m_successNumber)) {
      // SUCCESS
    }
    else {
      // The veto text includes the message from the SAP reply, so the user sees why SAP rejected
      // the change.
      throw new VetoException(TEXTS.get("SAPCallErrorX", reply.getMessage()));
    }
  }
}
