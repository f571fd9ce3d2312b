/*
 * Extends the import company record with columns for an additional address line, an ONRP number
 * and street details. The base import entity is given as the meta superclass. Rows of this subtype
 * carry discriminator 2000.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.IBsiImportCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = IBsiImportCompany.class,
    jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXImportCompany extends IBsiImportCompany {

  @Column(name = "X_ADDITIONAL_LINE1", length = 500)
  String getAdditionalLine1();
  void setAdditionalLine1(String additionalLine1);

  /**
   * The ONRP and street numbers are text of up to 60 characters rather than numeric keys, so no
   * numeric parsing happens at this mapping.
   */
  @Column(name = "X_ONRP_NO", length = 60)
  String getOnrpNo();
  void setOnrpNo(String onrpNo);

  @Column(name = "X_STREET_NO", length = 60)
  String getStreetNo();
  void setStreetNo(String streetNo);

  /**
   * The street house number, name and language allow up to 500 characters each, far more than
   * HOUSE_NO allows in the house number table.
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
