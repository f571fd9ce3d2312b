/*
 * Marker interface that adds nothing to the inherited action base service.
 */
package ch.local.crm.server.marketing.action;

import com.drasavo.crm.server.core.marketing.action.IActionBaseService;

public interface ILcmActionBaseService
    extends IActionBaseService {
}
