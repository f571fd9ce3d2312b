/*
 * Maps one row of table BSI_X_EXT_KUBA_DATA to a JPA entity whose values live in the property
 * store of AbstractPersistenceEntityWithSingleKey. Each getter reads with getPropertyImpl and each
 * setter writes with setPropertyImpl under the same string name. The names match the constants in
 * BsiXExtKuBaData_. The mapping annotations sit on the getters, so persistence goes through these
 * accessors and not through Java fields. The table uses single-table inheritance: rows of this
 * class carry DTYPE 2000, and the key is a two-column composite turned into an ILcmExtKubaDataKey
 * by a named Hibernate type.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.ILcmExtKubaDataKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Two separate indexes, X1 on EVT_PROSPECT and X2 on EVT_IMPORT, so a lookup filtering on either
 * date column alone can use its own index.
 */
@Table(name = "BSI_X_EXT_KUBA_DATA")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_EXT_KUBA_DATAX1", columnNames = { "EVT_PROSPECT" }), @DatabaseIndex(name = "BSI_X_EXT_KUBA_DATAX2", columnNames = { "EVT_IMPORT" })})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXExtKuBaData extends AbstractPersistenceEntityWithSingleKey<ILcmExtKubaDataKey> implements IBsiXExtKuBaData {
  private static final long serialVersionUID = 1L;

  // The two NOT NULL columns JOIN_TYPE_UID and JOIN_NR together form the primary key.
  // @ColumnPropertyNames binds them in order to the key parts typeId and key0, the paths exposed
  // as key.typeId and key.key0 in BsiXExtKuBaData_.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "JOIN_TYPE_UID", nullable = false),
      @Column(name = "JOIN_NR", nullable = false)
  })
  @ColumnPropertyNames({"typeId","key0"})
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtKubaDataKey getKey() {
    // The cast assumes that only an ILcmExtKubaDataKey was stored under "key"; any other type
    // stored there throws ClassCastException here.
    return (ILcmExtKubaDataKey)getPropertyImpl("key");

  }
  
  @Override
  public void setKey(ILcmExtKubaDataKey key) {
	  setPropertyImpl("key", key);
  } 
  
  // The named type "Uid_135654" converts between the column value and a Uid; the column is
  // declared non-nullable, so the mapping expects a Uid to be set before the row is written.
  @Override
  @Type(type = "Uid_135654")
  @Column(name = "COMPANY_TYPE_UID", nullable = false)
  public Uid getCompanyTypeUid() {
    return (Uid)getPropertyImpl("companyTypeUid");
  }
  
  @Override
  public void setCompanyTypeUid(Uid companyTypeUid) {
	  setPropertyImpl("companyTypeUid", companyTypeUid);
  } 
  
  // Stored as a one-digit number (precision 1, scale 0). A property never set reads as null, and
  // this getter returns false instead of failing on unboxing; for example, a fresh entity reports
  // false.
  @Override
  @Column(name = "IS_EMAIL_STARRED", nullable = false, precision = 1, scale = 0)
  public boolean isEmailStarred() {
    Boolean value = (Boolean)getPropertyImpl("emailStarred");
    return value != null ? value.booleanValue() : false;
  }
  
  @Override
  public void setEmailStarred(boolean emailStarred) {
	  // The primitive is autoboxed, so this setter never stores null and the getter's null branch
	  // only covers a property that was never set.
	  setPropertyImpl("emailStarred", emailStarred);
  } 
  
  // TemporalType.DATE keeps only the calendar date, so any time of day in the Date is not
  // persisted and reads back without it.
  @Override
  @Column(name = "EVT_IMPORT")
  @Temporal(TemporalType.DATE)
  public Date getEvtImport() {
    return (Date)getPropertyImpl("evtImport");
  }
  
  @Override
  public void setEvtImport(Date evtImport) {
	  setPropertyImpl("evtImport", evtImport);
  } 
  
  @Override
  @Column(name = "EVT_PROSPECT")
  @Temporal(TemporalType.DATE)
  public Date getEvtProspect() {
    return (Date)getPropertyImpl("evtProspect");
  }
  
  @Override
  public void setEvtProspect(Date evtProspect) {
	  setPropertyImpl("evtProspect", evtProspect);
  } 
  
  @Override
  @Column(name = "IS_FAX_NUMBER_STARRED", nullable = false, precision = 1, scale = 0)
  public boolean isFaxNumberStarred() {
    Boolean value = (Boolean)getPropertyImpl("faxNumberStarred");
    return value != null ? value.booleanValue() : false;
  }
  
  @Override
  public void setFaxNumberStarred(boolean faxNumberStarred) {
	  setPropertyImpl("faxNumberStarred", faxNumberStarred);
  } 
  
  // Column sized at 60 characters; no length check is done in this setter.
  @Override
  @Column(name = "FEDERAL_COMPANY_ID", length = 60)
  public String getFederalCompanyId() {
    return (String)getPropertyImpl("federalCompanyId");
  }
  
  @Override
  public void setFederalCompanyId(String federalCompanyId) {
	  setPropertyImpl("federalCompanyId", federalCompanyId);
  } 
  
  // Nullable Integer, so null stands for a value that was never set, unlike the boolean flags that
  // default to false.
  @Override
  @Column(name = "FOUNDING_YEAR")
  public Integer getFoundingYear() {
    return (Integer)getPropertyImpl("foundingYear");
  }
  
  @Override
  public void setFoundingYear(Integer foundingYear) {
	  setPropertyImpl("foundingYear", foundingYear);
  } 
  
  @Override
  @Column(name = "HR_NO", length = 60)
  public String getHrNo() {
    return (String)getPropertyImpl("hrNo");
  }
  
  @Override
  public void setHrNo(String hrNo) {
	  setPropertyImpl("hrNo", hrNo);
  } 
  
  @Override
  @Type(type = "Uid_131277")
  @Column(name = "LEGAL_FORM_UID", nullable = false)
  public Uid getLegalFormUid() {
    return (Uid)getPropertyImpl("legalFormUid");
  }
  
  @Override
  public void setLegalFormUid(Uid legalFormUid) {
	  setPropertyImpl("legalFormUid", legalFormUid);
  } 
  
  // The four NOGA_CODE columns share the named type "Uid_124217", so all four use the same Uid
  // conversion; each is declared non-nullable on its own.
  @Override
  @Type(type = "Uid_124217")
  @Column(name = "NOGA_CODE1_UID", nullable = false)
  public Uid getNogaCode1Uid() {
    return (Uid)getPropertyImpl("nogaCode1Uid");
  }
  
  @Override
  public void setNogaCode1Uid(Uid nogaCode1Uid) {
	  setPropertyImpl("nogaCode1Uid", nogaCode1Uid);
  } 
  
  @Override
  @Type(type = "Uid_124217")
  @Column(name = "NOGA_CODE2_UID", nullable = false)
  public Uid getNogaCode2Uid() {
    return (Uid)getPropertyImpl("nogaCode2Uid");
  }
  
  @Override
  public void setNogaCode2Uid(Uid nogaCode2Uid) {
	  setPropertyImpl("nogaCode2Uid", nogaCode2Uid);
  } 
  
  @Override
  @Type(type = "Uid_124217")
  @Column(name = "NOGA_CODE3_UID", nullable = false)
  public Uid getNogaCode3Uid() {
    return (Uid)getPropertyImpl("nogaCode3Uid");
  }
  
  @Override
  public void setNogaCode3Uid(Uid nogaCode3Uid) {
	  setPropertyImpl("nogaCode3Uid", nogaCode3Uid);
  } 
  
  @Override
  @Type(type = "Uid_124217")
  @Column(name = "NOGA_CODE4_UID", nullable = false)
  public Uid getNogaCode4Uid() {
    return (Uid)getPropertyImpl("nogaCode4Uid");
  }
  
  @Override
  public void setNogaCode4Uid(Uid nogaCode4Uid) {
	  setPropertyImpl("nogaCode4Uid", nogaCode4Uid);
  } 
  
  // Same Uid pattern as the other code columns, with its own named type "Uid_131279".
  @Override
  @Type(type = "Uid_131279")
  @Column(name = "NUMBER_OF_EMPLOYEES_UID", nullable = false)
  public Uid getNumberOfEmployeesUid() {
    return (Uid)getPropertyImpl("numberOfEmployeesUid");
  }
  
  @Override
  public void setNumberOfEmployeesUid(Uid numberOfEmployeesUid) {
	  setPropertyImpl("numberOfEmployeesUid", numberOfEmployeesUid);
  } 
  
  @Override
  @Type(type = "Uid_131284")
  @Column(name = "ORGANIZATIONAL_TYPE_UID", nullable = false)
  public Uid getOrganizationalTypeUid() {
    return (Uid)getPropertyImpl("organizationalTypeUid");
  }
  
  @Override
  public void setOrganizationalTypeUid(Uid organizationalTypeUid) {
	  setPropertyImpl("organizationalTypeUid", organizationalTypeUid);
  } 
  
  @Override
  @Column(name = "IS_PHONE_NUMBER_STARRED", nullable = false, precision = 1, scale = 0)
  public boolean isPhoneNumberStarred() {
    Boolean value = (Boolean)getPropertyImpl("phoneNumberStarred");
    return value != null ? value.booleanValue() : false;
  }
  
  @Override
  public void setPhoneNumberStarred(boolean phoneNumberStarred) {
	  setPropertyImpl("phoneNumberStarred", phoneNumberStarred);
  } 
  
  @Override
  @Type(type = "Uid_135655")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid)getPropertyImpl("statusUid");
  }
  
  @Override
  public void setStatusUid(Uid statusUid) {
	  setPropertyImpl("statusUid", statusUid);
  } 
  
  // No precision or scale is given, so the column's numeric limits come from the provider's and
  // database's defaults, not from this mapping.
  @Override
  @Column(name = "TURNOVER")
  public BigDecimal getTurnover() {
    return (BigDecimal)getPropertyImpl("turnover");
  }
  
  @Override
  public void setTurnover(BigDecimal turnover) {
	  setPropertyImpl("turnover", turnover);
  } 
  
  @Override
  @Column(name = "IS_URL_STARRED", nullable = false, precision = 1, scale = 0)
  public boolean isUrlStarred() {
    Boolean value = (Boolean)getPropertyImpl("urlStarred");
    return value != null ? value.booleanValue() : false;
  }
  
  @Override
  public void setUrlStarred(boolean urlStarred) {
	  setPropertyImpl("urlStarred", urlStarred);
  } 
  
}
