/*
 * Request data for lifting an overdue block. For it the factory sends an empty blocking code and
 * the receipt's own reminder procedure.
 */
package ch.local.crm.server.services.ws.consumer;

import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.LoginType;
import ch.local.crm.server.persistence.orm.BsiXExtReceipt;

public class AbacusWsCancelOverdueBlockBean extends AbacusWsBean {

  public AbacusWsCancelOverdueBlockBean(long customerNo, LoginType loginType, BsiXExtReceipt receipt, String receiptType) {
    super(customerNo, loginType, receipt, receiptType);
  }
}
