// Stand-in for the host platform's BsiImportPerson entity: the person part of an import line as checked and mapped (codes and city resolved), ready to be transferred; keyed like its line.
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Date;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_IMPORT_PERSON")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiImportPerson extends AbstractPersistenceEntityWithSingleKey<ImportDataKey> implements IBsiImportPerson {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "IMPORT_DATA_NR", nullable = false)
  public ImportDataKey getKey() {
    return (ImportDataKey) getPropertyImpl(BsiImportPerson_.key);
  }

  @Override
  public void setKey(ImportDataKey key) {
    setPropertyImpl(BsiImportPerson_.key, key);
  }

  @Column(name = "IMPORT_META_NR")
  public ImportMetaKey getImportMetaKey() {
    return (ImportMetaKey) getPropertyImpl(BsiImportPerson_.importMetaKey);
  }

  public void setImportMetaKey(ImportMetaKey importMetaKey) {
    setPropertyImpl(BsiImportPerson_.importMetaKey, importMetaKey);
  }

  @Column(name = "COMPANY_IMPORT_DATA_NR")
  public ImportDataKey getCompanyImportDataKey() {
    return (ImportDataKey) getPropertyImpl(BsiImportPerson_.companyImportDataKey);
  }

  public void setCompanyImportDataKey(ImportDataKey companyImportDataKey) {
    setPropertyImpl(BsiImportPerson_.companyImportDataKey, companyImportDataKey);
  }

  @Column(name = "PERSON_NO", length = 60)
  public String getPersonNo() {
    return (String) getPropertyImpl(BsiImportPerson_.personNo);
  }

  public void setPersonNo(String personNo) {
    setPropertyImpl(BsiImportPerson_.personNo, personNo);
  }

  @Column(name = "LAST_NAME", length = 250)
  public String getLastName() {
    return (String) getPropertyImpl(BsiImportPerson_.lastName);
  }

  public void setLastName(String lastName) {
    setPropertyImpl(BsiImportPerson_.lastName, lastName);
  }

  @Column(name = "FIRST_NAME", length = 250)
  public String getFirstName() {
    return (String) getPropertyImpl(BsiImportPerson_.firstName);
  }

  public void setFirstName(String firstName) {
    setPropertyImpl(BsiImportPerson_.firstName, firstName);
  }

  @Column(name = "ORGANISATION", length = 250)
  public String getOrganisation() {
    return (String) getPropertyImpl(BsiImportPerson_.organisation);
  }

  public void setOrganisation(String organisation) {
    setPropertyImpl(BsiImportPerson_.organisation, organisation);
  }

  @Column(name = "TITLE", length = 250)
  public String getTitle() {
    return (String) getPropertyImpl(BsiImportPerson_.title);
  }

  public void setTitle(String title) {
    setPropertyImpl(BsiImportPerson_.title, title);
  }

  @Column(name = "POSITION", length = 250)
  public String getPosition() {
    return (String) getPropertyImpl(BsiImportPerson_.position);
  }

  public void setPosition(String position) {
    setPropertyImpl(BsiImportPerson_.position, position);
  }

  @Column(name = "TEXT", length = 4000)
  public String getText() {
    return (String) getPropertyImpl(BsiImportPerson_.text);
  }

  public void setText(String text) {
    setPropertyImpl(BsiImportPerson_.text, text);
  }

  @Column(name = "ADD_NAME", length = 250)
  public String getAddName() {
    return (String) getPropertyImpl(BsiImportPerson_.addName);
  }

  public void setAddName(String addName) {
    setPropertyImpl(BsiImportPerson_.addName, addName);
  }

  @Column(name = "STREET", length = 250)
  public String getStreet() {
    return (String) getPropertyImpl(BsiImportPerson_.street);
  }

  public void setStreet(String street) {
    setPropertyImpl(BsiImportPerson_.street, street);
  }

  @Column(name = "PO_BOX", length = 250)
  public String getPoBox() {
    return (String) getPropertyImpl(BsiImportPerson_.poBox);
  }

  public void setPoBox(String poBox) {
    setPropertyImpl(BsiImportPerson_.poBox, poBox);
  }

  @Column(name = "PHONE_NO", length = 250)
  public String getPhoneNo() {
    return (String) getPropertyImpl(BsiImportPerson_.phoneNo);
  }

  public void setPhoneNo(String phoneNo) {
    setPropertyImpl(BsiImportPerson_.phoneNo, phoneNo);
  }

  @Column(name = "MOBILE_PHONE_NO", length = 250)
  public String getMobilePhoneNo() {
    return (String) getPropertyImpl(BsiImportPerson_.mobilePhoneNo);
  }

  public void setMobilePhoneNo(String mobilePhoneNo) {
    setPropertyImpl(BsiImportPerson_.mobilePhoneNo, mobilePhoneNo);
  }

  @Column(name = "FAX_NO", length = 250)
  public String getFaxNo() {
    return (String) getPropertyImpl(BsiImportPerson_.faxNo);
  }

  public void setFaxNo(String faxNo) {
    setPropertyImpl(BsiImportPerson_.faxNo, faxNo);
  }

  @Column(name = "EMAIL_ADDRESS", length = 250)
  public String getEmailAddress() {
    return (String) getPropertyImpl(BsiImportPerson_.emailAddress);
  }

  public void setEmailAddress(String emailAddress) {
    setPropertyImpl(BsiImportPerson_.emailAddress, emailAddress);
  }

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID")
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl(BsiImportPerson_.languageUid);
  }

  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl(BsiImportPerson_.languageUid, languageUid);
  }

  @Type(type = "Uid_71084")
  @Column(name = "SALUTATION_UID")
  public Uid getSalutationUid() {
    return (Uid) getPropertyImpl(BsiImportPerson_.salutationUid);
  }

  public void setSalutationUid(Uid salutationUid) {
    setPropertyImpl(BsiImportPerson_.salutationUid, salutationUid);
  }

  @Type(type = "Uid_71085")
  @Column(name = "FUNCTION_TYPE_UID")
  public Uid getFunctionTypeUid() {
    return (Uid) getPropertyImpl(BsiImportPerson_.functionTypeUid);
  }

  public void setFunctionTypeUid(Uid functionTypeUid) {
    setPropertyImpl(BsiImportPerson_.functionTypeUid, functionTypeUid);
  }

  @Type(type = "Uid_71189")
  @Column(name = "FUNCTION_LEVEL_UID")
  public Uid getFunctionLevelUid() {
    return (Uid) getPropertyImpl(BsiImportPerson_.functionLevelUid);
  }

  public void setFunctionLevelUid(Uid functionLevelUid) {
    setPropertyImpl(BsiImportPerson_.functionLevelUid, functionLevelUid);
  }

  @Type(type = "Uid_71081")
  @Column(name = "INTEREST_UID")
  public Uid getInterestUid() {
    return (Uid) getPropertyImpl(BsiImportPerson_.interestUid);
  }

  public void setInterestUid(Uid interestUid) {
    setPropertyImpl(BsiImportPerson_.interestUid, interestUid);
  }

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_BIRTH")
  public Date getEvtBirth() {
    return (Date) getPropertyImpl(BsiImportPerson_.evtBirth);
  }

  public void setEvtBirth(Date evtBirth) {
    setPropertyImpl(BsiImportPerson_.evtBirth, evtBirth);
  }

  @Column(name = "CITY_NR")
  public CityKey getCityKey() {
    return (CityKey) getPropertyImpl(BsiImportPerson_.cityKey);
  }

  public void setCityKey(CityKey cityKey) {
    setPropertyImpl(BsiImportPerson_.cityKey, cityKey);
  }

  @Column(name = "EXISTING_PERSON_NR")
  public PersonKey getExistingPersonKey() {
    return (PersonKey) getPropertyImpl(BsiImportPerson_.existingPersonKey);
  }

  public void setExistingPersonKey(PersonKey existingPersonKey) {
    setPropertyImpl(BsiImportPerson_.existingPersonKey, existingPersonKey);
  }

  @Column(name = "ADD_INFO0", length = 4000)
  public String getAddInfo0() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo0);
  }

  public void setAddInfo0(String addInfo0) {
    setPropertyImpl(BsiImportPerson_.addInfo0, addInfo0);
  }

  @Column(name = "ADD_INFO1", length = 4000)
  public String getAddInfo1() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo1);
  }

  public void setAddInfo1(String addInfo1) {
    setPropertyImpl(BsiImportPerson_.addInfo1, addInfo1);
  }

  @Column(name = "ADD_INFO2", length = 4000)
  public String getAddInfo2() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo2);
  }

  public void setAddInfo2(String addInfo2) {
    setPropertyImpl(BsiImportPerson_.addInfo2, addInfo2);
  }

  @Column(name = "ADD_INFO3", length = 4000)
  public String getAddInfo3() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo3);
  }

  public void setAddInfo3(String addInfo3) {
    setPropertyImpl(BsiImportPerson_.addInfo3, addInfo3);
  }

  @Column(name = "ADD_INFO4", length = 4000)
  public String getAddInfo4() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo4);
  }

  public void setAddInfo4(String addInfo4) {
    setPropertyImpl(BsiImportPerson_.addInfo4, addInfo4);
  }

  @Column(name = "ADD_INFO5", length = 4000)
  public String getAddInfo5() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo5);
  }

  public void setAddInfo5(String addInfo5) {
    setPropertyImpl(BsiImportPerson_.addInfo5, addInfo5);
  }

  @Column(name = "ADD_INFO6", length = 4000)
  public String getAddInfo6() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo6);
  }

  public void setAddInfo6(String addInfo6) {
    setPropertyImpl(BsiImportPerson_.addInfo6, addInfo6);
  }

  @Column(name = "ADD_INFO7", length = 4000)
  public String getAddInfo7() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo7);
  }

  public void setAddInfo7(String addInfo7) {
    setPropertyImpl(BsiImportPerson_.addInfo7, addInfo7);
  }

  @Column(name = "ADD_INFO8", length = 4000)
  public String getAddInfo8() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo8);
  }

  public void setAddInfo8(String addInfo8) {
    setPropertyImpl(BsiImportPerson_.addInfo8, addInfo8);
  }

  @Column(name = "ADD_INFO9", length = 4000)
  public String getAddInfo9() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo9);
  }

  public void setAddInfo9(String addInfo9) {
    setPropertyImpl(BsiImportPerson_.addInfo9, addInfo9);
  }

  @Column(name = "ADD_INFO10", length = 4000)
  public String getAddInfo10() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo10);
  }

  public void setAddInfo10(String addInfo10) {
    setPropertyImpl(BsiImportPerson_.addInfo10, addInfo10);
  }

  @Column(name = "ADD_INFO11", length = 4000)
  public String getAddInfo11() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo11);
  }

  public void setAddInfo11(String addInfo11) {
    setPropertyImpl(BsiImportPerson_.addInfo11, addInfo11);
  }

  @Column(name = "ADD_INFO12", length = 4000)
  public String getAddInfo12() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo12);
  }

  public void setAddInfo12(String addInfo12) {
    setPropertyImpl(BsiImportPerson_.addInfo12, addInfo12);
  }

  @Column(name = "ADD_INFO13", length = 4000)
  public String getAddInfo13() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo13);
  }

  public void setAddInfo13(String addInfo13) {
    setPropertyImpl(BsiImportPerson_.addInfo13, addInfo13);
  }

  @Column(name = "ADD_INFO14", length = 4000)
  public String getAddInfo14() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo14);
  }

  public void setAddInfo14(String addInfo14) {
    setPropertyImpl(BsiImportPerson_.addInfo14, addInfo14);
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
}
