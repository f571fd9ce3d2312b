/*
 * Adds to the base import person record the same six address columns, with the same names and
 * lengths, as the company import extension, so both import types carry matching street data.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.IBsiImportPerson;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = IBsiImportPerson.class,
    jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXImportPerson extends IBsiImportPerson {

  @Column(name = "X_ADDITIONAL_LINE1", length = 500)
  String getAdditionalLine1();
  void setAdditionalLine1(String additionalLine1);

  /**
   * The ONRP and street numbers are text of up to 60 characters, not numeric keys, so no numeric
   * parsing happens at this mapping.
   */
  @Column(name = "X_ONRP_NO", length = 60)
  String getOnrpNo();
  void setOnrpNo(String onrpNo);

  @Column(name = "X_STREET_NO", length = 60)
  String getStreetNo();
  void setStreetNo(String streetNo);

  /**
   * The street house number, name and language take up to 500 characters each, the same as in the
   * company import record.
   */
  @Column(name = "X_STREET_HOUSE_NO", length = 500)
  String getStreetHouseNo();
  void setStreetHouseNo(String streetHouseNo);

  @Column(name = "X_STREET_NAME", length = 500)
  String getStreetName();
  void setStreetName(String streetName);

  @Column(name = "X_STREET_LANGUAGE", length = 500)
  String getStreetLanguage();
  void setStreetLanguage(String streetLanguage);

}
