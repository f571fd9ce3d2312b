// Stand-in for the host platform's ProcessData: a process definition as loaded by the process step service (name, escalation/overdue rules, anonymisation, synonyms, version, attributes shown with its cases).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.HashMap;
import java.util.Map;

public class ProcessData implements IProcessData {
  private static final long serialVersionUID = 1L;

  private Uid m_processUid;
  private String m_processName;
  private ProcessAuthorityDescriptor m_escalationAuthority;
  private Uid m_escalationUnitUid;
  private Long m_escalationSeconds;
  private ProcessAuthorityDescriptor m_overdueAuthority;
  private Uid m_overdueUnitUid;
  private Long m_overdueSeconds;
  private boolean m_personRequired;
  private Uid m_anonymousUnitUid;
  private Long m_anonymousSeconds;
  private String[] m_synonyms = new String[0];
  private ProcessVersion m_version;
  private final Map<Uid, Boolean> m_visibleAttributeUids = new HashMap<Uid, Boolean>();

  @Override
  public Uid getProcessUid() {
    return m_processUid;
  }

  public void setProcessUidInternal(Uid processUid) {
    m_processUid = processUid;
  }

  public void setProcessNameInternal(String processName) {
    m_processName = processName;
  }

  @Override
  public ProcessAuthorityDescriptor getEscalationAuthority() {
    return m_escalationAuthority;
  }

  public void setEscalationAuthorityInternal(ProcessAuthorityDescriptor escalationAuthority) {
    m_escalationAuthority = escalationAuthority;
  }

  public void setEscalationUnitUidInternal(Uid escalationUnitUid) {
    m_escalationUnitUid = escalationUnitUid;
  }

  @Override
  public Long getEscalationSeconds() {
    return m_escalationSeconds;
  }

  public void setEscalationSecondsInternal(Long escalationSeconds) {
    m_escalationSeconds = escalationSeconds;
  }

  @Override
  public ProcessAuthorityDescriptor getOverdueAuthority() {
    return m_overdueAuthority;
  }

  public void setOverdueAuthorityInternal(ProcessAuthorityDescriptor overdueAuthority) {
    m_overdueAuthority = overdueAuthority;
  }

  public void setOverdueUnitUidInternal(Uid overdueUnitUid) {
    m_overdueUnitUid = overdueUnitUid;
  }

  @Override
  public Long getOverdueSeconds() {
    return m_overdueSeconds;
  }

  public void setOverdueSecondsInternal(Long overdueSeconds) {
    m_overdueSeconds = overdueSeconds;
  }

  @Override
  public boolean isPersonRequired() {
    return m_personRequired;
  }

  public void setPersonRequiredInternal(boolean personRequired) {
    m_personRequired = personRequired;
  }

  @Override
  public Uid getAnonymousUnitUid() {
    return m_anonymousUnitUid;
  }

  public void setAnonymmouseUnitUidInternal(Uid anonymousUnitUid) {
    m_anonymousUnitUid = anonymousUnitUid;
  }

  @Override
  public Long getAnonymousSeconds() {
    return m_anonymousSeconds;
  }

  public void setAnonymousSecondsInternal(Long anonymousSeconds) {
    m_anonymousSeconds = anonymousSeconds;
  }

  /**
   * Takes the keywords (separated by commas, semicolons or line breaks) as the process's synonyms.
   */
  public void parseSynonymsInternal(String keywords) {
    m_synonyms = keywords.trim().isEmpty() ? new String[0] : keywords.trim().split("\\s*[,;\\n]\\s*");
  }

  /**
   * Takes the version from its text "major.minor" (a missing minor is 0; no version if the text is none).
   */
  public void parseVersionStringInternal(String version) {
    if (version == null || !version.trim().matches("\\d+(\\.\\d+)?")) {
      m_version = null;
      return;
    }
    String[] parts = version.trim().split("\\.");
    m_version = new ProcessVersion(Integer.parseInt(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
  }

  /**
   * The attributes shown with the process's cases, each with whether it is mandatory.
   */
  public void resetVisibleAttributeUids(Map<Uid, Boolean> visibleAttributeUids) {
    m_visibleAttributeUids.clear();
    m_visibleAttributeUids.putAll(visibleAttributeUids);
  }
}
