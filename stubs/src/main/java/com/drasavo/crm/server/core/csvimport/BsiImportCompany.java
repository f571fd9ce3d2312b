// Stand-in for the host platform's BsiImportCompany entity: the company part of an import line as checked and mapped (codes and city resolved), ready to be transferred; keyed like its line.
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_IMPORT_COMPANY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiImportCompany extends AbstractPersistenceEntityWithSingleKey<ImportDataKey> implements IBsiImportCompany {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "IMPORT_DATA_NR", nullable = false)
  public ImportDataKey getKey() {
    return (ImportDataKey) getPropertyImpl(BsiImportCompany_.key);
  }

  @Override
  public void setKey(ImportDataKey key) {
    setPropertyImpl(BsiImportCompany_.key, key);
  }

  @Column(name = "IMPORT_META_NR")
  public ImportMetaKey getImportMetaKey() {
    return (ImportMetaKey) getPropertyImpl(BsiImportCompany_.importMetaKey);
  }

  public void setImportMetaKey(ImportMetaKey importMetaKey) {
    setPropertyImpl(BsiImportCompany_.importMetaKey, importMetaKey);
  }

  @Column(name = "COMPANY_NO", length = 60)
  public String getCompanyNo() {
    return (String) getPropertyImpl(BsiImportCompany_.companyNo);
  }

  public void setCompanyNo(String companyNo) {
    setPropertyImpl(BsiImportCompany_.companyNo, companyNo);
  }

  @Column(name = "DISPLAY_NAME", length = 250)
  public String getDisplayName() {
    return (String) getPropertyImpl(BsiImportCompany_.displayName);
  }

  public void setDisplayName(String displayName) {
    setPropertyImpl(BsiImportCompany_.displayName, displayName);
  }

  @Column(name = "NAME1", length = 250)
  public String getName1() {
    return (String) getPropertyImpl(BsiImportCompany_.name1);
  }

  public void setName1(String name1) {
    setPropertyImpl(BsiImportCompany_.name1, name1);
  }

  @Column(name = "NAME2", length = 250)
  public String getName2() {
    return (String) getPropertyImpl(BsiImportCompany_.name2);
  }

  public void setName2(String name2) {
    setPropertyImpl(BsiImportCompany_.name2, name2);
  }

  @Column(name = "NAME3", length = 250)
  public String getName3() {
    return (String) getPropertyImpl(BsiImportCompany_.name3);
  }

  public void setName3(String name3) {
    setPropertyImpl(BsiImportCompany_.name3, name3);
  }

  @Type(type = "Uid_111864")
  @Column(name = "TYPE_UID")
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl(BsiImportCompany_.typeUid);
  }

  public void setTypeUid(Uid typeUid) {
    setPropertyImpl(BsiImportCompany_.typeUid, typeUid);
  }

  @Type(type = "Uid_71070")
  @Column(name = "RATING_UID")
  public Uid getRatingUid() {
    return (Uid) getPropertyImpl(BsiImportCompany_.ratingUid);
  }

  public void setRatingUid(Uid ratingUid) {
    setPropertyImpl(BsiImportCompany_.ratingUid, ratingUid);
  }

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID")
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl(BsiImportCompany_.languageUid);
  }

  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl(BsiImportCompany_.languageUid, languageUid);
  }

  @Type(type = "Uid_111866")
  @Column(name = "SEGMENTATION_UID")
  public Uid getSegmentationUid() {
    return (Uid) getPropertyImpl(BsiImportCompany_.segmentationUid);
  }

  public void setSegmentationUid(Uid segmentationUid) {
    setPropertyImpl(BsiImportCompany_.segmentationUid, segmentationUid);
  }

  @Column(name = "TEXT", length = 4000)
  public String getText() {
    return (String) getPropertyImpl(BsiImportCompany_.text);
  }

  public void setText(String text) {
    setPropertyImpl(BsiImportCompany_.text, text);
  }

  @Column(name = "ADD_NAME", length = 250)
  public String getAddName() {
    return (String) getPropertyImpl(BsiImportCompany_.addName);
  }

  public void setAddName(String addName) {
    setPropertyImpl(BsiImportCompany_.addName, addName);
  }

  @Column(name = "STREET", length = 250)
  public String getStreet() {
    return (String) getPropertyImpl(BsiImportCompany_.street);
  }

  public void setStreet(String street) {
    setPropertyImpl(BsiImportCompany_.street, street);
  }

  @Column(name = "PO_BOX", length = 250)
  public String getPoBox() {
    return (String) getPropertyImpl(BsiImportCompany_.poBox);
  }

  public void setPoBox(String poBox) {
    setPropertyImpl(BsiImportCompany_.poBox, poBox);
  }

  @Column(name = "PHONE_NO", length = 250)
  public String getPhoneNo() {
    return (String) getPropertyImpl(BsiImportCompany_.phoneNo);
  }

  public void setPhoneNo(String phoneNo) {
    setPropertyImpl(BsiImportCompany_.phoneNo, phoneNo);
  }

  @Column(name = "FAX_NO", length = 250)
  public String getFaxNo() {
    return (String) getPropertyImpl(BsiImportCompany_.faxNo);
  }

  public void setFaxNo(String faxNo) {
    setPropertyImpl(BsiImportCompany_.faxNo, faxNo);
  }

  @Column(name = "EMAIL_ADDRESS", length = 250)
  public String getEmailAddress() {
    return (String) getPropertyImpl(BsiImportCompany_.emailAddress);
  }

  public void setEmailAddress(String emailAddress) {
    setPropertyImpl(BsiImportCompany_.emailAddress, emailAddress);
  }

  @Column(name = "WWW", length = 250)
  public String getWww() {
    return (String) getPropertyImpl(BsiImportCompany_.www);
  }

  public void setWww(String www) {
    setPropertyImpl(BsiImportCompany_.www, www);
  }

  @Column(name = "EXISTING_COMPANY_NR")
  public CompanyKey getExistingCompanyKey() {
    return (CompanyKey) getPropertyImpl(BsiImportCompany_.existingCompanyKey);
  }

  public void setExistingCompanyKey(CompanyKey existingCompanyKey) {
    setPropertyImpl(BsiImportCompany_.existingCompanyKey, existingCompanyKey);
  }

  @Column(name = "IS_PROCESSED")
  public boolean isProcessed() {
    Boolean value = (Boolean) getPropertyImpl(BsiImportCompany_.processed);
    return value != null && value;
  }

  public void setProcessed(boolean processed) {
    setPropertyImpl(BsiImportCompany_.processed, processed);
  }

  @Column(name = "CITY_NR")
  public CityKey getCityKey() {
    return (CityKey) getPropertyImpl(BsiImportCompany_.cityKey);
  }

  public void setCityKey(CityKey cityKey) {
    setPropertyImpl(BsiImportCompany_.cityKey, cityKey);
  }

  @Column(name = "ADD_INFO0", length = 4000)
  public String getAddInfo0() {
    return (String) getPropertyImpl(BsiImportCompany_.addInfo0);
  }

  public void setAddInfo0(String addInfo0) {
    setPropertyImpl(BsiImportCompany_.addInfo0, addInfo0);
  }

  @Column(name = "ADD_INFO1", length = 4000)
  public String getAddInfo1() {
    return (String) getPropertyImpl(BsiImportCompany_.addInfo1);
  }

  public void setAddInfo1(String addInfo1) {
    setPropertyImpl(BsiImportCompany_.addInfo1, addInfo1);
  }

  @Column(name = "ADD_INFO2", length = 4000)
  public String getAddInfo2() {
    return (String) getPropertyImpl(BsiImportCompany_.addInfo2);
  }

  public void setAddInfo2(String addInfo2) {
    setPropertyImpl(BsiImportCompany_.addInfo2, addInfo2);
  }

  @Column(name = "ADD_INFO3", length = 4000)
  public String getAddInfo3() {
    return (String) getPropertyImpl(BsiImportCompany_.addInfo3);
  }

  public void setAddInfo3(String addInfo3) {
    setPropertyImpl(BsiImportCompany_.addInfo3, addInfo3);
  }

  @Column(name = "ADD_INFO4", length = 4000)
  public String getAddInfo4() {
    return (String) getPropertyImpl(BsiImportCompany_.addInfo4);
  }

  public void setAddInfo4(String addInfo4) {
    setPropertyImpl(BsiImportCompany_.addInfo4, addInfo4);
  }

  @Column(name = "ADD_INFO5", length = 4000)
  public String getAddInfo5() {
    return (String) getPropertyImpl(BsiImportCompany_.addInfo5);
  }

  public void setAddInfo5(String addInfo5) {
    setPropertyImpl(BsiImportCompany_.addInfo5, addInfo5);
  }

  @Column(name = "ADD_INFO6", length = 4000)
  public String getAddInfo6() {
    return (String) getPropertyImpl(BsiImportCompany_.addInfo6);
  }

  public void setAddInfo6(String addInfo6) {
    setPropertyImpl(BsiImportCompany_.addInfo6, addInfo6);
  }

  @Column(name = "ADD_INFO7", length = 4000)
  public String getAddInfo7() {
    return (String) getPropertyImpl(BsiImportCompany_.addInfo7);
  }

  public void setAddInfo7(String addInfo7) {
    setPropertyImpl(BsiImportCompany_.addInfo7, addInfo7);
  }

  @Column(name = "ADD_INFO8", length = 4000)
  public String getAddInfo8() {
    return (String) getPropertyImpl(BsiImportCompany_.addInfo8);
  }

  public void setAddInfo8(String addInfo8) {
    setPropertyImpl(BsiImportCompany_.addInfo8, addInfo8);
  }

  @Column(name = "ADD_INFO9", length = 4000)
  public String getAddInfo9() {
    return (String) getPropertyImpl(BsiImportCompany_.addInfo9);
  }

  public void setAddInfo9(String addInfo9) {
    setPropertyImpl(BsiImportCompany_.addInfo9, addInfo9);
  }

  @Column(name = "ADD_INFO10", length = 4000)
  public String getAddInfo10() {
    return (String) getPropertyImpl(BsiImportCompany_.addInfo10);
  }

  public void setAddInfo10(String addInfo10) {
    setPropertyImpl(BsiImportCompany_.addInfo10, addInfo10);
  }

  @Column(name = "ADD_INFO11", length = 4000)
  public String getAddInfo11() {
    return (String) getPropertyImpl(BsiImportCompany_.addInfo11);
  }

  public void setAddInfo11(String addInfo11) {
    setPropertyImpl(BsiImportCompany_.addInfo11, addInfo11);
  }

  @Column(name = "ADD_INFO12", length = 4000)
  public String getAddInfo12() {
    return (String) getPropertyImpl(BsiImportCompany_.addInfo12);
  }

  public void setAddInfo12(String addInfo12) {
    setPropertyImpl(BsiImportCompany_.addInfo12, addInfo12);
  }

  @Column(name = "ADD_INFO13", length = 4000)
  public String getAddInfo13() {
    return (String) getPropertyImpl(BsiImportCompany_.addInfo13);
  }

  public void setAddInfo13(String addInfo13) {
    setPropertyImpl(BsiImportCompany_.addInfo13, addInfo13);
  }

  @Column(name = "ADD_INFO14", length = 4000)
  public String getAddInfo14() {
    return (String) getPropertyImpl(BsiImportCompany_.addInfo14);
  }

  public void setAddInfo14(String addInfo14) {
    setPropertyImpl(BsiImportCompany_.addInfo14, addInfo14);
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
