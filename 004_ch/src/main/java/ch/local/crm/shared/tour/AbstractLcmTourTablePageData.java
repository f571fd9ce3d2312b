/*
 * Abstract Scout page data shared by the tour table pages. The overrides narrow the base return
 * types to AbstractLcmTourTableRowData by casting. The casts hold because createRow always builds
 * that nested class and getRowType reports it, so every subclass gets rows of this one type.
 * Because the outer class is abstract, only subclasses are ever instantiated.
 */
package ch.local.crm.shared.tour;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the tour table pages.
 */
public abstract class AbstractLcmTourTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractLcmTourTableRowData addRow() {
    // The cast holds because the base addRow creates the row through createRow, which returns
    // AbstractLcmTourTableRowData.
    return (AbstractLcmTourTableRowData) super.addRow();
  }

  @Override
  public AbstractLcmTourTableRowData addRow(int rowState) {
    return (AbstractLcmTourTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractLcmTourTableRowData createRow() {
    // Despite its prefix the nested row class is concrete, which is why it can be instantiated
    // here; the new row has every field null.
    return new AbstractLcmTourTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // The base class uses this type to build the array returned by getRows, so it has to match the
    // class produced by createRow.
    return AbstractLcmTourTableRowData.class;
  }

  @Override
  public AbstractLcmTourTableRowData[] getRows() {
    return (AbstractLcmTourTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmTourTableRowData rowAt(int index) {
    return (AbstractLcmTourTableRowData) super.rowAt(index);
  }

  /**
   * One tour per row: key, name, period, structure sales Uid, creating user and notes. No rule
   * ties the start date to the end date.
   */
  public static class AbstractLcmTourTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private LcmTourKey m_lcmTourKey;
    private String m_name;
    /**
     * A java.util.Date is mutable and is stored as passed in, so later changes to the caller's
     * object show up in the row.
     */
    private Date m_startDate;
    private Date m_endDate;
    /**
     * A Uid of a sales structure node, not a key of the structure table rows.
     */
    private Uid m_structureSales;
    private UserKey m_createdByUser;
    private String m_notes;

    public LcmTourKey getLcmTourKey() {
      return m_lcmTourKey;
    }

    public void setLcmTourKey(LcmTourKey lcmTourKey) {
      m_lcmTourKey = lcmTourKey;
    }

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    public Date getStartDate() {
      return m_startDate;
    }

    public void setStartDate(Date startDate) {
      m_startDate = startDate;
    }

    public Date getEndDate() {
      return m_endDate;
    }

    public void setEndDate(Date endDate) {
      m_endDate = endDate;
    }

    public Uid getStructureSales() {
      return m_structureSales;
    }

    public void setStructureSales(Uid structureSales) {
      m_structureSales = structureSales;
    }

    public UserKey getCreatedByUser() {
      return m_createdByUser;
    }

    public void setCreatedByUser(UserKey createdByUser) {
      m_createdByUser = createdByUser;
    }

    public String getNotes() {
      return m_notes;
    }

    public void setNotes(String notes) {
      m_notes = notes;
    }
  }
}
