/*
 * Persistent subclass of the import data row that adds two string columns, X_ADDITIONAL_LINE1 and
 * X_STREET_NO, each up to 500 characters. Getters cast and setters store values in the inherited
 * property store, under keys equal to the constants in BsiXImportData_.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.BsiImportData;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * Rows with discriminator value 2000 are the ones the persistence layer loads as this subclass.
 */
@Entity
@DiscriminatorValue("2000")
public class BsiXImportData extends BsiImportData implements IBsiXImportData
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

  @Override
  @Column(name="X_STREET_NO",length=500) 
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
