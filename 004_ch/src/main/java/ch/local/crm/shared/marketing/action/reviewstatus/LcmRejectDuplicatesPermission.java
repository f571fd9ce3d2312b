/*
 * Permission to reject duplicates; every instance is named after this class, so any instance
 * implies any other.
 */
package ch.local.crm.shared.marketing.action.reviewstatus;

import java.security.BasicPermission;

public class LcmRejectDuplicatesPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public LcmRejectDuplicatesPermission() {
    super(LcmRejectDuplicatesPermission.class.getName());
  }
}
