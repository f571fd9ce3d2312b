// Stand-in for the host platform's IActionLanguageBaseService: service of the language texts of marketing actions.
package com.drasavo.crm.server.core.marketing.action;

import org.eclipse.scout.service.IService;

public interface IActionLanguageBaseService extends IService {
}
