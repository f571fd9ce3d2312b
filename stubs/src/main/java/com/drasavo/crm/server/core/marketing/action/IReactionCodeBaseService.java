// Stand-in for the host platform's IReactionCodeBaseService: service of the reaction codes of marketing actions.
package com.drasavo.crm.server.core.marketing.action;

import org.eclipse.scout.service.IService;

public interface IReactionCodeBaseService extends IService {
}
