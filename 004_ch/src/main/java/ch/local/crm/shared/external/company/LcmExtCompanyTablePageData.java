/*
 * Table page data of external company customers. It extends the external join table data and
 * narrows its row type to rows that add a name, a sector and a SPOC user.
 */
package ch.local.crm.shared.external.company;

import ch.local.crm.shared.external.join.AbstractLcmExtJoinTablePageData;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * The external company customers of a company.
 */
public class LcmExtCompanyTablePageData extends AbstractLcmExtJoinTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The casts rely on the base creating rows of LcmExtCompanyTableRowData; if it creates another
   * row type, getRows and addRow throw ClassCastException.
   */
  @Override
  public LcmExtCompanyTableRowData[] getRows() {
    return (LcmExtCompanyTableRowData[]) super.getRows();
  }

  @Override
  public LcmExtCompanyTableRowData addRow() {
    return (LcmExtCompanyTableRowData) super.addRow();
  }

  public static class LcmExtCompanyTableRowData extends AbstractLcmExtJoinTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_name;
    private String m_sector;
    /**
     * The SPOC is held as a UserKey that points to a user, not as display text.
     */
    private UserKey m_spoc;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    public String getSector() {
      return m_sector;
    }

    public void setSector(String sector) {
      m_sector = sector;
    }

    public UserKey getSpoc() {
      return m_spoc;
    }

    public void setSpoc(UserKey spoc) {
      m_spoc = spoc;
    }
  }
}
