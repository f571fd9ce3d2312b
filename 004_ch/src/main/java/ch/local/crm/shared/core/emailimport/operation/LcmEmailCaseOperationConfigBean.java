package ch.local.crm.shared.core.emailimport.operation;

import java.io.Serializable;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * How an e-mail rule operation opens a case: process, team, responsible user and role, service
 * line, and how the person is chosen.
 */
public class LcmEmailCaseOperationConfigBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private final Uid m_processUid;
  private final Uid m_teamUid;
  private final UserKey m_userKey;
  private final Uid m_teamRoleUid;
  private final ServiceLineKey m_serviceLineKey;
  private final Uid m_choosePersonUid;

  public LcmEmailCaseOperationConfigBean(Uid processUid, Uid teamUid, UserKey userKey, Uid teamRoleUid, ServiceLineKey serviceLineKey, Uid choosePersonUid) {
    m_processUid = processUid;
    m_teamUid = teamUid;
    m_userKey = userKey;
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

  public UserKey getUserKey() {
    return m_userKey;
  }

  public Uid getTeamRoleUid() {
    return m_teamRoleUid;
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public Uid getChoosePersonUid() {
    return m_choosePersonUid;
  }
}
