/*
 * Page data for a table with one row per customer. createRow and getRowType tell the base class
 * which row class to build, and addRow and getRows cast to that class. All four must therefore
 * name the same row type, or the casts fail at run time.
 */
package ch.local.crm.shared.lead.mobile;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * The rows of the mobile page of the user's customers with leads: per customer three text lines (name, address, lead
 * status).
 */
public class LcmCustomerLeadTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmCustomerLeadTableRowData addRow() {
    return (LcmCustomerLeadTableRowData) super.addRow();
  }

  /**
   * addRow casts whatever the base class returns, so this has to produce an
   * LcmCustomerLeadTableRowData.
   */
  @Override
  public LcmCustomerLeadTableRowData createRow() {
    return new LcmCustomerLeadTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return LcmCustomerLeadTableRowData.class;
  }

  @Override
  public LcmCustomerLeadTableRowData[] getRows() {
    return (LcmCustomerLeadTableRowData[]) super.getRows();
  }

  /**
   * The company and person keys identify the customer; line1 to line3 are free text set by whoever
   * fills the page.
   */
  public static class LcmCustomerLeadTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private CompanyKey m_companyKey;
    private PersonKey m_personKey;
    private String m_line1;
    private String m_line2;
    private String m_line3;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }

    public String getLine1() {
      return m_line1;
    }

    public void setLine1(String line1) {
      m_line1 = line1;
    }

    public String getLine2() {
      return m_line2;
    }

    public void setLine2(String line2) {
      m_line2 = line2;
    }

    public String getLine3() {
      return m_line3;
    }

    public void setLine3(String line3) {
      m_line3 = line3;
    }
  }
}
