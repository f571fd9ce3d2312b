/*
 * Parameter bean that adds five mutable fields with plain accessors to the base case frame
 * parameter: origin, user key, team role, process and service line. None is validated or
 * defaulted, so each stays null until set.
 */
package ch.local.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * The case frame parameter with the origin, the responsible user or team role, and the process and
 * service line a case of the frame starts with.
 */
public class LcmCaseFrameParam extends CaseFrameParam {
  private static final long serialVersionUID = 1L;

  private Uid m_originUid;
  /**
   * The responsible can be given here as a user or below as a team role. The two setters are
   * independent, so a caller may fill either one, both or neither.
   */
  private UserKey m_userKey;
  private Uid m_teamRoleUid;
  private Uid m_processUid;
  private ServiceLineKey m_serviceLineKey;

  public Uid getOriginUid() {
    return m_originUid;
  }

  public void setOriginUid(Uid originUid) {
    m_originUid = originUid;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }

  public Uid getTeamRoleUid() {
    return m_teamRoleUid;
  }

  public void setTeamRoleUid(Uid teamRoleUid) {
    m_teamRoleUid = teamRoleUid;
  }

  public Uid getProcessUid() {
    return m_processUid;
  }

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    m_serviceLineKey = serviceLineKey;
  }
}
