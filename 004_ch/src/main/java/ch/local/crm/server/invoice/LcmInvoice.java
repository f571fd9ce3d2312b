/*
 * Plain mutable holder for one invoice's keys, customer and bill-to parties, amounts, status and
 * event dates, as returned in lists by getInvoicesForCompany. It does no validation or derivation:
 * every field starts as null, and each getter returns exactly what was last set.
 */
package ch.local.crm.server.invoice;

import ch.local.crm.shared.invoice.LcmInvoiceKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Date;

public class LcmInvoice {
  /**
   * The key is kept apart from the invoice number string below, and the two are not checked
   * against each other here.
   */
  private LcmInvoiceKey m_invoiceKey;
  private String m_invoiceNo;
  private Uid m_sourceSystem;
  private String m_customerNo;
  private String m_customerName;
  /**
   * The bill-to party is stored independently of the customer and may differ from it.
   */
  private String m_billtoCustomerNo;
  private String m_billtoCustomerName;
  private BigDecimal m_amountInclVat;
  /**
   * Status is held as a Uid code, with its change time in m_evtStatus; nothing here keeps the two
   * in step.
   */
  private Uid m_status;
  private Date m_evtStatus;
  private Date m_evtCreation;
  private Date m_evtDunning1;
  private Date m_evtDunning2;
  /**
   * Stored separately from m_amountInclVat; this class computes no outstanding balance from the
   * two.
   */
  private BigDecimal m_amountPaid;

  public LcmInvoiceKey getInvoiceKey() {
    return m_invoiceKey;
  }

  public void setInvoiceKey(LcmInvoiceKey invoiceKey) {
    m_invoiceKey = invoiceKey;
  }

  public String getInvoiceNo() {
    return m_invoiceNo;
  }

  public void setInvoiceNo(String invoiceNo) {
    m_invoiceNo = invoiceNo;
  }

  public Uid getSourceSystem() {
    return m_sourceSystem;
  }

  public void setSourceSystem(Uid sourceSystem) {
    m_sourceSystem = sourceSystem;
  }

  public String getCustomerNo() {
    return m_customerNo;
  }

  public void setCustomerNo(String customerNo) {
    m_customerNo = customerNo;
  }

  public String getCustomerName() {
    return m_customerName;
  }

  public void setCustomerName(String customerName) {
    m_customerName = customerName;
  }

  public String getBilltoCustomerNo() {
    return m_billtoCustomerNo;
  }

  public void setBilltoCustomerNo(String billtoCustomerNo) {
    m_billtoCustomerNo = billtoCustomerNo;
  }

  public String getBilltoCustomerName() {
    return m_billtoCustomerName;
  }

  public void setBilltoCustomerName(String billtoCustomerName) {
    m_billtoCustomerName = billtoCustomerName;
  }

  public BigDecimal getAmountInclVat() {
    return m_amountInclVat;
  }

  public void setAmountInclVat(BigDecimal amountInclVat) {
    m_amountInclVat = amountInclVat;
  }

  public Uid getStatus() {
    return m_status;
  }

  public void setStatus(Uid status) {
    m_status = status;
  }

  /**
   * Returns the stored Date instance itself, so changing it changes this object; the same holds
   * for the other Date getters.
   */
  public Date getEvtStatus() {
    return m_evtStatus;
  }

  public void setEvtStatus(Date evtStatus) {
    m_evtStatus = evtStatus;
  }

  public Date getEvtCreation() {
    return m_evtCreation;
  }

  public void setEvtCreation(Date evtCreation) {
    m_evtCreation = evtCreation;
  }

  public Date getEvtDunning1() {
    return m_evtDunning1;
  }

  public void setEvtDunning1(Date evtDunning1) {
    m_evtDunning1 = evtDunning1;
  }

  public Date getEvtDunning2() {
    return m_evtDunning2;
  }

  public void setEvtDunning2(Date evtDunning2) {
    m_evtDunning2 = evtDunning2;
  }

  public BigDecimal getAmountPaid() {
    return m_amountPaid;
  }

  public void setAmountPaid(BigDecimal amountPaid) {
    m_amountPaid = amountPaid;
  }

}
