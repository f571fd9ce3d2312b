/*
 * Transports the house number rows of one street's table page; each row carries the house number's
 * key, its text and an official flag.
 */
package ch.local.crm.shared.address;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the table of the house numbers of a street.
 */
public class LcmHousenumberTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmHousenumberTableRowData[] getRows() {
    // Returns the parent's rows typed as this page's row class.
    return (LcmHousenumberTableRowData[]) super.getRows();
  }

  @Override
  public LcmHousenumberTableRowData addRow() {
    // Appends a row and returns it typed, so its setters can be called directly.
    return (LcmHousenumberTableRowData) super.addRow();
  }

  public static class LcmHousenumberTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private LcmHousenumberKey m_lcmHousenumberKey;
    private String m_housenumber;
    /**
     * A Boolean object, so it may be null as well as true or false; unboxing it unchecked fails on
     * null.
     */
    private Boolean m_official;

    public LcmHousenumberKey getLcmHousenumberKey() {
      return m_lcmHousenumberKey;
    }

    public void setLcmHousenumberKey(LcmHousenumberKey lcmHousenumberKey) {
      m_lcmHousenumberKey = lcmHousenumberKey;
    }

    public String getHousenumber() {
      return m_housenumber;
    }

    public void setHousenumber(String housenumber) {
      m_housenumber = housenumber;
    }

    public Boolean getOfficial() {
      return m_official;
    }

    public void setOfficial(Boolean official) {
      m_official = official;
    }
  }
}
