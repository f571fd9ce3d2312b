/*
 * Permission to change a complaint, carrying the key of the complaint being checked. Its name is
 * fixed and implies is not overridden, so BasicPermission compares class and name only, never the
 * key.
 */
package ch.local.crm.shared.complaint;

import java.security.BasicPermission;

/**
 * Changing a complaint (checked per complaint row).
 */
public class UpdateLcmComplaintPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;
  private final LcmComplaintKey m_complaintKey;

  public UpdateLcmComplaintPermission(LcmComplaintKey complaintKey) {
    super("UpdateLcmComplaintPermission");
    // The key is stored as given, which may be null.
    m_complaintKey = complaintKey;
  }

  public LcmComplaintKey getComplaintKey() {
    return m_complaintKey;
  }
}
