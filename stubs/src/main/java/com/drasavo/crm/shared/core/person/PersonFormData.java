// Stand-in for the host platform's PersonFormData: the data of the person form: names, salutation, language, job, birthdate, state, notes, configured attributes, advisors, the companies the person works for and the addresses.
package com.drasavo.crm.shared.core.person;

import java.util.Date;

import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class PersonFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private PersonKey m_personKey;
  private CompanyKey[] m_nonDisplayNameCompanyKeys;
  private AttributeBean[] m_attributeBeans;

  /**
   * The values of the configured attributes of the person.
   */
  public AttributeBean[] getAttributeBeans() {
    return m_attributeBeans;
  }

  public void setAttributeBeans(AttributeBean[] attributeBeans) {
    m_attributeBeans = attributeBeans;
  }

  public Salutation getSalutation() {
    return getFieldByClass(Salutation.class);
  }

  public Title getTitle() {
    return getFieldByClass(Title.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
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

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public IsNoPerson getIsNoPerson() {
    return getFieldByClass(IsNoPerson.class);
  }

  public AdvisorTable getAdvisorTable() {
    return getFieldByClass(AdvisorTable.class);
  }

  public static class Salutation extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Title extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Department extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Function extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Level extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Birthdate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Whether the entry stands for no natural person (e.g. a function mailbox).
   */
  public static class IsNoPerson extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class AdvisorTable extends AbstractAdvisorTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public AdvisorTableRowData[] getRows() {
      return (AdvisorTableRowData[]) super.getRows();
    }

    public static class AdvisorTableRowData extends AbstractAdvisorTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public CompanyKey[] getNonDisplayNameCompanyKeys() {
    return m_nonDisplayNameCompanyKeys;
  }

  public void setNonDisplayNameCompanyKeys(CompanyKey[] nonDisplayNameCompanyKeys) {
    m_nonDisplayNameCompanyKeys = nonDisplayNameCompanyKeys;
  }

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public CompanyTable getCompanyTable() {
    return getFieldByClass(CompanyTable.class);
  }

  public static class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CompanyTableRowData addRow() {
      return (CompanyTableRowData) super.addRow();
    }

    @Override
    public CompanyTableRowData[] getRows() {
      return (CompanyTableRowData[]) super.getRows();
    }

    public static class CompanyTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private CompanyKey m_company;
      private Uid m_role;
      private boolean m_companyActive;

      public CompanyKey getCompany() {
        return m_company;
      }

      public void setCompany(CompanyKey company) {
        m_company = company;
      }

      public Uid getRole() {
        return m_role;
      }

      public void setRole(Uid role) {
        m_role = role;
      }

      public boolean isCompanyActive() {
        return m_companyActive;
      }

      public void setCompanyActive(boolean companyActive) {
        m_companyActive = companyActive;
      }
    }
  }

  public AddressesBox getAddressesBox() {
    return getFieldByClass(AddressesBox.class);
  }

  public static class AddressesBox extends AbstractAddressesBoxData {
    private static final long serialVersionUID = 1L;
  }
}
