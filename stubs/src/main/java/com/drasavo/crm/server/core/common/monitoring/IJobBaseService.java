// Stand-in for the host platform's job service: the job definitions (rows of the job table) of jobs created by job factories.
package com.drasavo.crm.server.core.common.monitoring;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

public interface IJobBaseService extends IService {

  /**
   * Stores the job definition that executes the action on the series pattern (none when inactive);
   * returns its key.
   */
  JobKey updateActionJobDefinition(ActionKey actionKey, SeriesPattern seriesPattern, boolean active) throws ProcessingException;
}
