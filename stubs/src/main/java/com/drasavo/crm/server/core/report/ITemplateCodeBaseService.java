// Stand-in for the host platform's ITemplateCodeBaseService: the report / letter template codes.
package com.drasavo.crm.server.core.report;

import com.drasavo.crm.server.core.IServerService;

public interface ITemplateCodeBaseService extends IServerService {
}
