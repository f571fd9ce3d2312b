// Stand-in for the host platform's PersonFormData: the data of the person form: names and the companies the person works for.
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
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
