/*
 * Base data holder for a receipt-related web service request. The constructor takes customer
 * number, login and receipt, then derives the amount including VAT, the receipt creation date and
 * the invoice number from the receipt. Subclasses add request-specific values, and the request
 * factory reads these getters to fill the common document fields.
 */
package ch.local.crm.server.services.ws.consumer;

import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.LoginType;
import ch.local.crm.server.persistence.orm.BsiXExtReceipt;

import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.scout.commons.NumberUtility;

public abstract class AbacusWsBean {

  /**
   * Fixed currency and document mode that the factory writes into every base request.
   */
  public static final String CURRENCY = "CHF";
  public static final String SAVE_OR_UPDATE_MODE = "SAVE";

  private String m_receiptType;
  private long m_customerNo;
  private long m_invoiceNo;
  private Date m_eventCreateReceipt;
  private BigDecimal m_amountInclVat;
  private LoginType m_loginType;
  private BsiXExtReceipt m_receipt;

  /**
   * The receipt must not be null: it is stored before fillBaseAbacusWsBean runs, and that method
   * reads it at once.
   */
  public AbacusWsBean(long customerNo, LoginType loginType, BsiXExtReceipt receipt, String receiptType) {
    m_receiptType = receiptType;
    m_customerNo = customerNo;
    m_loginType = loginType;
    m_receipt = receipt;
    fillBaseAbacusWsBean();
  }

  /**
   * Copies the derived values once; replacing the receipt later through setReceipt does not
   * refresh the amount, date or invoice number.
   */
  private void fillBaseAbacusWsBean() {
    setAmountInclVat(m_receipt.getAmountInclVat());
    setEventCreateReceipt(m_receipt.getEvtCreateReceipt());
    setInvoiceNo(NumberUtility.parseLong(m_receipt.getInvoiceNo()));
  }

  public BsiXExtReceipt getReceipt() {
    return m_receipt;
  }

  public void setReceipt(BsiXExtReceipt receipt) {
    m_receipt = receipt;
  }

  public LoginType getLoginType() {
    return m_loginType;
  }

  public void setLoginType(LoginType loginType) {
    m_loginType = loginType;
  }

  public String getReceiptType() {
    return m_receiptType;
  }

  public void setReceiptType(String receiptType) {
    m_receiptType = receiptType;
  }

  public long getCustomerNo() {
    return m_customerNo;
  }

  public void setCustomerNo(long customerNo) {
    m_customerNo = customerNo;
  }

  public long getInvoiceNo() {
    return m_invoiceNo;
  }

  public void setInvoiceNo(long invoiceNo) {
    m_invoiceNo = invoiceNo;
  }

  public Date getEventCreateReceipt() {
    return m_eventCreateReceipt;
  }

  public void setEventCreateReceipt(Date eventCreateReceipt) {
    m_eventCreateReceipt = eventCreateReceipt;
  }

  public BigDecimal getAmountInclVat() {
    return m_amountInclVat;
  }

  public void setAmountInclVat(BigDecimal amountInclVat) {
    m_amountInclVat = amountInclVat;
  }

}
