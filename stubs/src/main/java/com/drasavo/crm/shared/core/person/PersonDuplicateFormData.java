// Stand-in for the host platform's PersonDuplicateFormData: the persons that may be duplicates of a person being entered.
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class PersonDuplicateFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public PersonDuplicateTable getPersonDuplicateTable() {
    return getFieldByClass(PersonDuplicateTable.class);
  }

  public static class PersonDuplicateTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public PersonDuplicateTableRowData addRow() {
      return (PersonDuplicateTableRowData) super.addRow();
    }

    @Override
    public PersonDuplicateTableRowData[] getRows() {
      return (PersonDuplicateTableRowData[]) super.getRows();
    }

    public static class PersonDuplicateTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private PersonKey m_personKey;
      private String m_firstName;
      private String m_lastName;
      private String m_company;
      private String m_street;
      private String m_zipCode;
      private String m_city;

      public PersonKey getPersonKey() {
        return m_personKey;
      }

      public void setPersonKey(PersonKey personKey) {
        m_personKey = personKey;
      }

      public String getFirstName() {
        return m_firstName;
      }

      public void setFirstName(String firstName) {
        m_firstName = firstName;
      }

      public String getLastName() {
        return m_lastName;
      }

      public void setLastName(String lastName) {
        m_lastName = lastName;
      }

      public String getCompany() {
        return m_company;
      }

      public void setCompany(String company) {
        m_company = company;
      }

      public String getStreet() {
        return m_street;
      }

      public void setStreet(String street) {
        m_street = street;
      }

      public String getZipCode() {
        return m_zipCode;
      }

      public void setZipCode(String zipCode) {
        m_zipCode = zipCode;
      }

      public String getCity() {
        return m_city;
      }

      public void setCity(String city) {
        m_city = city;
      }
    }
  }
}
