/*
 * Persistent subclass of the import person row that adds six string columns for address details:
 * additional line, ONRP number, street with house number, street language, street name and street
 * number. Each getter casts the value stored under its property name in the inherited property
 * store, and each setter writes under the same name. Those keys must stay equal to the constants
 * in BsiXImportPerson_.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.BsiImportPerson;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * Rows with discriminator value 2000 are loaded as this subclass.
 */
@Entity
@DiscriminatorValue("2000")
public class BsiXImportPerson extends BsiImportPerson implements IBsiXImportPerson
{
  private static final long serialVersionUID=1l;

  @Override
  @Column(name="X_ADDITIONAL_LINE1",length=500)
  public String getAdditionalLine1()
  {
    return (String)getPropertyImpl("additionalLine1");
  }

  @Override
  public void setAdditionalLine1(String additionalLine1)
  {
    setPropertyImpl("additionalLine1",additionalLine1);
  }

  /**
   * The ONRP and street number columns are limited to 60 characters, the other four to 500.
   */
  @Override
  @Column(name="X_ONRP_NO",length=60)
  public String getOnrpNo()
  {
    return (String)getPropertyImpl("onrpNo");
  }

  @Override
  public void setOnrpNo(String onrpNo)
  {
    setPropertyImpl("onrpNo",onrpNo);
  }

  @Override
  @Column(name="X_STREET_HOUSE_NO",length=500)
  public String getStreetHouseNo()
  {
    return (String)getPropertyImpl("streetHouseNo");
  }

  @Override
  public void setStreetHouseNo(String streetHouseNo)
  {
    setPropertyImpl("streetHouseNo",streetHouseNo);
  }

  @Override
  @Column(name="X_STREET_LANGUAGE",length=500)
  public String getStreetLanguage()
  {
    return (String)getPropertyImpl("streetLanguage");
  }

  @Override
  public void setStreetLanguage(String streetLanguage)
  {
    setPropertyImpl("streetLanguage",streetLanguage);
  }

  @Override
  @Column(name="X_STREET_NAME",length=500)
  public String getStreetName()
  {
    return (String)getPropertyImpl("streetName");
  }

  @Override
  public void setStreetName(String streetName)
  {
    setPropertyImpl("streetName",streetName);
  }

  /**
   * Street number allows 60 characters here, while BsiXImportData maps a column of the same name
   * with 500.
   */
  @Override
  @Column(name="X_STREET_NO",length=60)
  public String getStreetNo()
  {
    return (String)getPropertyImpl("streetNo");
  }

  @Override
  public void setStreetNo(String streetNo)
  {
    setPropertyImpl("streetNo",streetNo);
  }
}
