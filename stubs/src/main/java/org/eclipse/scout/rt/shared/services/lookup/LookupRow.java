// Stand-in for the framework's LookupRow: one result row of a lookup (key, text, icon, tooltip, parent key, active).
package org.eclipse.scout.rt.shared.services.lookup;

import java.io.Serializable;

public class LookupRow implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final LookupRow[] EMPTY_ARRAY = new LookupRow[0];

  private Object m_key;
  private String m_text;
  private String m_iconId;
  private String m_tooltipText;
  private Object m_parentKey;
  private boolean m_active = true;

  public LookupRow(Object key, String text) {
    this(key, text, null, null);
  }

  public LookupRow(Object key, String text, String iconId) {
    this(key, text, iconId, null);
  }

  public LookupRow(Object key, String text, String iconId, String tooltipText) {
    m_key = key;
    m_text = text;
    m_iconId = iconId;
    m_tooltipText = tooltipText;
  }

  /**
   * A row from the cells of a select: key, text, iconId, tooltipText (missing cells stay null; null gives an empty row).
   */
  public LookupRow(Object[] cells) {
    // This stub reads only the first four cells, unlike Scout's LookupRow, which also reads later
    // cells such as parent key and active.
    this(cell(cells, 0), cell(cells, 1) != null ? cell(cells, 1).toString() : null, (String) cell(cells, 2), (String) cell(cells, 3));
  }

  private static Object cell(Object[] cells, int i) {
    return cells != null && i < cells.length ? cells[i] : null;
  }

  public Object getKey() {
    return m_key;
  }

  public void setKey(Object key) {
    m_key = key;
  }

  public String getText() {
    return m_text;
  }

  public void setText(String text) {
    m_text = text;
  }

  public String getIconId() {
    return m_iconId;
  }

  public void setIconId(String iconId) {
    m_iconId = iconId;
  }

  public String getTooltipText() {
    return m_tooltipText;
  }

  public Object getParentKey() {
    return m_parentKey;
  }

  public void setParentKey(Object parentKey) {
    m_parentKey = parentKey;
  }

  public boolean isActive() {
    return m_active;
  }

  public void setActive(boolean active) {
    m_active = active;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + m_key + ", " + m_text + "]";
  }
}
