/*
 * Index fields for a Leistungsuebersicht document, adding the contract number written as VerNr,
 * the same way as the Firmenpraesenz fields.
 */
package ch.local.crm.server.document.windream.xml;

import javax.xml.bind.annotation.XmlTransient;

public class LeistungsuebersichtIndexFields extends AbstractIndexFields {
  private static final String CONTRACT_NO = "VerNr";

  public String getContractNo() {
    return (String) getIndexFields().get(CONTRACT_NO);
  }

  @XmlTransient
  public void setContractNo(String contractNo) {
    getIndexFields().put(CONTRACT_NO, contractNo);
  }
}
