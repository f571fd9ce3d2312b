/*
 * Extends the core city entity with extra columns stored on the same rows, which are marked by
 * discriminator value 2000. The added columns cover two short string codes, a municipality key,
 * several code-valued classifications, an active flag, a language code and several date columns.
 * The entity declares seven indexes, two of them on columns not declared here. It also declares a
 * many-to-one join from X_MUNICIPALITY_NR to the municipality entity, with no reverse join and no
 * one-to-many joins.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.address.IBsiXMunicipality;
import ch.local.crm.shared.address.LcmMunicipalityKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.address.IBsiCity;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Type;

@DiscriminatorValue("2000") 
@DatabaseIndexes(indexes={
  @DatabaseIndex(name="BSI_CITYX100", columnNames={"X_ZIP_CODE_6"}), 
  @DatabaseIndex(name="BSI_CITYX101", columnNames={"X_ONRP_NO"}), 
  @DatabaseIndex(name="BSI_CITYX102", columnNames={"X_MUNICIPALITY_NR"}), 
  @DatabaseIndex(name="BSI_CITYX103", columnNames={"X_LOCATION_SIZE_UID"}), 
  @DatabaseIndex(name="BSI_CITYX104", columnNames={"X_DIRECTORY_UID", "X_DISTRIBUTION_AREA_UID"}), 
  @DatabaseIndex(name="BSI_CITYX105", columnNames={"ZIP_CODE"}), 
  @DatabaseIndex(name="BSI_CITYX106", columnNames={"UPPER(CITY)"})
}) 
@MetaJoins(manyToOne={@MetaManyToOne(fromColumn="X_MUNICIPALITY_NR", toEntity=IBsiXMunicipality.class, toColumn="MUNICIPALITY_NR", property="joinMunicipality", requiresReverseJoin=false)}, oneToMany={}) 
@MetaEntity(superClass = IBsiCity.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)

public interface IBsiXCity extends IBsiCity {
  // Both string codes hold up to 60 characters and may be null.
  @Column(name="X_ZIP_CODE_6", length=60) 
  String getZipCode6();
  
  void setZipCode6(String s);
  
  @Column(name="X_ONRP_NO", length=60) 
  String getOnrpNo();
  
  void setOnrpNo(String no);
  
  // The municipality join reads this X_MUNICIPALITY_NR column.
  @Column(name="X_MUNICIPALITY_NR", nullable=false) 
  LcmMunicipalityKey getLcmMunicipalityKey();
  
  // The column is required, so every city row carries a municipality number that the join matches
  // against MUNICIPALITY_NR.
  void setLcmMunicipalityKey(LcmMunicipalityKey key);
  
  @Column(name="X_LOCATION_SIZE_UID", nullable=false) 
  @Type(type="Uid_117628") 
  Uid getLocationSizeUid();
  
  void setLocationSizeUid(Uid uid);
  
  @Column(name="X_DIRECTORY_UID", nullable=false) 
  @Type(type="Uid_108523") 
  Uid getDirectoryUid();
  
  void setDirectoryUid(Uid uid);
  
  @Column(name="X_ZIP_CODE_TYPE_UID", nullable=false) 
  @Type(type="Uid_117441") 
  Uid getZipCodeTypeUid();
  
  void setZipCodeTypeUid(Uid uid);
  
  // Required flag stored in a one-digit numeric column with no decimals.
  @Column(name="X_IS_ACTIVE", nullable=false, precision=1, scale=0) 
  boolean isActive();
  
  void setActive(boolean b);
  
  @Column(name="X_DISTRIBUTION_AREA_UID", nullable=false) 
  @Type(type="Uid_129525") 
  Uid getDistributionAreaUid();
  
  void setDistributionAreaUid(Uid uid);
  
  @Column(name="X_DIRECTORY_LOCATION_UID", nullable=false) 
  @Type(type="Uid_108577") 
  Uid getDirectoryLocationUid();
  
  void setDirectoryLocationUid(Uid uid);
  
  // TemporalType.DATE keeps only the day, so any time of day set in Java is not stored. Both ends
  // of this range may be null.
  @Column(name="X_EVT_CSC_OPEN_FROM") 
  @Temporal(TemporalType.DATE) 
  Date getEvtCscOpenFrom();
  
  void setEvtCscOpenFrom(Date date);
  
  @Column(name="X_EVT_CSC_OPEN_TO") 
  @Temporal(TemporalType.DATE) 
  Date getEvtCscOpenTo();
  
  void setEvtCscOpenTo(Date date);
  
  @Column(name="X_STRUCTURE_SALES_UID", nullable=false) 
  @Type(type="Uid_128562") 
  Uid getStructureSalesUid();
  
  void setStructureSalesUid(Uid uid);
  
  // A start date with no matching end column, and it may be null.
  @Column(name="X_EVT_VALID_FROM") 
  @Temporal(TemporalType.DATE) 
  Date getEvtValidFrom();
  
  void setEvtValidFrom(Date date);
  
  @Column(name="X_LANGUAGE_UID", nullable=false) 
  @Type(type="Uid_71099") 
  Uid getLanguageUid();
  
  void setLanguageUid(Uid uid);
  
  // Declared with precision 1 but no scale, unlike the other flags in this entity.
  @Column(name="X_OFFICAL", nullable=false, precision=1) 
  boolean isOffical();
  
  void setOffical(boolean b);
}
