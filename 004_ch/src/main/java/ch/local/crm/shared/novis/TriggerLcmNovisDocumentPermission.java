/*
 * Permission carrying its class name as name; it takes no arguments, so all instances are
 * interchangeable.
 */
package ch.local.crm.shared.novis;

import java.security.BasicPermission;

public class TriggerLcmNovisDocumentPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public TriggerLcmNovisDocumentPermission() {
    super(TriggerLcmNovisDocumentPermission.class.getName());
  }
}
