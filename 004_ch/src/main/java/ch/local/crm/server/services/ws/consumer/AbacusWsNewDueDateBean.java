/*
 * Request data for moving a receipt's due date: the base fields plus a new due date, which the
 * factory turns into a date-only payment-term deadline.
 */
package ch.local.crm.server.services.ws.consumer;

import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.LoginType;
import ch.local.crm.server.persistence.orm.BsiXExtReceipt;

import java.util.Date;

public class AbacusWsNewDueDateBean extends AbacusWsBean {

  /**
   * Fixed payment-term type, number and copy flag that the factory writes with every due-date
   * change.
   */
  public static final int PAYMENT_TERM_NR = 0;
  public static final boolean COPY_FROM_TABLE = false;
  public static final String TYPE = "0";

  private Date m_newDueDate;

  public AbacusWsNewDueDateBean(long customerNo, LoginType loginType, BsiXExtReceipt receipt, String receiptType, Date newDueDate) {
    super(customerNo, loginType, receipt, receiptType);
    m_newDueDate = newDueDate;
  }

  public Date getNewDueDate() {
    return m_newDueDate;
  }

  public void setNewDueDate(Date newDueDate) {
    m_newDueDate = newDueDate;
  }

}
