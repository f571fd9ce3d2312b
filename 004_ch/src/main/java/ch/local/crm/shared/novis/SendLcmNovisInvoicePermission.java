/*
 * Named by its class name, so every instance equals every other and each implies the rest.
 */
package ch.local.crm.shared.novis;

import java.security.BasicPermission;

public class SendLcmNovisInvoicePermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public SendLcmNovisInvoicePermission() {
    super(SendLcmNovisInvoicePermission.class.getName());
  }
}
