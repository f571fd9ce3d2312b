/*
 * Index fields for a correspondence document, adding an application id written as ApplikationsID,
 * which WindreamService sets to the object type's doc type.
 */
package ch.local.crm.server.document.windream.xml;

import javax.xml.bind.annotation.XmlTransient;

public class KommunikationsDokumentIndexFields extends AbstractIndexFields {
  private static final String APPLICATION_ID = "ApplikationsID";

  public String getApplicationId() {
    return (String) getIndexFields().get(APPLICATION_ID);
  }

  @XmlTransient
  public void setApplicationId(String applicationId) {
    getIndexFields().put(APPLICATION_ID, applicationId);
  }
}
