// Stand-in for the framework's LookupCall: the criteria of a lookup (key, text, parent, master, active, max rows); getDataBy* asks the configured lookup service.
package org.eclipse.scout.rt.shared.services.lookup;

import java.io.Serializable;

import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

/**
 * Keeps the lookup criteria and hands each getDataBy* call straight to the service named by
 * getConfiguredService, looked up in SERVICES; getLookupService throws a ProcessingException when
 * there is none, and a null key gives getDataByKey an empty array without asking the service.
 */
public class LookupCall implements Serializable, Cloneable {
  private static final long serialVersionUID = 1L;

  private Object m_key;
  private String m_text;
  private String m_all;
  private Object m_rec;
  private Object m_master;
  private TriState m_active = TriState.UNDEFINED;
  private int m_maxRowCount;

  /**
   * The lookup service type the call is answered by (null: none).
   */
  protected Class<? extends ILookupService> getConfiguredService() {
    return null;
  }

  public ILookupService getLookupService() throws ProcessingException {
    Class<? extends ILookupService> c = getConfiguredService();
    ILookupService s = c != null ? SERVICES.getService(c) : null;
    if (s == null) {
      throw new ProcessingException("no lookup service " + c + " registered for " + getClass().getName());
    }
    return s;
  }

  public LookupRow[] getDataByKey() throws ProcessingException {
    return getKey() == null ? LookupRow.EMPTY_ARRAY : getLookupService().getDataByKey(this);
  }

  public LookupRow[] getDataByText() throws ProcessingException {
    return getLookupService().getDataByText(this);
  }

  public LookupRow[] getDataByAll() throws ProcessingException {
    return getLookupService().getDataByAll(this);
  }

  public LookupRow[] getDataByRec() throws ProcessingException {
    return getLookupService().getDataByRec(this);
  }

  public Object getKey() {
    return m_key;
  }

  public void setKey(Object key) {
    m_key = key;
  }

  /**
   * @return the key as Long (numbers, texts and keys/uids with unwrap()), null for none
   */
  public Long getKeyAsLong() {
    return TypeCastUtility.castValue(m_key, Long.class);
  }

  public String getText() {
    return m_text;
  }

  public void setText(String text) {
    m_text = text;
  }

  public String getAll() {
    return m_all;
  }

  public void setAll(String all) {
    m_all = all;
  }

  public Object getRec() {
    return m_rec;
  }

  public void setRec(Object rec) {
    m_rec = rec;
  }

  public Object getMaster() {
    return m_master;
  }

  public void setMaster(Object master) {
    m_master = master;
  }

  public TriState getActive() {
    return m_active;
  }

  public void setActive(TriState active) {
    m_active = active != null ? active : TriState.UNDEFINED;
  }

  /**
   * @return the most rows wanted, 0 for no limit
   */
  public int getMaxRowCount() {
    return m_maxRowCount;
  }

  public void setMaxRowCount(int maxRowCount) {
    m_maxRowCount = maxRowCount;
  }

  @Override
  public LookupCall clone() {
    try {
      return (LookupCall) super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
