/*
 * Extends the base action-reaction utility service with building the email-opened URL for a
 * communication key and looking up CSS for a reaction Uid.
 */
package ch.local.crm.server.marketing.portal.internal;

import com.drasavo.crm.server.core.marketing.portal.internal.IActionReactionServerUtilityService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface ILcmActionReactionServerUtilityService extends IActionReactionServerUtilityService {

  String getServerUrlEmailOpened(String communicationKey);

  String getReactionCSS(Uid reaction);
}
