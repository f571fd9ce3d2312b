// Stand-in for the host platform's BsiUcSystem entity: a source system (code of the source system code type) with the CSV import settings last used for it.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_SYSTEM")
@Entity
public class BsiUcSystem extends AbstractPersistenceEntityWithSingleKey<Uid> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Type(type = "Uid_300229")
  @Column(name = "UC_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }


  @Type(type = "Uid_997400")
  @Column(name = "TYPE_UID")
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl("typeUid");
  }

  public void setTypeUid(Uid typeUid) {
    setPropertyImpl("typeUid", typeUid);
  }

  @Column(name = "DATE_FORMAT", length = 60)
  public String getDateFormat() {
    return (String) getPropertyImpl("dateFormat");
  }

  public void setDateFormat(String dateFormat) {
    setPropertyImpl("dateFormat", dateFormat);
  }

  @Column(name = "DATE_TIME_FORMAT", length = 60)
  public String getDateTimeFormat() {
    return (String) getPropertyImpl("dateTimeFormat");
  }

  public void setDateTimeFormat(String dateTimeFormat) {
    setPropertyImpl("dateTimeFormat", dateTimeFormat);
  }

  @Column(name = "DEFAULT_ADVISOR_USER_NR")
  public UserKey getDefaultAdvisorUserKey() {
    return (UserKey) getPropertyImpl("defaultAdvisorUserKey");
  }

  public void setDefaultAdvisorUserKey(UserKey defaultAdvisorUserKey) {
    setPropertyImpl("defaultAdvisorUserKey", defaultAdvisorUserKey);
  }

  @Type(type = "Uid_71078")
  @Column(name = "DEFAULT_COUNTRY_UID")
  public Uid getDefaultCountryUid() {
    return (Uid) getPropertyImpl("defaultCountryUid");
  }

  public void setDefaultCountryUid(Uid defaultCountryUid) {
    setPropertyImpl("defaultCountryUid", defaultCountryUid);
  }

  @Type(type = "Uid_71099")
  @Column(name = "DEFAULT_LANGUAGE_UID")
  public Uid getDefaultLanguageUid() {
    return (Uid) getPropertyImpl("defaultLanguageUid");
  }

  public void setDefaultLanguageUid(Uid defaultLanguageUid) {
    setPropertyImpl("defaultLanguageUid", defaultLanguageUid);
  }

  @Type(type = "Uid_71084")
  @Column(name = "DEFAULT_SALUTATION_UID")
  public Uid getDefaultSalutationUid() {
    return (Uid) getPropertyImpl("defaultSalutationUid");
  }

  public void setDefaultSalutationUid(Uid defaultSalutationUid) {
    setPropertyImpl("defaultSalutationUid", defaultSalutationUid);
  }

  @Type(type = "Uid_71085")
  @Column(name = "DEFAULT_FUNCTION_TYPE_UID")
  public Uid getDefaultFunctionTypeUid() {
    return (Uid) getPropertyImpl("defaultFunctionTypeUid");
  }

  public void setDefaultFunctionTypeUid(Uid defaultFunctionTypeUid) {
    setPropertyImpl("defaultFunctionTypeUid", defaultFunctionTypeUid);
  }

  @Type(type = "Uid_71189")
  @Column(name = "DEFAULT_FUNCTION_LEVEL_UID")
  public Uid getDefaultFunctionLevelUid() {
    return (Uid) getPropertyImpl("defaultFunctionLevelUid");
  }

  public void setDefaultFunctionLevelUid(Uid defaultFunctionLevelUid) {
    setPropertyImpl("defaultFunctionLevelUid", defaultFunctionLevelUid);
  }

  @Type(type = "Uid_111864")
  @Column(name = "DEFAULT_COMPANY_TYPE_UID")
  public Uid getDefaultCompanyTypeUid() {
    return (Uid) getPropertyImpl("defaultCompanyTypeUid");
  }

  public void setDefaultCompanyTypeUid(Uid defaultCompanyTypeUid) {
    setPropertyImpl("defaultCompanyTypeUid", defaultCompanyTypeUid);
  }

  @Type(type = "Uid_71070")
  @Column(name = "DEFAULT_RATING_UID")
  public Uid getDefaultRatingUid() {
    return (Uid) getPropertyImpl("defaultRatingUid");
  }

  public void setDefaultRatingUid(Uid defaultRatingUid) {
    setPropertyImpl("defaultRatingUid", defaultRatingUid);
  }

  @Type(type = "Uid_71081")
  @Column(name = "DEFAULT_INTEREST_UID")
  public Uid getDefaultInterestUid() {
    return (Uid) getPropertyImpl("defaultInterestUid");
  }

  public void setDefaultInterestUid(Uid defaultInterestUid) {
    setPropertyImpl("defaultInterestUid", defaultInterestUid);
  }

  @Column(name = "COLUMN_MAPPING", length = 4000)
  public String getColumnMapping() {
    return (String) getPropertyImpl("columnMapping");
  }

  public void setColumnMapping(String columnMapping) {
    setPropertyImpl("columnMapping", columnMapping);
  }

  @Column(name = "FILE_ENCODING", length = 60)
  public String getFileEncoding() {
    return (String) getPropertyImpl("fileEncoding");
  }

  public void setFileEncoding(String fileEncoding) {
    setPropertyImpl("fileEncoding", fileEncoding);
  }

  @Column(name = "DECIMAL_SEPARATOR", length = 10)
  public String getDecimalSeparator() {
    return (String) getPropertyImpl("decimalSeparator");
  }

  public void setDecimalSeparator(String decimalSeparator) {
    setPropertyImpl("decimalSeparator", decimalSeparator);
  }

  @Column(name = "GROUPING_SEPARATOR", length = 10)
  public String getGroupingSeparator() {
    return (String) getPropertyImpl("groupingSeparator");
  }

  public void setGroupingSeparator(String groupingSeparator) {
    setPropertyImpl("groupingSeparator", groupingSeparator);
  }

  @Column(name = "COLUMN_DELIMITER", length = 10)
  public String getColumnDelimiter() {
    return (String) getPropertyImpl("columnDelimiter");
  }

  public void setColumnDelimiter(String columnDelimiter) {
    setPropertyImpl("columnDelimiter", columnDelimiter);
  }

  @Column(name = "STRING_QUOTE_CHARACTER", length = 10)
  public String getStringQuoteCharacter() {
    return (String) getPropertyImpl("stringQuoteCharacter");
  }

  public void setStringQuoteCharacter(String stringQuoteCharacter) {
    setPropertyImpl("stringQuoteCharacter", stringQuoteCharacter);
  }

  @Column(name = "HEADER_LINES")
  public Integer getHeaderLines() {
    return (Integer) getPropertyImpl("headerLines");
  }

  public void setHeaderLines(Integer headerLines) {
    setPropertyImpl("headerLines", headerLines);
  }
}
