/*
 * Permission named after its own class; implies holds between instances of this class and no
 * other.
 */
package ch.local.crm.shared.novis;

import java.security.BasicPermission;

public class ReverseLcmNovisInvoicePermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReverseLcmNovisInvoicePermission() {
    super(ReverseLcmNovisInvoicePermission.class.getName());
  }
}
