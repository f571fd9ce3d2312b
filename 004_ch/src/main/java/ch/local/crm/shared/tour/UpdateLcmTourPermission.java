/*
 * A change right on a single tour, carrying that tour's key.
 */
package ch.local.crm.shared.tour;

import java.security.BasicPermission;

/**
 * Changing a tour (checked per tour row).
 */
public class UpdateLcmTourPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;
  private final LcmTourKey m_tourKey;

  public UpdateLcmTourPermission(LcmTourKey tourKey) {
    // BasicPermission matches on class and name only, so the key never affects implies or equals;
    // it is read through getTourKey().
    super("UpdateLcmTourPermission");
    m_tourKey = tourKey;
  }

  public LcmTourKey getTourKey() {
    return m_tourKey;
  }
}
