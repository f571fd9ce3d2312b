/*
 * Name-only permission: BasicPermission matches instances by the fixed name, with no further data.
 */
package ch.local.crm.shared.lead;

import java.security.BasicPermission;

/**
 * Deleting leads.
 */
public class DeleteLcmLeadPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public DeleteLcmLeadPermission() {
    super("DeleteLcmLeadPermission");
  }
}
