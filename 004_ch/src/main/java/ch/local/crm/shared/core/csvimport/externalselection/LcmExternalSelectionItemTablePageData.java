/*
 * Table page data for the items of one external selection. The overridden getRows and addRow
 * narrow the base page's rows to the nested row type. Each row holds the selection key together
 * with the source system UID and identifier of one item.
 */
package ch.local.crm.shared.core.csvimport.externalselection;

import ch.local.crm.shared.legalentity.codetype.LcmSelectionKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the item table page of one external selection: source system and its identifier.
 */
public class LcmExternalSelectionItemTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmExternalSelectionItemTableRowData[] getRows() {
    // The cast holds only while every row in the base array is of the nested row type; a row of
    // another class would throw ClassCastException.
    return (LcmExternalSelectionItemTableRowData[]) super.getRows();
  }

  @Override
  public LcmExternalSelectionItemTableRowData addRow() {
    return (LcmExternalSelectionItemTableRowData) super.addRow();
  }

  public static class LcmExternalSelectionItemTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The key of the selection this item belongs to.
     */
    private LcmSelectionKey m_externalSelectionKey;
    private Uid m_sourceSystem;
    private String m_sourceSystemIdentifier;

    public LcmSelectionKey getExternalSelectionKey() {
      return m_externalSelectionKey;
    }

    public void setExternalSelectionKey(LcmSelectionKey externalSelectionKey) {
      m_externalSelectionKey = externalSelectionKey;
    }

    public Uid getSourceSystem() {
      return m_sourceSystem;
    }

    public void setSourceSystem(Uid sourceSystem) {
      m_sourceSystem = sourceSystem;
    }

    public String getSourceSystemIdentifier() {
      return m_sourceSystemIdentifier;
    }

    public void setSourceSystemIdentifier(String sourceSystemIdentifier) {
      m_sourceSystemIdentifier = sourceSystemIdentifier;
    }
  }
}
