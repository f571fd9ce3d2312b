// Stand-in for the host platform's IActionBaseService: service of marketing actions.
package com.drasavo.crm.server.core.marketing.action;

import org.eclipse.scout.service.IService;

public interface IActionBaseService extends IService {
}
