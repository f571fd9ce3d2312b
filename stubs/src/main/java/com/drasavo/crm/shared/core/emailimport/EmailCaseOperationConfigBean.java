// Stand-in for the host platform's EmailCaseOperationConfigBean: how an e-mail rule operation opens a case (process, team and role, service line, how its person is chosen).
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import java.io.Serializable;

public class EmailCaseOperationConfigBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private final Uid m_processUid;
  private final Uid m_teamUid;
  private final Uid m_teamRoleUid;
  private final ServiceLineKey m_serviceLineKey;
  private final Uid m_choosePersonUid;

  public EmailCaseOperationConfigBean(Uid processUid, Uid teamUid, Uid teamRoleUid, ServiceLineKey serviceLineKey, Uid choosePersonUid) {
    m_processUid = processUid;
    m_teamUid = teamUid;
    m_teamRoleUid = teamRoleUid;
    m_serviceLineKey = serviceLineKey;
    m_choosePersonUid = choosePersonUid;
  }

  public Uid getProcessUid() {
    return m_processUid;
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }

  public Uid getTeamRoleUid() {
    return m_teamRoleUid;
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  /**
   * How the person of the case is chosen (EmailRuleOperationChoosePersonCodeType).
   */
  public Uid getChoosePersonUid() {
    return m_choosePersonUid;
  }
}
