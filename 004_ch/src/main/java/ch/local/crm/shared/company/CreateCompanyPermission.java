/*
 * Permission with the fixed name CreateCompanyPermission; BasicPermission compares class and name
 * only, so the stored user key never affects implies or equals.
 */
package ch.local.crm.shared.company;

import java.security.BasicPermission;

import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Creating companies; the user is the one who creates.
 */
public class CreateCompanyPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final UserKey m_userKey;

  public CreateCompanyPermission(UserKey userKey) {
    super("CreateCompanyPermission");
    m_userKey = userKey;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }
}
