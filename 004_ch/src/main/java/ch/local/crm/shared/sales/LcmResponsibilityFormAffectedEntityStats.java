/*
 * Holds the counts that the three affected entity stats service calls return for a planned
 * responsibility change. Companies and contact people are single totals; communications and leads
 * are counts keyed by Uid.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;
import java.util.Map;

/**
 * How many companies and contact people a change of responsibility affects, and its communications and leads counted per type / status.
 */
public class LcmResponsibilityFormAffectedEntityStats implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The two totals are primitive longs and read 0 until set.
   */
  private long m_numberAffectedCompanies;
  private long m_numberAffectedContactPeople;
  /**
   * Maps a communication or lead type/status Uid to its count; both maps are null until set, so
   * check them before iterating.
   */
  private Map<Uid, Long> m_numberAffectedCommunications;
  private Map<Uid, Long> m_numberAffectedLeads;

  public long getNumberAffectedCompanies() {
    return m_numberAffectedCompanies;
  }

  public void setNumberAffectedCompanies(long numberAffectedCompanies) {
    m_numberAffectedCompanies = numberAffectedCompanies;
  }

  public long getNumberAffectedContactPeople() {
    return m_numberAffectedContactPeople;
  }

  public void setNumberAffectedContactPeople(long numberAffectedContactPeople) {
    m_numberAffectedContactPeople = numberAffectedContactPeople;
  }

  /**
   * Returns the stored map itself, not a copy, so changes made through it change this object.
   */
  public Map<Uid, Long> getNumberAffectedCommunications() {
    return m_numberAffectedCommunications;
  }

  public void setNumberAffectedCommunications(Map<Uid, Long> numberAffectedCommunications) {
    m_numberAffectedCommunications = numberAffectedCommunications;
  }

  public Map<Uid, Long> getNumberAffectedLeads() {
    return m_numberAffectedLeads;
  }

  public void setNumberAffectedLeads(Map<Uid, Long> numberAffectedLeads) {
    m_numberAffectedLeads = numberAffectedLeads;
  }
}
