/*
 * Extends the BsiImportCompany entity with six string columns for address import data: an
 * additional line, an ONRP number, the combined street-and-number text, the street language, the
 * street name and the street number. Instances are marked with discriminator value 2000. Each
 * value is stored and read by name through the inherited property methods, so getter and setter
 * must use the same name.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.BsiImportCompany;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@DiscriminatorValue("2000")
@Entity
public class BsiXImportCompany extends BsiImportCompany implements IBsiXImportCompany {

  private static final long serialVersionUID = 1L;

  /**
   * The text columns allow up to 500 characters, while the ONRP and street number columns allow
   * 60.
   */
  @Override
  @Column(name = "X_ADDITIONAL_LINE1", length = 500)
  public String getAdditionalLine1() {
    return (String) getPropertyImpl("additionalLine1");
  }

  @Override
  public void setAdditionalLine1(String additionalLine1) {
    setPropertyImpl("additionalLine1", additionalLine1);
  }

  @Override
  @Column(name = "X_ONRP_NO", length = 60)
  public String getOnrpNo() {
    return (String) getPropertyImpl("onrpNo");
  }

  @Override
  public void setOnrpNo(String onrpNo) {
    setPropertyImpl("onrpNo", onrpNo);
  }

  @Override
  @Column(name = "X_STREET_HOUSE_NO", length = 500)
  public String getStreetHouseNo() {
    return (String) getPropertyImpl("streetHouseNo");
  }

  @Override
  public void setStreetHouseNo(String streetHouseNo) {
    setPropertyImpl("streetHouseNo", streetHouseNo);
  }

  @Override
  @Column(name = "X_STREET_LANGUAGE", length = 500)
  public String getStreetLanguage() {
    return (String) getPropertyImpl("streetLanguage");
  }

  @Override
  public void setStreetLanguage(String streetLanguage) {
    setPropertyImpl("streetLanguage", streetLanguage);
  }

  @Override
  @Column(name = "X_STREET_NAME", length = 500)
  public String getStreetName() {
    return (String) getPropertyImpl("streetName");
  }

  @Override
  public void setStreetName(String streetName) {
    setPropertyImpl("streetName", streetName);
  }

  @Override
  @Column(name = "X_STREET_NO", length = 60)
  public String getStreetNo() {
    return (String) getPropertyImpl("streetNo");
  }

  @Override
  public void setStreetNo(String streetNo) {
    setPropertyImpl("streetNo", streetNo);
  }
}
