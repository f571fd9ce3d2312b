// Stand-in for the host platform's time machine bean: one entry of an item's change history.
package com.drasavo.crm.server.core.timemachine;

import java.io.Serializable;
import java.util.Date;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

public class TimemachineBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_changeKey;
  private Uid m_changeUid;
  private UserKey m_changeUserKey;
  private Date m_evtChange;
  private byte[] m_formdataSer;
  private boolean m_completeFormdata;

  public Object getChangeKey() {
    return m_changeKey;
  }

  public void setChangeKey(Object changeKey) {
    m_changeKey = changeKey;
  }

  public Uid getChangeUid() {
    return m_changeUid;
  }

  public void setChangeUid(Uid changeUid) {
    m_changeUid = changeUid;
  }

  public UserKey getChangeUserKey() {
    return m_changeUserKey;
  }

  public void setChangeUserKey(UserKey changeUserKey) {
    m_changeUserKey = changeUserKey;
  }

  public Date getEvtChange() {
    return m_evtChange;
  }

  public void setEvtChange(Date evtChange) {
    m_evtChange = evtChange;
  }

  public byte[] getFormdataSer() {
    return m_formdataSer;
  }

  public void setFormdataSer(byte[] formdataSer) {
    m_formdataSer = formdataSer;
  }

  public boolean isCompleteFormdata() {
    return m_completeFormdata;
  }

  public void setCompleteFormdata(boolean completeFormdata) {
    m_completeFormdata = completeFormdata;
  }
}
