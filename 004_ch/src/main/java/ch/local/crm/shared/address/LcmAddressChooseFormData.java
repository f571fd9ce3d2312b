/*
 * Carries the chosen company or person key and one table row per postal address. The getters find
 * each field by its class through getFieldByClass. addRow narrows the superclass row to
 * AddressTableRowData by a cast, which holds only when the table creates rows of that type.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Form data of the choice of a postal address of a company or person: one row per address.
 */
public class LcmAddressChooseFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public AddressTable getAddressTable() {
    return getFieldByClass(AddressTable.class);
  }

  /**
   * Value field carrying a CompanyKey. Nothing in this class ties it to the Person field.
   */
  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Table of the addresses to choose from. Each row carries the address key, whether it is the
   * default address, a description and the address text.
   */
  public static class AddressTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public AddressTableRowData addRow() {
      return (AddressTableRowData) super.addRow();
    }

    public static class AddressTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private AddressKey m_addressKey;
      /**
       * A primitive boolean, so a new row starts as not default.
       */
      private boolean m_defaultAddress;
      private String m_description;
      private String m_address;

      public AddressKey getAddressKey() {
        return m_addressKey;
      }

      public void setAddressKey(AddressKey addressKey) {
        m_addressKey = addressKey;
      }

      public boolean isDefaultAddress() {
        return m_defaultAddress;
      }

      public void setDefaultAddress(boolean defaultAddress) {
        m_defaultAddress = defaultAddress;
      }

      public String getDescription() {
        return m_description;
      }

      public void setDescription(String description) {
        m_description = description;
      }

      public String getAddress() {
        return m_address;
      }

      public void setAddress(String address) {
        m_address = address;
      }
    }
  }
}
