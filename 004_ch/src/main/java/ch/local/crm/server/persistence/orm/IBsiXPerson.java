/*
 * Extends the core person entity with X_ columns: region, sub-region and area codes, an inactive
 * date, a partner name, advisory status, mother tongue, a hidden flag and a complex number. A
 * one-to-many join from PERSON_NR to IBsiXPersonType rows is published as the personTypesOfPerson
 * property. Indexes are declared on the hidden flag and, as unique, on the complex number.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Type;

/**
 * Person types are matched on PERSON_NR on both sides, so one person can have many IBsiXPersonType
 * rows; no many-to-one joins are added.
 */
@MetaJoins(
    manyToOne = {},
    oneToMany = {
        @MetaOneToMany(
            fromColumn = "PERSON_NR",
            toEntity = IBsiXPersonType.class,
            toColumn = "PERSON_NR",
            property = "personTypesOfPerson")
    }
)
@DiscriminatorValue(value = "2000")
@DatabaseIndexes(indexes = {
                     @DatabaseIndex(name = "BSI_X_PERSONX8", columnNames = "X_IS_HIDDEN"),
                     @DatabaseIndex(name = "BSI_X_PERSONX9", columnNames = "X_COMPLEX_NO", unique = true),
                 })
@MetaEntity(superClass = IBsiPerson.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXPerson extends IBsiPerson {

  // Region, sub-region and area all use the same Uid type, so all three take codes of one code
  // type, and each of them is required.
  @Type(type = "Uid_103294")
  @Column(name = "X_REGION_UID", nullable = false)
  Uid getRegionUid();

  void setRegionUid(Uid regionUid);

  @Type(type = "Uid_103294")
  @Column(name = "X_SUB_REGION_UID", nullable = false)
  Uid getSubRegionUid();

  void setSubRegionUid(Uid subRegionUid);

  @Type(type = "Uid_103294")
  @Column(name = "X_AREA_UID", nullable = false)
  Uid getAreaUid();

  void setAreaUid(Uid areaUid);

  // TemporalType.DATE stores only the calendar date and drops any time of day.
  @Column(name = "X_EVT_INACTIVE")
  @Temporal(TemporalType.DATE)
  Date getEvtInactive();

  void setEvtInactive(Date evtInactive);

  @Column(name = "X_PARTNERNAME", length = 120)
  String getPartnername();

  void setPartnername(String partnername);

  @Type(type = "Uid_117398")
  @Column(name = "X_ADVISORY_STATUS_UID", nullable = false)
  Uid getAdvisoryStatusUid();

  void setAdvisoryStatusUid(Uid statusUid);

  @Type(type = "Uid_71099")
  @Column(name = "X_MOTHER_TONGUE_UID", nullable = false)
  Uid getMotherTongueUid();

  void setMotherTongueUid(Uid motherTongueUid);

  // The flag is stored as a required one-digit number with scale 0, and the index BSI_X_PERSONX8
  // is declared on it.
  @Column(name = "X_IS_HIDDEN", nullable = false, precision = 1, scale = 0)
  boolean isHidden();

  void setHidden(boolean hidden);

  // The unique index BSI_X_PERSONX9 means two persons cannot share the same complex number value.
  @Column(name = "X_COMPLEX_NO", length = 60)
  String getComplexNo();

  void setComplexNo(String complexNo);
}
