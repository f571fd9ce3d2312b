// Stand-in for the host platform's IActionReactionServerUtilityService: utilities of the reaction portal (links of e-mails).
package com.drasavo.crm.server.core.marketing.portal.internal;

import org.eclipse.scout.service.IService;

public interface IActionReactionServerUtilityService extends IService {
}
