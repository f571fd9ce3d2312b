/*
 * Defines a named permission that also carries the key of the person being changed.
 */
package ch.local.crm.shared.person;

import java.security.BasicPermission;

import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Changing a person advised by key account management (KAM).
 */
public class UpdateLcmKAMPersonPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final PersonKey m_personKey;

  public UpdateLcmKAMPersonPermission(PersonKey personKey) {
    // BasicPermission compares permissions by this fixed name, so the person key plays no part in
    // its implies check.
    super("UpdateLcmKAMPersonPermission");
    m_personKey = personKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }
}
