/*
 * Permission to cancel an offer; its name is the fully qualified class name.
 */
package ch.local.crm.shared.lbc;

import java.security.BasicPermission;

public class LcmCancelOfferPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public LcmCancelOfferPermission() {
    super(LcmCancelOfferPermission.class.getName());
  }
}
