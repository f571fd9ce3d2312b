// Stand-in for the host platform's job service: the job definitions (rows of the job table) of jobs created by job factories.
package com.drasavo.crm.server.core.common.monitoring;

import org.eclipse.scout.service.IService;

public interface IJobBaseService extends IService {
}
