// Stand-in for the host platform's CSVImportDataFormData: one line of a CSV import as the check form shows it: the values read, their mapped codes and keys, and the edited values stored for the transfer.
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.List;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

public class CSVImportDataFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Number getNumber() {
    return getFieldByClass(Number.class);
  }

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public Department getDepartment() {
    return getFieldByClass(Department.class);
  }

  public Function getFunction() {
    return getFieldByClass(Function.class);
  }

  public Level getLevel() {
    return getFieldByClass(Level.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public Salutation getSalutation() {
    return getFieldByClass(Salutation.class);
  }

  public Interest getInterest() {
    return getFieldByClass(Interest.class);
  }

  public Title getTitle() {
    return getFieldByClass(Title.class);
  }

  public PositionDescription getPositionDescription() {
    return getFieldByClass(PositionDescription.class);
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  public AdditionalName getAdditionalName() {
    return getFieldByClass(AdditionalName.class);
  }

  public ZipCodeCitySource getZipCodeCitySource() {
    return getFieldByClass(ZipCodeCitySource.class);
  }

  public PoBoxSource getPoBoxSource() {
    return getFieldByClass(PoBoxSource.class);
  }

  public PoBoxEdit getPoBoxEdit() {
    return getFieldByClass(PoBoxEdit.class);
  }

  public StreetNameSource getStreetNameSource() {
    return getFieldByClass(StreetNameSource.class);
  }

  public PhoneSource getPhoneSource() {
    return getFieldByClass(PhoneSource.class);
  }

  public MobileSource getMobileSource() {
    return getFieldByClass(MobileSource.class);
  }

  public FaxSource getFaxSource() {
    return getFieldByClass(FaxSource.class);
  }

  public EmailSource getEmailSource() {
    return getFieldByClass(EmailSource.class);
  }

  public WwwxSource getWwwxSource() {
    return getFieldByClass(WwwxSource.class);
  }

  public EmailEdit getEmailEdit() {
    return getFieldByClass(EmailEdit.class);
  }

  public FaxEdit getFaxEdit() {
    return getFieldByClass(FaxEdit.class);
  }

  public MobileEdit getMobileEdit() {
    return getFieldByClass(MobileEdit.class);
  }

  public PhoneEdit getPhoneEdit() {
    return getFieldByClass(PhoneEdit.class);
  }

  public WwwEdit getWwwEdit() {
    return getFieldByClass(WwwEdit.class);
  }

  public Phone getPhone() {
    return getFieldByClass(Phone.class);
  }

  public Mobile getMobile() {
    return getFieldByClass(Mobile.class);
  }

  public Fax getFax() {
    return getFieldByClass(Fax.class);
  }

  public Email getEmail() {
    return getFieldByClass(Email.class);
  }

  public Www getWww() {
    return getFieldByClass(Www.class);
  }

  public PersonNotes getPersonNotes() {
    return getFieldByClass(PersonNotes.class);
  }

  public CompanyNumber getCompanyNumber() {
    return getFieldByClass(CompanyNumber.class);
  }

  public CompanyShortName getCompanyShortName() {
    return getFieldByClass(CompanyShortName.class);
  }

  public CompanyRating getCompanyRating() {
    return getFieldByClass(CompanyRating.class);
  }

  public CompanyLanguage getCompanyLanguage() {
    return getFieldByClass(CompanyLanguage.class);
  }

  public CompanyType getCompanyType() {
    return getFieldByClass(CompanyType.class);
  }

  public CompanySegmentation getCompanySegmentation() {
    return getFieldByClass(CompanySegmentation.class);
  }

  public CompanyNotes getCompanyNotes() {
    return getFieldByClass(CompanyNotes.class);
  }

  public FunctionSmart getFunctionSmart() {
    return getFieldByClass(FunctionSmart.class);
  }

  public LevelSmart getLevelSmart() {
    return getFieldByClass(LevelSmart.class);
  }

  public LanguageSmart getLanguageSmart() {
    return getFieldByClass(LanguageSmart.class);
  }

  public SalutationSmart getSalutationSmart() {
    return getFieldByClass(SalutationSmart.class);
  }

  public InterestSmart getInterestSmart() {
    return getFieldByClass(InterestSmart.class);
  }

  public CompanyRatingSmart getCompanyRatingSmart() {
    return getFieldByClass(CompanyRatingSmart.class);
  }

  public CompanyLanguageSmart getCompanyLanguageSmart() {
    return getFieldByClass(CompanyLanguageSmart.class);
  }

  public CompanyTypeSmart getCompanyTypeSmart() {
    return getFieldByClass(CompanyTypeSmart.class);
  }

  public CompanySegmentationSmart getCompanySegmentationSmart() {
    return getFieldByClass(CompanySegmentationSmart.class);
  }

  public CompanySmart getCompanySmart() {
    return getFieldByClass(CompanySmart.class);
  }

  public PersonSmart getPersonSmart() {
    return getFieldByClass(PersonSmart.class);
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  public DataKeyProperty getDataKeyProperty() {
    return getPropertyByClass(DataKeyProperty.class);
  }

  public ImportDataKey getDataKey() {
    return getDataKeyProperty().getValue();
  }

  public void setDataKey(ImportDataKey dataKey) {
    getDataKeyProperty().setValue(dataKey);
  }

  public ImportKeyProperty getImportKeyProperty() {
    return getPropertyByClass(ImportKeyProperty.class);
  }

  public ImportMetaKey getImportKey() {
    return getImportKeyProperty().getValue();
  }

  public void setImportKey(ImportMetaKey importKey) {
    getImportKeyProperty().setValue(importKey);
  }

  public MasterCompanyDataKeyProperty getMasterCompanyDataKeyProperty() {
    return getPropertyByClass(MasterCompanyDataKeyProperty.class);
  }

  public ImportDataKey getMasterCompanyDataKey() {
    return getMasterCompanyDataKeyProperty().getValue();
  }

  public void setMasterCompanyDataKey(ImportDataKey masterCompanyDataKey) {
    getMasterCompanyDataKeyProperty().setValue(masterCompanyDataKey);
  }

  public LineProperty getLineProperty() {
    return getPropertyByClass(LineProperty.class);
  }

  public Long getLine() {
    return getLineProperty().getValue();
  }

  public void setLine(Long line) {
    getLineProperty().setValue(line);
  }

  public SystemUidProperty getSystemUidProperty() {
    return getPropertyByClass(SystemUidProperty.class);
  }

  public Uid getSystemUid() {
    return getSystemUidProperty().getValue();
  }

  public void setSystemUid(Uid systemUid) {
    getSystemUidProperty().setValue(systemUid);
  }

  public PersonProperty getPersonProperty() {
    return getPropertyByClass(PersonProperty.class);
  }

  public Boolean getPerson() {
    return getPersonProperty().getValue();
  }

  public void setPerson(Boolean person) {
    getPersonProperty().setValue(person);
  }

  public AttributeBeanProperty getAttributeBeanProperty() {
    return getPropertyByClass(AttributeBeanProperty.class);
  }

  public List<CSVImportDataAttributeBean> getAttributeBean() {
    return getAttributeBeanProperty().getValue();
  }

  public void setAttributeBean(List<CSVImportDataAttributeBean> attributeBean) {
    getAttributeBeanProperty().setValue(attributeBean);
  }

  public AdvisorBeanProperty getAdvisorBeanProperty() {
    return getPropertyByClass(AdvisorBeanProperty.class);
  }

  public List<CSVImportDataAdvisorBean> getAdvisorBean() {
    return getAdvisorBeanProperty().getValue();
  }

  public void setAdvisorBean(List<CSVImportDataAdvisorBean> advisorBean) {
    getAdvisorBeanProperty().setValue(advisorBean);
  }

  public static class Number extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Department extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Function extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Level extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Language extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Salutation extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Interest extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Title extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class PositionDescription extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Birthdate extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class AdditionalName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ZipCodeCitySource extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class PoBoxSource extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class PoBoxEdit extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class StreetNameSource extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class PhoneSource extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class MobileSource extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class FaxSource extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class EmailSource extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class WwwxSource extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class EmailEdit extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class FaxEdit extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class MobileEdit extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class PhoneEdit extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class WwwEdit extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Phone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Mobile extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Fax extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Email extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Www extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonNotes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyRating extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyLanguage extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanySegmentation extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyNotes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class FunctionSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class LevelSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class LanguageSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class SalutationSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class InterestSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyRatingSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyLanguageSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyTypeSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanySegmentationSmart extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanySmart extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonSmart extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The three name lines of the company.
   */
  public static class CompanyName extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public Name1 getName1() {
      return getFieldByClass(Name1.class);
    }

    public Name2 getName2() {
      return getFieldByClass(Name2.class);
    }

    public Name3 getName3() {
      return getFieldByClass(Name3.class);
    }

    public static class Name1 extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }

    public static class Name2 extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }

    public static class Name3 extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }
  }

  public static class DataKeyProperty extends AbstractPropertyData<ImportDataKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ImportKeyProperty extends AbstractPropertyData<ImportMetaKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class MasterCompanyDataKeyProperty extends AbstractPropertyData<ImportDataKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class LineProperty extends AbstractPropertyData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class SystemUidProperty extends AbstractPropertyData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonProperty extends AbstractPropertyData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class AttributeBeanProperty extends AbstractPropertyData<List<CSVImportDataAttributeBean>> {
    private static final long serialVersionUID = 1L;
  }

  public static class AdvisorBeanProperty extends AbstractPropertyData<List<CSVImportDataAdvisorBean>> {
    private static final long serialVersionUID = 1L;
  }
}
