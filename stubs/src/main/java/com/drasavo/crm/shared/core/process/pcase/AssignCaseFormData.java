// Stand-in for the host platform's AssignCaseFormData: the data of the form that forwards cases or case frames to a user or a team.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class AssignCaseFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private CaseKey[] m_caseKeys = new CaseKey[0];
  private CaseFrameKey[] m_caseFrameKeys = new CaseFrameKey[0];

  public CaseKey[] getCaseKeys() {
    return m_caseKeys;
  }

  public void setCaseKeys(CaseKey[] caseKeys) {
    m_caseKeys = caseKeys;
  }

  public CaseFrameKey[] getCaseFrameKeys() {
    return m_caseFrameKeys;
  }

  public void setCaseFrameKeys(CaseFrameKey[] caseFrameKeys) {
    m_caseFrameKeys = caseFrameKeys;
  }

  public ForwardToType getForwardToType() {
    return getFieldByClass(ForwardToType.class);
  }

  public ForwardToUser getForwardToUser() {
    return getFieldByClass(ForwardToUser.class);
  }

  public ForwardToTeam getForwardToTeam() {
    return getFieldByClass(ForwardToTeam.class);
  }

  public ForwardToTeamRole getForwardToTeamRole() {
    return getFieldByClass(ForwardToTeamRole.class);
  }

  public static class ForwardToType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ForwardToUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ForwardToTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ForwardToTeamRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
