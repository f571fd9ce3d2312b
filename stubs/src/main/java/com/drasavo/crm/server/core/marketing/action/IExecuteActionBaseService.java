// Stand-in for the host platform's IExecuteActionBaseService: service that executes marketing actions (creates their communications, cases, ...).
package com.drasavo.crm.server.core.marketing.action;

import org.eclipse.scout.service.IService;

public interface IExecuteActionBaseService extends IService {
}
