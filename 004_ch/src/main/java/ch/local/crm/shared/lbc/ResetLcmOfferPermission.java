/*
 * Permission to reset an offer, named after its fully qualified class name.
 */
package ch.local.crm.shared.lbc;

import java.security.BasicPermission;

public class ResetLcmOfferPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ResetLcmOfferPermission() {
    super(ResetLcmOfferPermission.class.getName());
  }
}
