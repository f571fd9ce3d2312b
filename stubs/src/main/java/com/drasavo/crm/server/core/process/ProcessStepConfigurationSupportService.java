// Stand-in for the host platform's ProcessStepConfigurationSupportService: loads and stores the configurations of process step definitions (the server extends it per kind of step).
package com.drasavo.crm.server.core.process;

import org.eclipse.scout.service.AbstractService;

public class ProcessStepConfigurationSupportService extends AbstractService {
}
