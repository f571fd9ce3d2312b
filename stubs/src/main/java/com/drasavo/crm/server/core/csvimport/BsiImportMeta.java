// Stand-in for the host platform's BsiImportMeta entity: one import of a CSV file: its settings (type, source system, defaults, file format) and the column mapping.
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_IMPORT_META")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
// rows the project's SQL inserts without DTYPE are the project's (2000, BsiXImportMeta)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER, columnDefinition = "NUMBER(10) DEFAULT 2000 NOT NULL")
@DiscriminatorValue("0")
@Entity
public class BsiImportMeta extends AbstractPersistenceEntityWithSingleKey<ImportMetaKey> implements IBsiImportMeta {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "IMPORT_META_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_IMPORT_META_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ImportMetaKey getKey() {
    return (ImportMetaKey) getPropertyImpl(BsiImportMeta_.key);
  }

  @Override
  public void setKey(ImportMetaKey key) {
    setPropertyImpl(BsiImportMeta_.key, key);
  }

  @Column(name = "DISPLAY_NAME", length = 250)
  public String getName() {
    return (String) getPropertyImpl(BsiImportMeta_.name);
  }

  public void setName(String name) {
    setPropertyImpl(BsiImportMeta_.name, name);
  }

  @Type(type = "Uid_997400")
  @Column(name = "TYPE_UID")
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.typeUid);
  }

  public void setTypeUid(Uid typeUid) {
    setPropertyImpl(BsiImportMeta_.typeUid, typeUid);
  }

  @Type(type = "Uid_300229")
  @Column(name = "SYSTEM_UID")
  public Uid getSystemUid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.systemUid);
  }

  public void setSystemUid(Uid systemUid) {
    setPropertyImpl(BsiImportMeta_.systemUid, systemUid);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_LOAD")
  public Date getEvtLoad() {
    return (Date) getPropertyImpl(BsiImportMeta_.evtLoad);
  }

  public void setEvtLoad(Date evtLoad) {
    setPropertyImpl(BsiImportMeta_.evtLoad, evtLoad);
  }

  @Column(name = "FILE_NAME", length = 4000)
  public String getFileName() {
    return (String) getPropertyImpl(BsiImportMeta_.fileName);
  }

  public void setFileName(String fileName) {
    setPropertyImpl(BsiImportMeta_.fileName, fileName);
  }

  @Column(name = "DATE_FORMAT", length = 60)
  public String getDateFormat() {
    return (String) getPropertyImpl(BsiImportMeta_.dateFormat);
  }

  public void setDateFormat(String dateFormat) {
    setPropertyImpl(BsiImportMeta_.dateFormat, dateFormat);
  }

  @Column(name = "DATE_TIME_FORMAT", length = 60)
  public String getDateTimeFormat() {
    return (String) getPropertyImpl(BsiImportMeta_.dateTimeFormat);
  }

  public void setDateTimeFormat(String dateTimeFormat) {
    setPropertyImpl(BsiImportMeta_.dateTimeFormat, dateTimeFormat);
  }

  @Column(name = "DEFAULT_ADVISOR_USER_NR")
  public UserKey getDefaultAdvisorUserKey() {
    return (UserKey) getPropertyImpl(BsiImportMeta_.defaultAdvisorUserKey);
  }

  public void setDefaultAdvisorUserKey(UserKey defaultAdvisorUserKey) {
    setPropertyImpl(BsiImportMeta_.defaultAdvisorUserKey, defaultAdvisorUserKey);
  }

  @Type(type = "Uid_71078")
  @Column(name = "DEFAULT_COUNTRY_UID")
  public Uid getDefaultCountryUid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.defaultCountryUid);
  }

  public void setDefaultCountryUid(Uid defaultCountryUid) {
    setPropertyImpl(BsiImportMeta_.defaultCountryUid, defaultCountryUid);
  }

  @Type(type = "Uid_71099")
  @Column(name = "DEFAULT_LANGUAGE_UID")
  public Uid getDefaultLanguageUid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.defaultLanguageUid);
  }

  public void setDefaultLanguageUid(Uid defaultLanguageUid) {
    setPropertyImpl(BsiImportMeta_.defaultLanguageUid, defaultLanguageUid);
  }

  @Type(type = "Uid_71084")
  @Column(name = "DEFAULT_SALUTATION_UID")
  public Uid getDefaultSalutationUid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.defaultSalutationUid);
  }

  public void setDefaultSalutationUid(Uid defaultSalutationUid) {
    setPropertyImpl(BsiImportMeta_.defaultSalutationUid, defaultSalutationUid);
  }

  @Type(type = "Uid_71085")
  @Column(name = "DEFAULT_FUNCTION_TYPE_UID")
  public Uid getDefaultFunctionTypeUid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.defaultFunctionTypeUid);
  }

  public void setDefaultFunctionTypeUid(Uid defaultFunctionTypeUid) {
    setPropertyImpl(BsiImportMeta_.defaultFunctionTypeUid, defaultFunctionTypeUid);
  }

  @Type(type = "Uid_71189")
  @Column(name = "DEFAULT_FUNCTION_LEVEL_UID")
  public Uid getDefaultFunctionLevelUid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.defaultFunctionLevelUid);
  }

  public void setDefaultFunctionLevelUid(Uid defaultFunctionLevelUid) {
    setPropertyImpl(BsiImportMeta_.defaultFunctionLevelUid, defaultFunctionLevelUid);
  }

  @Type(type = "Uid_111864")
  @Column(name = "DEFAULT_COMPANY_TYPE_UID")
  public Uid getDefaultCompanyTypeUid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.defaultCompanyTypeUid);
  }

  public void setDefaultCompanyTypeUid(Uid defaultCompanyTypeUid) {
    setPropertyImpl(BsiImportMeta_.defaultCompanyTypeUid, defaultCompanyTypeUid);
  }

  @Type(type = "Uid_71070")
  @Column(name = "DEFAULT_RATING_UID")
  public Uid getDefaultRatingUid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.defaultRatingUid);
  }

  public void setDefaultRatingUid(Uid defaultRatingUid) {
    setPropertyImpl(BsiImportMeta_.defaultRatingUid, defaultRatingUid);
  }

  @Type(type = "Uid_71081")
  @Column(name = "DEFAULT_INTEREST_UID")
  public Uid getDefaultInterestUid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.defaultInterestUid);
  }

  public void setDefaultInterestUid(Uid defaultInterestUid) {
    setPropertyImpl(BsiImportMeta_.defaultInterestUid, defaultInterestUid);
  }

  @Column(name = "COLUMN_MAPPING", length = 4000)
  public String getColumnMapping() {
    return (String) getPropertyImpl(BsiImportMeta_.columnMapping);
  }

  public void setColumnMapping(String columnMapping) {
    setPropertyImpl(BsiImportMeta_.columnMapping, columnMapping);
  }

  @Column(name = "FILE_ENCODING", length = 60)
  public String getFileEncoding() {
    return (String) getPropertyImpl(BsiImportMeta_.fileEncoding);
  }

  public void setFileEncoding(String fileEncoding) {
    setPropertyImpl(BsiImportMeta_.fileEncoding, fileEncoding);
  }

  @Column(name = "DECIMAL_SEPARATOR", length = 10)
  public String getDecimalSeparator() {
    return (String) getPropertyImpl(BsiImportMeta_.decimalSeparator);
  }

  public void setDecimalSeparator(String decimalSeparator) {
    setPropertyImpl(BsiImportMeta_.decimalSeparator, decimalSeparator);
  }

  @Column(name = "GROUPING_SEPARATOR", length = 10)
  public String getGroupingSeparator() {
    return (String) getPropertyImpl(BsiImportMeta_.groupingSeparator);
  }

  public void setGroupingSeparator(String groupingSeparator) {
    setPropertyImpl(BsiImportMeta_.groupingSeparator, groupingSeparator);
  }

  @Column(name = "COLUMN_DELIMITER", length = 10)
  public String getColumnDelimiter() {
    return (String) getPropertyImpl(BsiImportMeta_.columnDelimiter);
  }

  public void setColumnDelimiter(String columnDelimiter) {
    setPropertyImpl(BsiImportMeta_.columnDelimiter, columnDelimiter);
  }

  @Column(name = "STRING_QUOTE_CHARACTER", length = 10)
  public String getStringQuoteCharacter() {
    return (String) getPropertyImpl(BsiImportMeta_.stringQuoteCharacter);
  }

  public void setStringQuoteCharacter(String stringQuoteCharacter) {
    setPropertyImpl(BsiImportMeta_.stringQuoteCharacter, stringQuoteCharacter);
  }

  @Column(name = "HEADER_LINES")
  public Long getHeaderLines() {
    return (Long) getPropertyImpl(BsiImportMeta_.headerLines);
  }

  public void setHeaderLines(Long headerLines) {
    setPropertyImpl(BsiImportMeta_.headerLines, headerLines);
  }

  @Column(name = "CSV_IMPORTED")
  public Long getCsvImported() {
    return (Long) getPropertyImpl(BsiImportMeta_.csvImported);
  }

  public void setCsvImported(Long csvImported) {
    setPropertyImpl(BsiImportMeta_.csvImported, csvImported);
  }

  @Column(name = "IS_ACTIVE")
  public boolean isActive() {
    Boolean value = (Boolean) getPropertyImpl(BsiImportMeta_.active);
    return value != null && value;
  }

  public void setActive(boolean active) {
    setPropertyImpl(BsiImportMeta_.active, active);
  }

  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.partitionUid);
  }

  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl(BsiImportMeta_.partitionUid, partitionUid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE0_UID")
  public Uid getAttribute0Uid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.attribute0Uid);
  }

  public void setAttribute0Uid(Uid attribute0Uid) {
    setPropertyImpl(BsiImportMeta_.attribute0Uid, attribute0Uid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE1_UID")
  public Uid getAttribute1Uid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.attribute1Uid);
  }

  public void setAttribute1Uid(Uid attribute1Uid) {
    setPropertyImpl(BsiImportMeta_.attribute1Uid, attribute1Uid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE2_UID")
  public Uid getAttribute2Uid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.attribute2Uid);
  }

  public void setAttribute2Uid(Uid attribute2Uid) {
    setPropertyImpl(BsiImportMeta_.attribute2Uid, attribute2Uid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE3_UID")
  public Uid getAttribute3Uid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.attribute3Uid);
  }

  public void setAttribute3Uid(Uid attribute3Uid) {
    setPropertyImpl(BsiImportMeta_.attribute3Uid, attribute3Uid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE4_UID")
  public Uid getAttribute4Uid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.attribute4Uid);
  }

  public void setAttribute4Uid(Uid attribute4Uid) {
    setPropertyImpl(BsiImportMeta_.attribute4Uid, attribute4Uid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE5_UID")
  public Uid getAttribute5Uid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.attribute5Uid);
  }

  public void setAttribute5Uid(Uid attribute5Uid) {
    setPropertyImpl(BsiImportMeta_.attribute5Uid, attribute5Uid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE6_UID")
  public Uid getAttribute6Uid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.attribute6Uid);
  }

  public void setAttribute6Uid(Uid attribute6Uid) {
    setPropertyImpl(BsiImportMeta_.attribute6Uid, attribute6Uid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE7_UID")
  public Uid getAttribute7Uid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.attribute7Uid);
  }

  public void setAttribute7Uid(Uid attribute7Uid) {
    setPropertyImpl(BsiImportMeta_.attribute7Uid, attribute7Uid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE8_UID")
  public Uid getAttribute8Uid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.attribute8Uid);
  }

  public void setAttribute8Uid(Uid attribute8Uid) {
    setPropertyImpl(BsiImportMeta_.attribute8Uid, attribute8Uid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE9_UID")
  public Uid getAttribute9Uid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.attribute9Uid);
  }

  public void setAttribute9Uid(Uid attribute9Uid) {
    setPropertyImpl(BsiImportMeta_.attribute9Uid, attribute9Uid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE10_UID")
  public Uid getAttribute10Uid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.attribute10Uid);
  }

  public void setAttribute10Uid(Uid attribute10Uid) {
    setPropertyImpl(BsiImportMeta_.attribute10Uid, attribute10Uid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE11_UID")
  public Uid getAttribute11Uid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.attribute11Uid);
  }

  public void setAttribute11Uid(Uid attribute11Uid) {
    setPropertyImpl(BsiImportMeta_.attribute11Uid, attribute11Uid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE12_UID")
  public Uid getAttribute12Uid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.attribute12Uid);
  }

  public void setAttribute12Uid(Uid attribute12Uid) {
    setPropertyImpl(BsiImportMeta_.attribute12Uid, attribute12Uid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE13_UID")
  public Uid getAttribute13Uid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.attribute13Uid);
  }

  public void setAttribute13Uid(Uid attribute13Uid) {
    setPropertyImpl(BsiImportMeta_.attribute13Uid, attribute13Uid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE14_UID")
  public Uid getAttribute14Uid() {
    return (Uid) getPropertyImpl(BsiImportMeta_.attribute14Uid);
  }

  public void setAttribute14Uid(Uid attribute14Uid) {
    setPropertyImpl(BsiImportMeta_.attribute14Uid, attribute14Uid);
  }
}
