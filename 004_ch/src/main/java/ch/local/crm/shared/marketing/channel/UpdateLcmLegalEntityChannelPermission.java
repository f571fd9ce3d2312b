/*
 * Permission for changing legal entity channels, named after this class, so every instance implies
 * every other.
 */
package ch.local.crm.shared.marketing.channel;

import java.security.BasicPermission;

public class UpdateLcmLegalEntityChannelPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public UpdateLcmLegalEntityChannelPermission() {
    super(UpdateLcmLegalEntityChannelPermission.class.getName());
  }
}
