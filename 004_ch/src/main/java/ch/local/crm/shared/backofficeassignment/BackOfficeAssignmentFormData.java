/*
 * Carries a back-office assignment between client and server in three parts. Two form fields hold
 * the customer key and its table of external customers. Plain properties hold the stored numbers
 * and references. Object[][] arrays hold the pre-built tables. The id table is read and written by
 * row index through wrappers that cast each row to its row data type, so callers do not handle the
 * row beans directly. Both isCompany and getIsMaster read a missing Boolean as false.
 */
package ch.local.crm.shared.backofficeassignment;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * The back-office assignment form: the customer (company or person), its external customers in the id
 * table, the prepared tables of names, addresses and products (rows of Object[]), and the stored row
 * (numbers, company flag, action and the form content as XML).
 */
public class BackOfficeAssignmentFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private Long m_backOfficeAssignmentNr;
  private Long m_communicationNr;
  private Long m_taskNr;
  /**
   * The case number the assignment belongs to; getBackOfficeAssignmentNrForCaseNr in the process
   * service maps it back to the assignment number.
   */
  private Long m_caseNr;
  private Long m_caseStepNr;
  /**
   * The form content as raw XML bytes. The setter keeps the array itself and the getter returns it
   * without a copy, so a caller's later change to the array shows through.
   */
  private byte[] m_xmlFormData;
  private ActionKey m_actionKey;
  /**
   * Boxed so the flag can be unset; isCompany reads null as a person.
   */
  private Boolean m_company;
  /**
   * Primitive, so it is false until setHasNewListingTable is called.
   */
  private boolean m_hasNewListingTable;
  /**
   * Each Object[][] here holds one inner array per row, with the columns fixed by position. The
   * setters keep the passed array itself, not a copy.
   */
  private Object[][] m_companyPersonTableData;
  private Object[][] m_addressesTableData;
  private Object[][] m_addressTableData;
  private Object[][] m_listingProductsTableData;
  private Object[][] m_listingProductTableData;
  private Object[][] m_advertisingProductsTableData;
  private Object[][] m_advertisingProductTableData;

  /**
   * Both field getters return the field instance registered in this form data, found by its class.
   */
  public CompanyPerson getCompanyPerson() {
    return getFieldByClass(CompanyPerson.class);
  }

  public CompanyPersonIdTable getCompanyPersonIdTable() {
    return getFieldByClass(CompanyPersonIdTable.class);
  }

  public Long getBackOfficeAssignmentNr() {
    return m_backOfficeAssignmentNr;
  }

  public void setBackOfficeAssignmentNr(Long backOfficeAssignmentNr) {
    m_backOfficeAssignmentNr = backOfficeAssignmentNr;
  }

  public Long getCommunicationNr() {
    return m_communicationNr;
  }

  public void setCommunicationNr(Long communicationNr) {
    m_communicationNr = communicationNr;
  }

  public Long getTaskNr() {
    return m_taskNr;
  }

  public void setTaskNr(Long taskNr) {
    m_taskNr = taskNr;
  }

  public Long getCaseNr() {
    return m_caseNr;
  }

  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  public Long getCaseStepNr() {
    return m_caseStepNr;
  }

  public void setCaseStepNr(Long caseStepNr) {
    m_caseStepNr = caseStepNr;
  }

  public byte[] getXmlFormData() {
    return m_xmlFormData;
  }

  public void setXmlFormData(byte[] xmlFormData) {
    m_xmlFormData = xmlFormData;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  /**
   * True for a company, false for a person.
   */
  public boolean isCompany() {
    // A null flag counts as a person: setCompany(null), or no call to setCompany at all, gives
    // false. Only Boolean.TRUE gives true.
    return m_company != null && m_company;
  }

  public void setCompany(Boolean company) {
    m_company = company;
  }

  public void setHasNewListingTable(boolean hasNewListingTable) {
    m_hasNewListingTable = hasNewListingTable;
  }

  public void setCompanyPersonTableData(Object[][] companyPersonTableData) {
    m_companyPersonTableData = companyPersonTableData;
  }

  public void setAddressesTableData(Object[][] addressesTableData) {
    m_addressesTableData = addressesTableData;
  }

  public void setAddressTableData(Object[][] addressTableData) {
    m_addressTableData = addressTableData;
  }

  public void setListingProductsTableData(Object[][] listingProductsTableData) {
    m_listingProductsTableData = listingProductsTableData;
  }

  public void setListingProductTableData(Object[][] listingProductTableData) {
    m_listingProductTableData = listingProductTableData;
  }

  public void setAdvertisingProductsTableData(Object[][] advertisingProductsTableData) {
    m_advertisingProductsTableData = advertisingProductsTableData;
  }

  public void setAdvertisingProductTableData(Object[][] advertisingProductTableData) {
    m_advertisingProductTableData = advertisingProductTableData;
  }

  /**
   * The company or person key of the assignment.
   */
  public static class CompanyPerson extends AbstractValueFieldData<IDomainRootKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The external customers of the company or person, one row each; the accessors take the row index.
   */
  public static class CompanyPersonIdTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * Casts the row at index r to the id table's row type, and every accessor below goes through
     * this. A row of another type at that index throws ClassCastException.
     */
    private CompanyPersonIdTableRowData row(int r) {
      return (CompanyPersonIdTableRowData) rowAt(r);
    }

    public Long getExtCustomerNr(int r) {
      return row(r).getExtCustomerNr();
    }

    public String getCustomerNo(int r) {
      return row(r).getCustomerNo();
    }

    public String getCustomerName(int r) {
      return row(r).getCustomerName();
    }

    public String getMainExtension(int r) {
      return row(r).getMainExtension();
    }

    /**
     * A null or false master flag both give false, so a row whose flag was never set is not the
     * master.
     */
    public boolean getIsMaster(int r) {
      return Boolean.TRUE.equals(row(r).getIsMaster());
    }

    public Uid getCustomerLanguage(int r) {
      return row(r).getCustomerLanguage();
    }

    /**
     * Writes into the row object itself, so the change is part of the table data with no further
     * step; setSource works the same way.
     */
    public void setCustomerLanguage(int r, Uid customerLanguage) {
      row(r).setCustomerLanguage(customerLanguage);
    }

    public void setSource(int r, Uid source) {
      row(r).setSource(source);
    }

    public Long getEntityType(int r) {
      return row(r).getEntityType();
    }

    public String getCustomerFirstName(int r) {
      return row(r).getCustomerFirstName();
    }

    public String getCustomerLastName(int r) {
      return row(r).getCustomerLastName();
    }

    /**
     * Row bean for one external customer. Customer status and trait can be set but have no getter
     * here, so the wrappers above cannot read them.
     */
    public static class CompanyPersonIdTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Numeric external customer number, kept beside the textual customer number in m_customerNo.
       */
      private Long m_extCustomerNr;
      private String m_customerNo;
      private String m_customerName;
      private String m_mainExtension;
      private String m_customerStatus;
      private String m_customerTrait;
      /**
       * Boxed, so it can be unset; the table wrapper turns null into false.
       */
      private Boolean m_isMaster;
      private Uid m_customerLanguage;
      private Uid m_source;
      private Long m_entityType;
      private String m_customerFirstName;
      private String m_customerLastName;

      public Long getExtCustomerNr() {
        return m_extCustomerNr;
      }

      public void setExtCustomerNr(Long extCustomerNr) {
        m_extCustomerNr = extCustomerNr;
      }

      public String getCustomerNo() {
        return m_customerNo;
      }

      public void setCustomerNo(String customerNo) {
        m_customerNo = customerNo;
      }

      public String getCustomerName() {
        return m_customerName;
      }

      public void setCustomerName(String customerName) {
        m_customerName = customerName;
      }

      public String getMainExtension() {
        return m_mainExtension;
      }

      public void setMainExtension(String mainExtension) {
        m_mainExtension = mainExtension;
      }

      public void setCustomerStatus(String customerStatus) {
        m_customerStatus = customerStatus;
      }

      public void setCustomerTrait(String customerTrait) {
        m_customerTrait = customerTrait;
      }

      public Boolean getIsMaster() {
        return m_isMaster;
      }

      public void setIsMaster(Boolean isMaster) {
        m_isMaster = isMaster;
      }

      public Uid getCustomerLanguage() {
        return m_customerLanguage;
      }

      public void setCustomerLanguage(Uid customerLanguage) {
        m_customerLanguage = customerLanguage;
      }

      public void setSource(Uid source) {
        m_source = source;
      }

      public Long getEntityType() {
        return m_entityType;
      }

      public void setEntityType(Long entityType) {
        m_entityType = entityType;
      }

      public String getCustomerFirstName() {
        return m_customerFirstName;
      }

      public void setCustomerFirstName(String customerFirstName) {
        m_customerFirstName = customerFirstName;
      }

      public String getCustomerLastName() {
        return m_customerLastName;
      }

      public void setCustomerLastName(String customerLastName) {
        m_customerLastName = customerLastName;
      }
    }
  }
}
