// Stand-in for the host platform's UserLookupCall: looks up users (key: UserKey); the name shows the company name of the user's person or "last, first".
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class UserLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  private boolean m_showCompanyName;
  private boolean m_showExternalUsers;
  private Uid m_teamRoleUid;
  private PersonKey[] m_ignorePersonKeys;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return IUserLookupService.class;
  }

  public boolean isShowCompanyName() {
    return m_showCompanyName;
  }

  public void setShowCompanyName(boolean showCompanyName) {
    m_showCompanyName = showCompanyName;
  }

  /**
   * Whether users without an active employee row are found too.
   */
  public boolean isShowExternalUsers() {
    return m_showExternalUsers;
  }

  public void setShowExternalUsers(boolean showExternalUsers) {
    m_showExternalUsers = showExternalUsers;
  }

  /**
   * The role the users have in the team given as master, null for any role.
   */
  public Uid getTeamRoleUid() {
    return m_teamRoleUid;
  }

  public void setTeamRoleUid(Uid teamRoleUid) {
    m_teamRoleUid = teamRoleUid;
  }

  /**
   * Users whose persons are left out of the result.
   */
  public PersonKey[] getIgnorePersonKeys() {
    return m_ignorePersonKeys;
  }

  public void setIgnorePersonKeys(PersonKey[] ignorePersonKeys) {
    m_ignorePersonKeys = ignorePersonKeys;
  }
}
