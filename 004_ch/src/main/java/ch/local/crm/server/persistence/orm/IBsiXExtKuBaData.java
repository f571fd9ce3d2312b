/*
 * Maps one row of BSI_X_EXT_KUBA_DATA to a persistence entity interface, whose implementing class
 * is built from the @MetaEntity settings on top of AbstractPersistenceEntityWithSingleKey. The row
 * has no generated key: it is identified by a typed key stored in the JOIN_TYPE_UID and JOIN_NR
 * pair. The remaining columns hold company figures, four starred flags, code values held as Uid
 * and two event dates, all read and written through paired getters and setters.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.external.ILcmExtKubaDataKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance uses the integer DTYPE column, and rows written through this type carry
 * 2000 there, so any other type sharing the table needs a different value. The two indexes cover
 * the date columns EVT_PROSPECT and EVT_IMPORT.
 */
@Table(name = "BSI_X_EXT_KUBA_DATA")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_EXT_KUBA_DATAX1", columnNames = { "EVT_PROSPECT", }),
    @DatabaseIndex(name = "BSI_X_EXT_KUBA_DATAX2", columnNames = { "EVT_IMPORT", })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXExtKuBaData extends IPersistenceEntity<ILcmExtKubaDataKey> {

  // There is no @GeneratedValue, so under JPA the caller must set the key with setKey before the
  // entity is persisted. The parts map by position: typeId goes to JOIN_TYPE_UID and key0 to
  // JOIN_NR. The DynamicDomainRootKey type rebuilds the key object from both non-null columns when
  // reading.
  @Id
  @Columns(columns = {
      @Column(name = "JOIN_TYPE_UID", nullable = false),
      @Column(name = "JOIN_NR", nullable = false) })
  @ColumnPropertyNames({
      "typeId",
      "key0" })
  @Type(type = "DynamicDomainRootKey")
  ILcmExtKubaDataKey getKey();

  void setKey(final ILcmExtKubaDataKey key);

  @Column(name = "FEDERAL_COMPANY_ID", length = 60)
  String getFederalCompanyId();

  void setFederalCompanyId(String federalCompanyId);

  @Column(name = "HR_NO", length = 60)
  String getHrNo();

  void setHrNo(String hrNo);

  // Each Uid column names its own Hibernate type through @Type, which converts between the stored
  // value and a Uid. The column is declared non-null, so a Uid must be set before the row is
  // flushed.
  @Type(type = "Uid_131277")
  @Column(name = "LEGAL_FORM_UID", nullable = false)
  Uid getLegalFormUid();

  void setLegalFormUid(Uid legalFormUid);

  // The starred flags are primitive booleans in one-digit columns, so none of them can express a
  // missing value.
  @Column(name = "IS_PHONE_NUMBER_STARRED", nullable = false, precision = 1, scale = 0)
  boolean isPhoneNumberStarred();

  void setPhoneNumberStarred(boolean phoneNumberStarred);

  @Column(name = "IS_EMAIL_STARRED", nullable = false, precision = 1, scale = 0)
  boolean isEmailStarred();

  void setEmailStarred(boolean emailStarred);

  @Column(name = "IS_FAX_NUMBER_STARRED", nullable = false, precision = 1, scale = 0)
  boolean isFaxNumberStarred();

  void setFaxNumberStarred(boolean faxNumberStarred);

  @Column(name = "IS_URL_STARRED", nullable = false, precision = 1, scale = 0)
  boolean isUrlStarred();

  void setUrlStarred(boolean urlStarred);

  // Founding year and turnover use wrapper types in nullable columns, so null means no figure
  // rather than zero.
  @Column(name = "FOUNDING_YEAR")
  Integer getFoundingYear();

  void setFoundingYear(Integer foundingYear);

  @Column(name = "TURNOVER")
  BigDecimal getTurnover();

  void setTurnover(BigDecimal turnover);

  @Type(type = "Uid_131279")
  @Column(name = "NUMBER_OF_EMPLOYEES_UID", nullable = false)
  Uid getNumberOfEmployeesUid();

  void setNumberOfEmployeesUid(Uid numberOfEmployeesUid);

  // The four NOGA code columns share one Hibernate type, so all four are converted the same way,
  // and each is its own non-null column.
  @Type(type = "Uid_124217")
  @Column(name = "NOGA_CODE1_UID", nullable = false)
  Uid getNogaCode1Uid();

  void setNogaCode1Uid(Uid nogaCode1Uid);

  @Type(type = "Uid_124217")
  @Column(name = "NOGA_CODE2_UID", nullable = false)
  Uid getNogaCode2Uid();

  void setNogaCode2Uid(Uid nogaCode2Uid);

  @Type(type = "Uid_124217")
  @Column(name = "NOGA_CODE3_UID", nullable = false)
  Uid getNogaCode3Uid();

  void setNogaCode3Uid(Uid nogaCode3Uid);

  @Type(type = "Uid_124217")
  @Column(name = "NOGA_CODE4_UID", nullable = false)
  Uid getNogaCode4Uid();

  void setNogaCode4Uid(Uid nogaCode4Uid);

  @Type(type = "Uid_131284")
  @Column(name = "ORGANIZATIONAL_TYPE_UID", nullable = false)
  Uid getOrganizationalTypeUid();

  void setOrganizationalTypeUid(Uid organizationalTypeUid);

  @Type(type = "Uid_135654")
  @Column(name = "COMPANY_TYPE_UID", nullable = false)
  Uid getCompanyTypeUid();

  void setCompanyTypeUid(Uid companyTypeUid);

  @Type(type = "Uid_135655")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  // TemporalType.DATE keeps only the calendar day, so any time of day on the Date is dropped when
  // stored.
  @Column(name = "EVT_PROSPECT")
  @Temporal(TemporalType.DATE)
  Date getEvtProspect();

  void setEvtProspect(Date evtProspect);

  @Column(name = "EVT_IMPORT")
  @Temporal(TemporalType.DATE)
  Date getEvtImport();

  void setEvtImport(Date evtImport);

}
