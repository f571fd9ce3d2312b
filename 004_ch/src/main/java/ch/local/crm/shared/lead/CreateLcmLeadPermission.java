/*
 * Permission with one fixed name that also carries the responsible user key. BasicPermission's
 * equals and implies compare only class and name, so the user key affects neither; a check must
 * read it through the getter.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.user.UserKey;

import java.security.BasicPermission;

/**
 * Creating a lead for a responsible user.
 */
public class CreateLcmLeadPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;
  private final UserKey m_responsibleUserKey;

  public CreateLcmLeadPermission(UserKey responsibleUserKey) {
    super("CreateLcmLeadPermission");
    m_responsibleUserKey = responsibleUserKey;
  }

  public UserKey getResponsibleUserKey() {
    return m_responsibleUserKey;
  }
}
