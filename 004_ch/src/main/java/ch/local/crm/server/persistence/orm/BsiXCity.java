/*
 * Extends the core city entity with the extra X_ columns of the same table, as the subtype with
 * discriminator value 2000. Each property is held in the inherited property store under a literal
 * name string, so a getter and its setter must use the identical string to see the same value.
 * Boolean properties fall back to false when nothing is stored. Date columns keep only the
 * calendar date.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.address.LcmMunicipalityKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.address.BsiCity;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * Adds single-column indexes on the extra lookup columns and ZIP_CODE, and one index on the
 * directory and distribution area pair. One more index is on the expression UPPER(CITY), which
 * serves queries that compare that same upper-cased expression.
 */
@Entity
@DiscriminatorValue(value = "2000")
@DatabaseIndexes(
    indexes = {
        @DatabaseIndex(name = "BSI_CITYX100", columnNames = "X_ZIP_CODE_6"),
        @DatabaseIndex(name = "BSI_CITYX101", columnNames = "X_ONRP_NO"),
        @DatabaseIndex(name = "BSI_CITYX102", columnNames = "X_MUNICIPALITY_NR"),
        @DatabaseIndex(name = "BSI_CITYX103", columnNames = "X_LOCATION_SIZE_UID"),
        @DatabaseIndex(name = "BSI_CITYX104", columnNames = { "X_DIRECTORY_UID", "X_DISTRIBUTION_AREA_UID" }),
        @DatabaseIndex(name = "BSI_CITYX105", columnNames = "ZIP_CODE"),
        @DatabaseIndex(name = "BSI_CITYX106", columnNames = "UPPER(CITY)")

})public class BsiXCity extends BsiCity implements IBsiXCity {

  /**
   * extension point for the table "BsiCity".
   */
  
  private static final long serialVersionUID = 1L;
  
  @Column(name = "X_IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  @Override
    public boolean isActive() {
    // The store holds a Boolean that may be absent, and unboxing null would throw. A flag that was
    // never set therefore reads as false: a new city is inactive until setActive(true).
    Boolean value = (Boolean) getPropertyImpl("active");
    return value != null ? value : false;
  }

  @Override
    public void setActive(boolean value) {
    // The primitive is autoboxed and stored under the same "active" key that isActive reads.
    setPropertyImpl("active", value);
  }

  // Each Uid column is converted by the Hibernate type named in its @Type annotation. nullable =
  // false declares these columns NOT NULL.
  @Type(type = "Uid_108577")
  @Column(name = "X_DIRECTORY_LOCATION_UID", nullable = false)
  @Override
    public Uid getDirectoryLocationUid() {
    return (Uid) getPropertyImpl("directoryLocationUid");
  }

  @Override
    public void setDirectoryLocationUid(Uid value) {
    setPropertyImpl("directoryLocationUid", value);
  }

  @Type(type = "Uid_108523")
  @Column(name = "X_DIRECTORY_UID", nullable = false)
  @Override
    public Uid getDirectoryUid() {
    return (Uid) getPropertyImpl("directoryUid");
  }

  @Override
    public void setDirectoryUid(Uid value) {
    setPropertyImpl("directoryUid", value);
  }

  @Type(type = "Uid_129525")
  @Column(name = "X_DISTRIBUTION_AREA_UID", nullable = false)
  @Override
    public Uid getDistributionAreaUid() {
    return (Uid) getPropertyImpl("distributionAreaUid");
  }

  @Override
    public void setDistributionAreaUid(Uid value) {
    setPropertyImpl("distributionAreaUid", value);
  }

  // The DATE temporal type keeps only the day. Unlike most columns here, these evt columns allow
  // null, so the getter returns null when unset.
  @Temporal(TemporalType.DATE)
  @Column(name = "X_EVT_CSC_OPEN_FROM")
  @Override
    public Date getEvtCscOpenFrom() {
    return (Date) getPropertyImpl("evtCscOpenFrom");
  }

  @Override
    public void setEvtCscOpenFrom(Date value) {
    setPropertyImpl("evtCscOpenFrom", value);
  }

  @Temporal(TemporalType.DATE)
  @Column(name = "X_EVT_CSC_OPEN_TO")
  @Override
    public Date getEvtCscOpenTo() {
    return (Date) getPropertyImpl("evtCscOpenTo");
  }

  @Override
    public void setEvtCscOpenTo(Date value) {
    setPropertyImpl("evtCscOpenTo", value);
  }

  // Same date-only, nullable mapping as the open range above.
  @Temporal(TemporalType.DATE)
  @Column(name = "X_EVT_VALID_FROM")
  @Override
    public Date getEvtValidFrom() {
    return (Date) getPropertyImpl("evtValidFrom");
  }

  @Override
    public void setEvtValidFrom(Date value) {
    setPropertyImpl("evtValidFrom", value);
  }

  @Type(type = "Uid_71099")
  @Column(name = "X_LANGUAGE_UID", nullable = false)
  @Override
    public Uid getLanguageUid() {
    return (Uid) getPropertyImpl("languageUid");
  }

  @Override
    public void setLanguageUid(Uid value) {
    setPropertyImpl("languageUid", value);
  }

  // Stored as a key object in X_MUNICIPALITY_NR, which has its own index.
  @Column(name = "X_MUNICIPALITY_NR", nullable = false)
  @Override
    public LcmMunicipalityKey getLcmMunicipalityKey() {
    return (LcmMunicipalityKey) getPropertyImpl("lcmMunicipalityKey");
  }

  @Override
    public void setLcmMunicipalityKey(LcmMunicipalityKey value) {
    setPropertyImpl("lcmMunicipalityKey", value);
  }

  @Type(type = "Uid_117628")
  @Column(name = "X_LOCATION_SIZE_UID", nullable = false)
  @Override
    public Uid getLocationSizeUid() {
    return (Uid) getPropertyImpl("locationSizeUid");
  }

  @Override
    public void setLocationSizeUid(Uid value) {
    setPropertyImpl("locationSizeUid", value);
  }

  // Same null-to-false fallback as isActive, for column X_OFFICAL of precision 1.
  @Column(name = "X_OFFICAL", nullable = false, precision = 1)
  @Override
    public boolean isOffical() {
    Boolean value = (Boolean) getPropertyImpl("offical");
    return value != null ? value : false;
  }

  @Override
    public void setOffical(boolean value) {
    setPropertyImpl("offical", value);
  }

  // Text column with a declared length of 60; it is nullable and indexed.
  @Column(name = "X_ONRP_NO", length = 60)
  @Override
    public String getOnrpNo() {
    return (String) getPropertyImpl("onrpNo");
  }

  @Override
    public void setOnrpNo(String value) {
    setPropertyImpl("onrpNo", value);
  }

  @Type(type = "Uid_128562")
  @Column(name = "X_STRUCTURE_SALES_UID", nullable = false)
  @Override
    public Uid getStructureSalesUid() {
    return (Uid) getPropertyImpl("structureSalesUid");
  }

  @Override
    public void setStructureSalesUid(Uid value) {
    setPropertyImpl("structureSalesUid", value);
  }

  // Same declared length of 60 as the ONRP number, and also indexed.
  @Column(name = "X_ZIP_CODE_6", length = 60)
  @Override
    public String getZipCode6() {
    return (String) getPropertyImpl("zipCode6");
  }

  @Override
    public void setZipCode6(String value) {
    setPropertyImpl("zipCode6", value);
  }

  // The last Uid column, converted like the others through its named @Type.
  @Type(type = "Uid_117441")
  @Column(name = "X_ZIP_CODE_TYPE_UID", nullable = false)
  @Override
    public Uid getZipCodeTypeUid() {
    return (Uid) getPropertyImpl("zipCodeTypeUid");
  }

  @Override
    public void setZipCodeTypeUid(Uid value) {
    setPropertyImpl("zipCodeTypeUid", value);
  }

}
