// Stand-in for the host platform's BsiImportData entity: one line of an imported CSV file, its values as read (texts and external references) and what the import found for it.
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.person.PersonKey;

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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_IMPORT_DATA")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiImportData extends AbstractPersistenceEntityWithSingleKey<ImportDataKey> implements IBsiImportData {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "IMPORT_DATA_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_IMPORT_DATA_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ImportDataKey getKey() {
    return (ImportDataKey) getPropertyImpl(BsiImportData_.key);
  }

  @Override
  public void setKey(ImportDataKey key) {
    setPropertyImpl(BsiImportData_.key, key);
  }

  @Column(name = "IMPORT_META_NR")
  public ImportMetaKey getImportMetaKey() {
    return (ImportMetaKey) getPropertyImpl(BsiImportData_.importMetaKey);
  }

  public void setImportMetaKey(ImportMetaKey importMetaKey) {
    setPropertyImpl(BsiImportData_.importMetaKey, importMetaKey);
  }

  @Column(name = "LINE_ID")
  public Long getLineId() {
    return (Long) getPropertyImpl(BsiImportData_.lineId);
  }

  public void setLineId(Long lineId) {
    setPropertyImpl(BsiImportData_.lineId, lineId);
  }

  @Column(name = "PERSON_NO", length = 60)
  public String getPersonNo() {
    return (String) getPropertyImpl(BsiImportData_.personNo);
  }

  public void setPersonNo(String personNo) {
    setPropertyImpl(BsiImportData_.personNo, personNo);
  }

  @Column(name = "LAST_NAME", length = 250)
  public String getLastName() {
    return (String) getPropertyImpl(BsiImportData_.lastName);
  }

  public void setLastName(String lastName) {
    setPropertyImpl(BsiImportData_.lastName, lastName);
  }

  @Column(name = "FIRST_NAME", length = 250)
  public String getFirstName() {
    return (String) getPropertyImpl(BsiImportData_.firstName);
  }

  public void setFirstName(String firstName) {
    setPropertyImpl(BsiImportData_.firstName, firstName);
  }

  @Column(name = "ORGANISATION", length = 250)
  public String getOrganisation() {
    return (String) getPropertyImpl(BsiImportData_.organisation);
  }

  public void setOrganisation(String organisation) {
    setPropertyImpl(BsiImportData_.organisation, organisation);
  }

  @Column(name = "TITLE", length = 250)
  public String getTitle() {
    return (String) getPropertyImpl(BsiImportData_.title);
  }

  public void setTitle(String title) {
    setPropertyImpl(BsiImportData_.title, title);
  }

  @Column(name = "POSITION", length = 250)
  public String getPosition() {
    return (String) getPropertyImpl(BsiImportData_.position);
  }

  public void setPosition(String position) {
    setPropertyImpl(BsiImportData_.position, position);
  }

  @Column(name = "TEXT", length = 4000)
  public String getText() {
    return (String) getPropertyImpl(BsiImportData_.text);
  }

  public void setText(String text) {
    setPropertyImpl(BsiImportData_.text, text);
  }

  @Column(name = "ADD_NAME", length = 250)
  public String getAddName() {
    return (String) getPropertyImpl(BsiImportData_.addName);
  }

  public void setAddName(String addName) {
    setPropertyImpl(BsiImportData_.addName, addName);
  }

  @Column(name = "STREET", length = 250)
  public String getStreet() {
    return (String) getPropertyImpl(BsiImportData_.street);
  }

  public void setStreet(String street) {
    setPropertyImpl(BsiImportData_.street, street);
  }

  @Column(name = "PO_BOX", length = 250)
  public String getPoBox() {
    return (String) getPropertyImpl(BsiImportData_.poBox);
  }

  public void setPoBox(String poBox) {
    setPropertyImpl(BsiImportData_.poBox, poBox);
  }

  @Column(name = "PHONE_NO", length = 250)
  public String getPhoneNo() {
    return (String) getPropertyImpl(BsiImportData_.phoneNo);
  }

  public void setPhoneNo(String phoneNo) {
    setPropertyImpl(BsiImportData_.phoneNo, phoneNo);
  }

  @Column(name = "MOBILE_PHONE_NO", length = 250)
  public String getMobilePhoneNo() {
    return (String) getPropertyImpl(BsiImportData_.mobilePhoneNo);
  }

  public void setMobilePhoneNo(String mobilePhoneNo) {
    setPropertyImpl(BsiImportData_.mobilePhoneNo, mobilePhoneNo);
  }

  @Column(name = "FAX_NO", length = 250)
  public String getFaxNo() {
    return (String) getPropertyImpl(BsiImportData_.faxNo);
  }

  public void setFaxNo(String faxNo) {
    setPropertyImpl(BsiImportData_.faxNo, faxNo);
  }

  @Column(name = "EMAIL_ADDRESS", length = 250)
  public String getEmailAddress() {
    return (String) getPropertyImpl(BsiImportData_.emailAddress);
  }

  public void setEmailAddress(String emailAddress) {
    setPropertyImpl(BsiImportData_.emailAddress, emailAddress);
  }

  @Column(name = "FUNCTION_TYPE_REF", length = 250)
  public String getFunctionTypeRef() {
    return (String) getPropertyImpl(BsiImportData_.functionTypeRef);
  }

  public void setFunctionTypeRef(String functionTypeRef) {
    setPropertyImpl(BsiImportData_.functionTypeRef, functionTypeRef);
  }

  @Column(name = "FUNCTION_LEVEL_REF", length = 250)
  public String getFunctionLevelRef() {
    return (String) getPropertyImpl(BsiImportData_.functionLevelRef);
  }

  public void setFunctionLevelRef(String functionLevelRef) {
    setPropertyImpl(BsiImportData_.functionLevelRef, functionLevelRef);
  }

  @Column(name = "LANGUAGE_REF", length = 250)
  public String getLanguageRef() {
    return (String) getPropertyImpl(BsiImportData_.languageRef);
  }

  public void setLanguageRef(String languageRef) {
    setPropertyImpl(BsiImportData_.languageRef, languageRef);
  }

  @Column(name = "SALUTATION_REF", length = 250)
  public String getSalutationRef() {
    return (String) getPropertyImpl(BsiImportData_.salutationRef);
  }

  public void setSalutationRef(String salutationRef) {
    setPropertyImpl(BsiImportData_.salutationRef, salutationRef);
  }

  @Column(name = "INTEREST_REF", length = 250)
  public String getInterestRef() {
    return (String) getPropertyImpl(BsiImportData_.interestRef);
  }

  public void setInterestRef(String interestRef) {
    setPropertyImpl(BsiImportData_.interestRef, interestRef);
  }

  @Column(name = "EVT_BIRTH", length = 60)
  public String getEvtBirth() {
    return (String) getPropertyImpl(BsiImportData_.evtBirth);
  }

  public void setEvtBirth(String evtBirth) {
    setPropertyImpl(BsiImportData_.evtBirth, evtBirth);
  }

  @Column(name = "ZIP_CODE", length = 60)
  public String getZipCode() {
    return (String) getPropertyImpl(BsiImportData_.zipCode);
  }

  public void setZipCode(String zipCode) {
    setPropertyImpl(BsiImportData_.zipCode, zipCode);
  }

  @Column(name = "CITY", length = 250)
  public String getCity() {
    return (String) getPropertyImpl(BsiImportData_.city);
  }

  public void setCity(String city) {
    setPropertyImpl(BsiImportData_.city, city);
  }

  @Column(name = "STATE", length = 250)
  public String getState() {
    return (String) getPropertyImpl(BsiImportData_.state);
  }

  public void setState(String state) {
    setPropertyImpl(BsiImportData_.state, state);
  }

  @Column(name = "COUNTRY_REF", length = 250)
  public String getCountryRef() {
    return (String) getPropertyImpl(BsiImportData_.countryRef);
  }

  public void setCountryRef(String countryRef) {
    setPropertyImpl(BsiImportData_.countryRef, countryRef);
  }

  @Column(name = "WWW", length = 250)
  public String getWww() {
    return (String) getPropertyImpl(BsiImportData_.www);
  }

  public void setWww(String www) {
    setPropertyImpl(BsiImportData_.www, www);
  }

  @Column(name = "COMPANY_NO", length = 60)
  public String getCompanyNo() {
    return (String) getPropertyImpl(BsiImportData_.companyNo);
  }

  public void setCompanyNo(String companyNo) {
    setPropertyImpl(BsiImportData_.companyNo, companyNo);
  }

  @Column(name = "COMPANY_DISPLAY_NAME", length = 250)
  public String getCompanyDisplayName() {
    return (String) getPropertyImpl(BsiImportData_.companyDisplayName);
  }

  public void setCompanyDisplayName(String companyDisplayName) {
    setPropertyImpl(BsiImportData_.companyDisplayName, companyDisplayName);
  }

  @Column(name = "COMPANY_NAME1", length = 250)
  public String getCompanyName1() {
    return (String) getPropertyImpl(BsiImportData_.companyName1);
  }

  public void setCompanyName1(String companyName1) {
    setPropertyImpl(BsiImportData_.companyName1, companyName1);
  }

  @Column(name = "COMPANY_NAME2", length = 250)
  public String getCompanyName2() {
    return (String) getPropertyImpl(BsiImportData_.companyName2);
  }

  public void setCompanyName2(String companyName2) {
    setPropertyImpl(BsiImportData_.companyName2, companyName2);
  }

  @Column(name = "COMPANY_NAME3", length = 250)
  public String getCompanyName3() {
    return (String) getPropertyImpl(BsiImportData_.companyName3);
  }

  public void setCompanyName3(String companyName3) {
    setPropertyImpl(BsiImportData_.companyName3, companyName3);
  }

  @Column(name = "COMPANY_NOTES", length = 4000)
  public String getCompanyNotes() {
    return (String) getPropertyImpl(BsiImportData_.companyNotes);
  }

  public void setCompanyNotes(String companyNotes) {
    setPropertyImpl(BsiImportData_.companyNotes, companyNotes);
  }

  @Column(name = "COMPANY_TYPE_REF", length = 250)
  public String getCompanyTypeRef() {
    return (String) getPropertyImpl(BsiImportData_.companyTypeRef);
  }

  public void setCompanyTypeRef(String companyTypeRef) {
    setPropertyImpl(BsiImportData_.companyTypeRef, companyTypeRef);
  }

  @Column(name = "COMPANY_SEGMENTATION_REF", length = 250)
  public String getCompanySegmentationRef() {
    return (String) getPropertyImpl(BsiImportData_.companySegmentationRef);
  }

  public void setCompanySegmentationRef(String companySegmentationRef) {
    setPropertyImpl(BsiImportData_.companySegmentationRef, companySegmentationRef);
  }

  @Column(name = "COMPANY_RATING_REF", length = 250)
  public String getCompanyRatingRef() {
    return (String) getPropertyImpl(BsiImportData_.companyRatingRef);
  }

  public void setCompanyRatingRef(String companyRatingRef) {
    setPropertyImpl(BsiImportData_.companyRatingRef, companyRatingRef);
  }

  @Column(name = "COMPANY_LANGUAGE_REF", length = 250)
  public String getCompanyLanguageRef() {
    return (String) getPropertyImpl(BsiImportData_.companyLanguageRef);
  }

  public void setCompanyLanguageRef(String companyLanguageRef) {
    setPropertyImpl(BsiImportData_.companyLanguageRef, companyLanguageRef);
  }

  @Column(name = "EXISTING_PERSON_NR")
  public PersonKey getExistingPersonKey() {
    return (PersonKey) getPropertyImpl(BsiImportData_.existingPersonKey);
  }

  public void setExistingPersonKey(PersonKey existingPersonKey) {
    setPropertyImpl(BsiImportData_.existingPersonKey, existingPersonKey);
  }

  @Column(name = "EXISTING_COMPANY_NR")
  public CompanyKey getExistingCompanyKey() {
    return (CompanyKey) getPropertyImpl(BsiImportData_.existingCompanyKey);
  }

  public void setExistingCompanyKey(CompanyKey existingCompanyKey) {
    setPropertyImpl(BsiImportData_.existingCompanyKey, existingCompanyKey);
  }

  @Column(name = "MASTER_COMPANY_IMPORT_DATA_NR")
  public ImportDataKey getMasterCompanyImportDataKey() {
    return (ImportDataKey) getPropertyImpl(BsiImportData_.masterCompanyImportDataKey);
  }

  public void setMasterCompanyImportDataKey(ImportDataKey masterCompanyImportDataKey) {
    setPropertyImpl(BsiImportData_.masterCompanyImportDataKey, masterCompanyImportDataKey);
  }

  @Column(name = "ADD_INFO0", length = 4000)
  public String getAddInfo0() {
    return (String) getPropertyImpl(BsiImportData_.addInfo0);
  }

  public void setAddInfo0(String addInfo0) {
    setPropertyImpl(BsiImportData_.addInfo0, addInfo0);
  }

  @Column(name = "ADD_INFO1", length = 4000)
  public String getAddInfo1() {
    return (String) getPropertyImpl(BsiImportData_.addInfo1);
  }

  public void setAddInfo1(String addInfo1) {
    setPropertyImpl(BsiImportData_.addInfo1, addInfo1);
  }

  @Column(name = "ADD_INFO2", length = 4000)
  public String getAddInfo2() {
    return (String) getPropertyImpl(BsiImportData_.addInfo2);
  }

  public void setAddInfo2(String addInfo2) {
    setPropertyImpl(BsiImportData_.addInfo2, addInfo2);
  }

  @Column(name = "ADD_INFO3", length = 4000)
  public String getAddInfo3() {
    return (String) getPropertyImpl(BsiImportData_.addInfo3);
  }

  public void setAddInfo3(String addInfo3) {
    setPropertyImpl(BsiImportData_.addInfo3, addInfo3);
  }

  @Column(name = "ADD_INFO4", length = 4000)
  public String getAddInfo4() {
    return (String) getPropertyImpl(BsiImportData_.addInfo4);
  }

  public void setAddInfo4(String addInfo4) {
    setPropertyImpl(BsiImportData_.addInfo4, addInfo4);
  }

  @Column(name = "ADD_INFO5", length = 4000)
  public String getAddInfo5() {
    return (String) getPropertyImpl(BsiImportData_.addInfo5);
  }

  public void setAddInfo5(String addInfo5) {
    setPropertyImpl(BsiImportData_.addInfo5, addInfo5);
  }

  @Column(name = "ADD_INFO6", length = 4000)
  public String getAddInfo6() {
    return (String) getPropertyImpl(BsiImportData_.addInfo6);
  }

  public void setAddInfo6(String addInfo6) {
    setPropertyImpl(BsiImportData_.addInfo6, addInfo6);
  }

  @Column(name = "ADD_INFO7", length = 4000)
  public String getAddInfo7() {
    return (String) getPropertyImpl(BsiImportData_.addInfo7);
  }

  public void setAddInfo7(String addInfo7) {
    setPropertyImpl(BsiImportData_.addInfo7, addInfo7);
  }

  @Column(name = "ADD_INFO8", length = 4000)
  public String getAddInfo8() {
    return (String) getPropertyImpl(BsiImportData_.addInfo8);
  }

  public void setAddInfo8(String addInfo8) {
    setPropertyImpl(BsiImportData_.addInfo8, addInfo8);
  }

  @Column(name = "ADD_INFO9", length = 4000)
  public String getAddInfo9() {
    return (String) getPropertyImpl(BsiImportData_.addInfo9);
  }

  public void setAddInfo9(String addInfo9) {
    setPropertyImpl(BsiImportData_.addInfo9, addInfo9);
  }

  @Column(name = "ADD_INFO10", length = 4000)
  public String getAddInfo10() {
    return (String) getPropertyImpl(BsiImportData_.addInfo10);
  }

  public void setAddInfo10(String addInfo10) {
    setPropertyImpl(BsiImportData_.addInfo10, addInfo10);
  }

  @Column(name = "ADD_INFO11", length = 4000)
  public String getAddInfo11() {
    return (String) getPropertyImpl(BsiImportData_.addInfo11);
  }

  public void setAddInfo11(String addInfo11) {
    setPropertyImpl(BsiImportData_.addInfo11, addInfo11);
  }

  @Column(name = "ADD_INFO12", length = 4000)
  public String getAddInfo12() {
    return (String) getPropertyImpl(BsiImportData_.addInfo12);
  }

  public void setAddInfo12(String addInfo12) {
    setPropertyImpl(BsiImportData_.addInfo12, addInfo12);
  }

  @Column(name = "ADD_INFO13", length = 4000)
  public String getAddInfo13() {
    return (String) getPropertyImpl(BsiImportData_.addInfo13);
  }

  public void setAddInfo13(String addInfo13) {
    setPropertyImpl(BsiImportData_.addInfo13, addInfo13);
  }

  @Column(name = "ADD_INFO14", length = 4000)
  public String getAddInfo14() {
    return (String) getPropertyImpl(BsiImportData_.addInfo14);
  }

  public void setAddInfo14(String addInfo14) {
    setPropertyImpl(BsiImportData_.addInfo14, addInfo14);
  }

  /**
   * Only makes the path joinImportMeta (the import of the line) usable in queries; IMPORT_META_NR is written through importMetaKey.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "IMPORT_META_NR", referencedColumnName = "IMPORT_META_NR", insertable = false, updatable = false)
  private BsiImportMeta getJoinImportMeta() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinImportMeta(BsiImportMeta joinImportMeta) {
  }

  /**
   * The import of the line.
   */
  @Transient
  public BsiImportMeta getBsiImportMeta() {
    return JPA.get(BsiImportMeta.class, getImportMetaKey());
  }
}
