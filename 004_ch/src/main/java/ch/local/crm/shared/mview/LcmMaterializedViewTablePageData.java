/*
 * Carries the materialized views as table rows; the outer class only narrows the row array type,
 * and the nested row class holds one view's key, name, flags, last update and refresh pattern.
 */
package ch.local.crm.shared.mview;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;

/**
 * The materialized views with their refresh settings.
 */
public class LcmMaterializedViewTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast only narrows the declared type; at runtime it succeeds only if the base actually
   * holds an array of this row class, otherwise a ClassCastException is thrown.
   */
  @Override
  public LcmMaterializedViewTableRowData[] getRows() {
    return (LcmMaterializedViewTableRowData[]) super.getRows();
  }

  /**
   * All fields are object types and start null, so a flag not loaded reads as null rather than
   * false.
   */
  public static class LcmMaterializedViewTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    /**
     * Identifies the row's view; the update calls of the process service take keys of this type.
     */
    private MaterializedViewKey m_materializedViewKey;
    private String m_name;
    private Boolean m_active;
    private Date m_lastUpdateDate;
    private Boolean m_atomic;
    private Boolean m_builtIn;
    /**
     * The pattern's key and the pattern itself are set apart; setting one leaves the other as it
     * was.
     */
    private SeriesPatternKey m_seriesPatternKey;
    private SeriesPattern m_seriesPattern;

    public MaterializedViewKey getMaterializedViewKey() {
      return m_materializedViewKey;
    }

    public void setMaterializedViewKey(MaterializedViewKey materializedViewKey) {
      m_materializedViewKey = materializedViewKey;
    }

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }

    public Date getLastUpdateDate() {
      return m_lastUpdateDate;
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
      m_lastUpdateDate = lastUpdateDate;
    }

    public Boolean getAtomic() {
      return m_atomic;
    }

    public void setAtomic(Boolean atomic) {
      m_atomic = atomic;
    }

    public Boolean getBuiltIn() {
      return m_builtIn;
    }

    public void setBuiltIn(Boolean builtIn) {
      m_builtIn = builtIn;
    }

    public SeriesPatternKey getSeriesPatternKey() {
      return m_seriesPatternKey;
    }

    public void setSeriesPatternKey(SeriesPatternKey seriesPatternKey) {
      m_seriesPatternKey = seriesPatternKey;
    }

    public SeriesPattern getSeriesPattern() {
      return m_seriesPattern;
    }

    public void setSeriesPattern(SeriesPattern seriesPattern) {
      m_seriesPattern = seriesPattern;
    }
  }
}
