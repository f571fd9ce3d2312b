/*
 * Extends the BsiPerson entity with extra person columns: Uid values for advisory status, area,
 * region, sub-region and mother tongue, plus a complex number, partner name, inactivity date and a
 * hidden flag. Values live in the inherited named property slots reached through getPropertyImpl
 * and setPropertyImpl. The class adds two database indexes and declares a lazy link to
 * BsiXPersonType rows that is never written through.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Rows of this subclass carry discriminator 2000; X_COMPLEX_NO gets a unique index, so two persons
 * cannot share one non-empty complex number.
 */
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_PERSONX8", columnNames = { "X_IS_HIDDEN" }),
    @DatabaseIndex(name = "BSI_X_PERSONX9", columnNames = { "X_COMPLEX_NO" }, unique = true) })
@Entity
public class BsiXPerson extends BsiPerson implements IBsiXPerson {
  private static final long serialVersionUID = 1L;
  
  // Each Uid property uses a named custom Hibernate type, and area, region and sub-region share
  // the same type name; all five Uid columns are mandatory.
  @Override
  @Type(type = "Uid_117398")
  @Column(name = "X_ADVISORY_STATUS_UID", nullable = false)
  public Uid getAdvisoryStatusUid() {
    return (Uid) getPropertyImpl("advisoryStatusUid");
  }
  
  @Override
  public void setAdvisoryStatusUid(Uid advisoryStatusUid) {
    setPropertyImpl("advisoryStatusUid", advisoryStatusUid);
  }
  
  @Override
  @Type(type = "Uid_103294")
  @Column(name = "X_AREA_UID", nullable = false)
  public Uid getAreaUid() {
    return (Uid) getPropertyImpl("areaUid");
  }
  
  @Override
  public void setAreaUid(Uid areaUid) {
    setPropertyImpl("areaUid", areaUid);
  }
  
  @Override
  @Column(name = "X_COMPLEX_NO", length = 60)
  public String getComplexNo() {
    return (String) getPropertyImpl("complexNo");
  }
  
  @Override
  public void setComplexNo(String complexNo) {
    setPropertyImpl("complexNo", complexNo);
  }
  
  // Only the date part is stored, so any time of day in the Date is dropped.
  @Override
  @Column(name = "X_EVT_INACTIVE")
  @Temporal(TemporalType.DATE)
  public Date getEvtInactive() {
    return (Date) getPropertyImpl("evtInactive");
  }
  
  @Override
  public void setEvtInactive(Date evtInactive) {
    setPropertyImpl("evtInactive", evtInactive);
  }
  
  // Stored as a one-digit number in X_IS_HIDDEN, which is indexed and may not be null.
  @Override
  @Column(name = "X_IS_HIDDEN", nullable = false, precision = 1, scale = 0)
  public boolean isHidden() {
    // An unset slot yields false instead of failing on unboxing, so a new entity reads as not
    // hidden.
    Boolean value = (Boolean) getPropertyImpl("hidden");
    return (value != null ? value : false);
  }
  
  @Override
  public void setHidden(boolean hidden) {
    // The primitive is boxed to Boolean when stored in the slot.
    setPropertyImpl("hidden", hidden);
  }
  
  @Override
  @Type(type = "Uid_71099")
  @Column(name = "X_MOTHER_TONGUE_UID", nullable = false)
  public Uid getMotherTongueUid() {
    return (Uid) getPropertyImpl("motherTongueUid");
  }
  
  @Override
  public void setMotherTongueUid(Uid motherTongueUid) {
    setPropertyImpl("motherTongueUid", motherTongueUid);
  }
  
  @Override
  @Column(name = "X_PARTNERNAME", length = 120)
  public String getPartnername() {
    return (String) getPropertyImpl("partnername");
  }
  
  @Override
  public void setPartnername(String partnername) {
    setPropertyImpl("partnername", partnername);
  }
  
  @Override
  @Type(type = "Uid_103294")
  @Column(name = "X_REGION_UID", nullable = false)
  public Uid getRegionUid() {
    return (Uid) getPropertyImpl("regionUid");
  }
  
  @Override
  public void setRegionUid(Uid regionUid) {
    setPropertyImpl("regionUid", regionUid);
  }
  
  @Override
  @Type(type = "Uid_103294")
  @Column(name = "X_SUB_REGION_UID", nullable = false)
  public Uid getSubRegionUid() {
    return (Uid) getPropertyImpl("subRegionUid");
  }
  
  @Override
  public void setSubRegionUid(Uid subRegionUid) {
    setPropertyImpl("subRegionUid", subRegionUid);
  }
  
  // Lazy one-to-many link to BsiXPersonType rows with the same PERSON_NR; insertable and updatable
  // are off, so the join column is never written through this association.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private List<BsiXPersonType> getPersonTypesOfPerson() {
    return null;
  }
  
  private void setPersonTypesOfPerson(List<BsiXPersonType> personTypesOfPerson) {
  }
}
