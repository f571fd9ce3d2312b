/*
 * Permission with a fixed name that carries one tour key. BasicPermission's implies ignores the
 * key, so any per-tour decision has to read getTourKey.
 */
package ch.local.crm.shared.tour;

import java.security.BasicPermission;

/**
 * Deleting a tour (checked per tour row).
 */
public class DeleteLcmTourPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;
  private final LcmTourKey m_tourKey;

  public DeleteLcmTourPermission(LcmTourKey tourKey) {
    super("DeleteLcmTourPermission");
    m_tourKey = tourKey;
  }

  public LcmTourKey getTourKey() {
    return m_tourKey;
  }
}
