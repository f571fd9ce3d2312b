/*
 * Form data passed between client and service for the mobile customer lead form. The customer is
 * identified by a person key and a company key, kept as plain properties. The displayed values are
 * nested field-data classes that getFieldByClass looks up by class. The two table fields narrow
 * addRow and getRows to their own row types by casting, so the base class has to hold rows of
 * exactly those types.
 */
package ch.local.crm.shared.lead.mobile;

import ch.local.crm.shared.lead.LcmLeadKey;

import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * The data of the mobile customer lead form: the customer, the overview of its primary lead, its leads and phone
 * numbers, and an appointment to record.
 */
public class LcmCustomerLeadFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private PersonKey m_personKey;
  private CompanyKey m_companyKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  /**
   * Each field getter finds its field through getFieldByClass; the nested class is the lookup key,
   * so renaming or moving one of these classes changes which field is found.
   */
  public LeadDescription getLeadDescription() {
    return getFieldByClass(LeadDescription.class);
  }

  public AppointmentDate getAppointmentDate() {
    return getFieldByClass(AppointmentDate.class);
  }

  public AppointmentDuration getAppointmentDuration() {
    return getFieldByClass(AppointmentDuration.class);
  }

  public LeadTableField getLeadTableField() {
    return getFieldByClass(LeadTableField.class);
  }

  public PhoneNumberTable getPhoneNumberTable() {
    return getFieldByClass(PhoneNumberTable.class);
  }

  public static class LeadDescription extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class AppointmentDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The length of the appointment in minutes.
   */
  public static class AppointmentDuration extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public static class LeadTableField extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * Overridden only to narrow the return type; the cast throws ClassCastException if the base
     * class returns a row of another type.
     */
    @Override
    public LeadTableFieldRowData addRow() {
      return (LeadTableFieldRowData) super.addRow();
    }

    @Override
    public LeadTableFieldRowData[] getRows() {
      // Casts the whole array, so it works only if the base class builds an array of this row
      // type, not just one whose elements are of it.
      return (LeadTableFieldRowData[]) super.getRows();
    }

    /**
     * Holds a lead's key and its status Uid next to the keys of three addresses; the setters
     * accept null, so any of them may be missing.
     */
    public static class LeadTableFieldRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private LcmLeadKey m_leadKey;
      private Uid m_statusUid;
      private AddressKey m_postalAddressKey;
      private AddressKey m_phoneAddressKey;
      private AddressKey m_mobileAddressKey;

      public LcmLeadKey getLeadKey() {
        return m_leadKey;
      }

      public void setLeadKey(LcmLeadKey leadKey) {
        m_leadKey = leadKey;
      }

      public Uid getStatusUid() {
        return m_statusUid;
      }

      public void setStatusUid(Uid statusUid) {
        m_statusUid = statusUid;
      }

      public AddressKey getPostalAddressKey() {
        return m_postalAddressKey;
      }

      public void setPostalAddressKey(AddressKey postalAddressKey) {
        m_postalAddressKey = postalAddressKey;
      }

      public AddressKey getPhoneAddressKey() {
        return m_phoneAddressKey;
      }

      public void setPhoneAddressKey(AddressKey phoneAddressKey) {
        m_phoneAddressKey = phoneAddressKey;
      }

      public AddressKey getMobileAddressKey() {
        return m_mobileAddressKey;
      }

      public void setMobileAddressKey(AddressKey mobileAddressKey) {
        m_mobileAddressKey = mobileAddressKey;
      }
    }
  }

  public static class PhoneNumberTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * Overridden only to narrow the return type, with the same cast constraints as in the lead
     * table above.
     */
    @Override
    public PhoneNumberTableRowData addRow() {
      return (PhoneNumberTableRowData) super.addRow();
    }

    @Override
    public PhoneNumberTableRowData[] getRows() {
      return (PhoneNumberTableRowData[]) super.getRows();
    }

    /**
     * Keeps the stored address key next to the address bean, so a row holds both the reference to
     * the address and its content.
     */
    public static class PhoneNumberTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private AddressKey m_addressKey;
      private ElectronicAddressBean m_address;

      public AddressKey getAddressKey() {
        return m_addressKey;
      }

      public void setAddressKey(AddressKey addressKey) {
        m_addressKey = addressKey;
      }

      public ElectronicAddressBean getAddress() {
        return m_address;
      }

      public void setAddress(ElectronicAddressBean address) {
        m_address = address;
      }
    }
  }
}
