// Stand-in for the host platform's SoftPhoneFormData: the data of the soft phone form (the numbers of the calls, the phone book search, the persons and companies of the active calls).
package com.drasavo.crm.shared.core.cti;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class SoftPhoneFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public PhoneNoIn getPhoneNoIn() {
    return getFieldByClass(PhoneNoIn.class);
  }

  public PhoneNoOut getPhoneNoOut() {
    return getFieldByClass(PhoneNoOut.class);
  }

  public PhoneBookBox getPhoneBookBox() {
    return getFieldByClass(PhoneBookBox.class);
  }

  public ActiveCallInTable getActiveCallInTable() {
    return getFieldByClass(ActiveCallInTable.class);
  }

  public ActiveCallOutTable getActiveCallOutTable() {
    return getFieldByClass(ActiveCallOutTable.class);
  }

  /**
   * The number of the incoming call.
   */
  public static class PhoneNoIn extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The number of the outgoing call.
   */
  public static class PhoneNoOut extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The phone book search: a person (key or name) or a company.
   */
  public static class PhoneBookBox extends AbstractFormFieldData {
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

    public Person getPerson() {
      return getFieldByClass(Person.class);
    }

    public Company getCompany() {
      return getFieldByClass(Company.class);
    }

    /**
     * The company name searched for.
     */
    public static class Company extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }

    /**
     * The name searched for.
     */
    public static class Person extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }
  }

  public static class ActiveCallInTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ActiveCallInTableRowData addRow() {
      return (ActiveCallInTableRowData) super.addRow();
    }

    @Override
    public ActiveCallInTableRowData[] getRows() {
      return (ActiveCallInTableRowData[]) super.getRows();
    }

    public static class ActiveCallInTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private PersonKey m_personKey;
      private CompanyKey m_companyKey;
      private String m_personName;
      private String m_companyName;
      private String m_text;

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

      public String getPersonName() {
        return m_personName;
      }

      public void setPersonName(String personName) {
        m_personName = personName;
      }

      public String getCompanyName() {
        return m_companyName;
      }

      public void setCompanyName(String companyName) {
        m_companyName = companyName;
      }

      public String getText() {
        return m_text;
      }

      public void setText(String text) {
        m_text = text;
      }
    }
  }

  public static class ActiveCallOutTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ActiveCallOutTableRowData addRow() {
      return (ActiveCallOutTableRowData) super.addRow();
    }

    @Override
    public ActiveCallOutTableRowData[] getRows() {
      return (ActiveCallOutTableRowData[]) super.getRows();
    }

    public static class ActiveCallOutTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private PersonKey m_personKey;
      private CompanyKey m_companyKey;
      private String m_personName;
      private String m_companyName;
      private String m_text;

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

      public String getPersonName() {
        return m_personName;
      }

      public void setPersonName(String personName) {
        m_personName = personName;
      }

      public String getCompanyName() {
        return m_companyName;
      }

      public void setCompanyName(String companyName) {
        m_companyName = companyName;
      }

      public String getText() {
        return m_text;
      }

      public void setText(String text) {
        m_text = text;
      }
    }
  }
}
