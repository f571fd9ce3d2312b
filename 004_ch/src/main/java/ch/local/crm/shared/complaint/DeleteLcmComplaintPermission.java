/*
 * Carries the complaint key beside a fixed permission name; BasicPermission compares only class
 * and name, so the key is available solely through getComplaintKey.
 */
package ch.local.crm.shared.complaint;

import java.security.BasicPermission;

/**
 * Deleting a complaint (checked per complaint row).
 */
public class DeleteLcmComplaintPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;
  private final LcmComplaintKey m_complaintKey;

  public DeleteLcmComplaintPermission(LcmComplaintKey complaintKey) {
    super("DeleteLcmComplaintPermission");
    m_complaintKey = complaintKey;
  }

  public LcmComplaintKey getComplaintKey() {
    return m_complaintKey;
  }
}
