// Stand-in for the host platform's SchedulerService: the service clients call to manage the scheduler (the work is done by the scheduler base service).
package com.drasavo.crm.server.core.scheduler;

import org.eclipse.scout.service.AbstractService;

public class SchedulerService extends AbstractService {
}
