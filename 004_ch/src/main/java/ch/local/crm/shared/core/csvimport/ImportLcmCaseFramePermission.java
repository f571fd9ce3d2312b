package ch.local.crm.shared.core.csvimport;

import java.security.BasicPermission;

/**
 * Importing case frames from a CSV file and deleting their import log.
 */
public class ImportLcmCaseFramePermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ImportLcmCaseFramePermission() {
    // The permission name equals the class name; BasicPermission compares permissions by this
    // name.
    super("ImportLcmCaseFramePermission");
  }
}
