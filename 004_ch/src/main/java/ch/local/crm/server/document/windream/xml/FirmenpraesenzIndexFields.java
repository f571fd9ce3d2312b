/*
 * Index fields for a Firmenpraesenz document, adding the contract number, written as element
 * VerNr, to the common fields.
 */
package ch.local.crm.server.document.windream.xml;

import javax.xml.bind.annotation.XmlTransient;

public class FirmenpraesenzIndexFields extends AbstractIndexFields {
  private static final String CONTRACT_NO = "VerNr";

  public String getContractNo() {
    return (String) getIndexFields().get(CONTRACT_NO);
  }

  @XmlTransient
  public void setContractNo(String contractNo) {
    getIndexFields().put(CONTRACT_NO, contractNo);
  }
}
