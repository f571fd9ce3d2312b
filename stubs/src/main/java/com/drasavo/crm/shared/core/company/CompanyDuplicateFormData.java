// Stand-in for the host platform's CompanyDuplicateFormData: the companies that may be duplicates of a company being entered.
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class CompanyDuplicateFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public CompanyDuplicateTable getCompanyDuplicateTable() {
    return getFieldByClass(CompanyDuplicateTable.class);
  }

  public static class CompanyDuplicateTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CompanyDuplicateTableRowData addRow() {
      return (CompanyDuplicateTableRowData) super.addRow();
    }

    @Override
    public CompanyDuplicateTableRowData[] getRows() {
      return (CompanyDuplicateTableRowData[]) super.getRows();
    }

    public static class CompanyDuplicateTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private CompanyKey m_id;
      private String m_name;
      private String m_street;
      private String m_zipCode;
      private String m_city;

      public CompanyKey getId() {
        return m_id;
      }

      public void setId(CompanyKey id) {
        m_id = id;
      }

      public String getName() {
        return m_name;
      }

      public void setName(String name) {
        m_name = name;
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
