/*
 * Holds a generated RequestType together with a customer number so both can be passed as one
 * value. It is a plain mutable holder: both fields start null and nothing is validated.
 */
package ch.local.crm.server.services.ws.consumer;

import ch.abacus.abaconnect._2015_00.debi.document.RequestType;

public class LcmRequestType {

  private RequestType m_requestType;
  private String customerNo;

  public RequestType getRequestType() {
    return m_requestType;
  }

  public void setRequestType(RequestType requestType) {
    m_requestType = requestType;
  }

  public String getCustomerNo() {
    return customerNo;
  }

  public void setCustomerNo(String customerNo) {
    this.customerNo = customerNo;
  }
}
