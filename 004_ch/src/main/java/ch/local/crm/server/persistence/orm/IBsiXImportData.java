/*
 * Adds a street number and an additional address line to the base import data record, for rows
 * with discriminator 2000.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.IBsiImportData;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = IBsiImportData.class,
    jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXImportData extends IBsiImportData {

  /**
   * Here the street number allows up to 500 characters, while the company and person import
   * records limit X_STREET_NO to 60.
   */
  @Column(name = "X_STREET_NO", length = 500)
  String getStreetNo();
  void setStreetNo(String streetNo);

  @Column(name = "X_ADDITIONAL_LINE1", length = 500)
  String getAdditionalLine1();
  void setAdditionalLine1(String additionalLine1);

}
