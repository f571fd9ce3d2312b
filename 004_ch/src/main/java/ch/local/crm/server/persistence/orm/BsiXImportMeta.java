/*
 * Persistent subclass of the import metadata that adds one import date column, X_IMPORT_DATE, kept
 * in the inherited property store under the key "importDate".
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.BsiImportMeta;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@DiscriminatorValue("2000")
public class BsiXImportMeta extends BsiImportMeta implements IBsiXImportMeta
{
  private static final long serialVersionUID=1l;

  /**
   * TIMESTAMP keeps both the date and the time of day, unlike the DATE columns of the installment
   * entities.
   */
  @Override
  @Temporal(value=TemporalType.TIMESTAMP)
  @Column(name="X_IMPORT_DATE")
  public Date getImportDate()
  {
    return (Date)getPropertyImpl("importDate");
  }

  @Override
  public void setImportDate(Date importDate)
  {
    setPropertyImpl("importDate",importDate);
  }
}
