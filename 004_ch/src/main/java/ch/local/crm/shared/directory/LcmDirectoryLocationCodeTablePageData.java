/*
 * Carries the rows of the directory location code table, each row a plain bean of the code's
 * columns with getters and setters. getRows and addRow only narrow the base class results to the
 * nested row type, so callers get typed rows without casting.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the directory location code table page.
 */
public class LcmDirectoryLocationCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmDirectoryLocationCodeTableRowData[] getRows() {
    // The array cast holds only when the base class builds its array with this row class as the
    // component type; otherwise it throws ClassCastException.
    return (LcmDirectoryLocationCodeTableRowData[]) super.getRows();
  }

  @Override
  public LcmDirectoryLocationCodeTableRowData addRow() {
    // Appends a row through the base class and returns it for the caller to fill; all its fields
    // start as null.
    return (LcmDirectoryLocationCodeTableRowData) super.addRow();
  }

  public static class LcmDirectoryLocationCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Every column is a wrapper or Uid, so any cell may be null. For example, a row with only
     * codeUid and name set leaves order, reference, directories, languages and active null.
     */
    private Uid m_codeUid;
    private String m_name;
    private String m_description;
    private Long m_order;
    private String m_reference;
    private Uid m_directory1;
    private Uid m_directory2;
    private Uid m_language1;
    private Uid m_language2;
    private Boolean m_active;

    public Uid getCodeUid() {
      return m_codeUid;
    }

    public void setCodeUid(Uid codeUid) {
      m_codeUid = codeUid;
    }

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    public String getDescription() {
      return m_description;
    }

    public void setDescription(String description) {
      m_description = description;
    }

    public Long getOrder() {
      return m_order;
    }

    public void setOrder(Long order) {
      m_order = order;
    }

    public String getReference() {
      return m_reference;
    }

    public void setReference(String reference) {
      m_reference = reference;
    }

    public Uid getDirectory1() {
      return m_directory1;
    }

    public void setDirectory1(Uid directory1) {
      m_directory1 = directory1;
    }

    public Uid getDirectory2() {
      return m_directory2;
    }

    public void setDirectory2(Uid directory2) {
      m_directory2 = directory2;
    }

    public Uid getLanguage1() {
      return m_language1;
    }

    public void setLanguage1(Uid language1) {
      m_language1 = language1;
    }

    public Uid getLanguage2() {
      return m_language2;
    }

    public void setLanguage2(Uid language2) {
      m_language2 = language2;
    }

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }
  }
}
