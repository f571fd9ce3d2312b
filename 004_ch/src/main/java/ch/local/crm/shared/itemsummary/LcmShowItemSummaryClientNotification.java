package ch.local.crm.shared.itemsummary;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

/**
 * Tells the client of a user to show the item summary of a customer (given by its customer number).
 */
public class LcmShowItemSummaryClientNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;

  /**
   * Both values are fixed at construction and neither is checked for null; the customer number is
   * a String, not a key.
   */
  private final String m_customerNo;
  private final String m_userName;

  public LcmShowItemSummaryClientNotification(String customerNo, String userName) {
    m_customerNo = customerNo;
    m_userName = userName;
  }

  public String getCustomerNo() {
    return m_customerNo;
  }

  public String getUserName() {
    return m_userName;
  }
}
