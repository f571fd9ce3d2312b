// Stand-in for the host platform's code process service: the client-facing service of codes (checks permissions, delegates to the code service).
package com.drasavo.crm.server.core.configuration.code;

import org.eclipse.scout.service.AbstractService;

public class CodeProcessService extends AbstractService {
}
