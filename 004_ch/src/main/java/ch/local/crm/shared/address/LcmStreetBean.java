/*
 * Immutable value of one street picked in the lookup; equality and hash code use only the key.
 */
package ch.local.crm.shared.address;

import java.io.Serializable;

/**
 * A street as chosen in the street lookup: its key, street number, name and language shortcut.
 */
public class LcmStreetBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private final LcmStreetKey m_key;
  private final String m_streetNo;
  private final String m_name;
  private final String m_language;

  public LcmStreetBean(LcmStreetKey key, String streetNo, String name, String language) {
    m_key = key;
    m_streetNo = streetNo;
    m_name = name;
    m_language = language;
  }

  public LcmStreetKey getKey() {
    return m_key;
  }

  public String getStreetNo() {
    return m_streetNo;
  }

  public String getName() {
    return m_name;
  }

  public String getLanguage() {
    return m_language;
  }

  @Override
  public boolean equals(Object obj) {
    // Two beans with the same key are equal even if their number, name or language differ; two
    // beans with null keys are equal to each other.
    return obj instanceof LcmStreetBean && (m_key == null ? ((LcmStreetBean) obj).m_key == null : m_key.equals(((LcmStreetBean) obj).m_key));
  }

  @Override
  public int hashCode() {
    // A null key hashes to 0, matching equals.
    return m_key != null ? m_key.hashCode() : 0;
  }
}
