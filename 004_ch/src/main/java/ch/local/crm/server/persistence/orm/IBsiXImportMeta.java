/*
 * Adds an import timestamp column to the base import meta record, for rows with discriminator
 * 2000.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.IBsiImportMeta;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = IBsiImportMeta.class,
    jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXImportMeta extends IBsiImportMeta {

  /**
   * The column is nullable and stored as TIMESTAMP. Unlike the IBAN creation date it has no meta
   * default, so it stays null unless a caller sets it.
   */
  @Column(name = "X_IMPORT_DATE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getImportDate();

  void setImportDate(Date importDate);

}
