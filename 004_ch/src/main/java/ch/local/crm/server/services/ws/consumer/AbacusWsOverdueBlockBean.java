/*
 * Request data for placing an overdue block: the base fields plus a blocking code, which the
 * factory writes into extended field 11.
 */
package ch.local.crm.server.services.ws.consumer;

import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.LoginType;
import ch.local.crm.server.persistence.orm.BsiXExtReceipt;

public class AbacusWsOverdueBlockBean extends AbacusWsBean {

  /**
   * Reminder procedure sent when placing a block, and the names of two extended string fields:
   * field 11 holds the blocking code and field 13 holds "true" or "false".
   */
  public static final String REMINDER_PROCEDURE_SPER = "SPER";
  public static final String USER_FIELD_11 = "_USERFIELD11";
  public static final String USER_FIELD_13 = "_USERFIELD13";

  private String m_blockingCode;

  public AbacusWsOverdueBlockBean(long customerNo, LoginType loginType, BsiXExtReceipt receipt, String receiptType, String blockingCode) {
    super(customerNo, loginType, receipt, receiptType);
    m_blockingCode = blockingCode;
  }

  public String getBlockingCode() {
    return m_blockingCode;
  }

  public void setBlockingCode(String blockingCode) {
    m_blockingCode = blockingCode;
  }

}
