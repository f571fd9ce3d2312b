// Stand-in for the host platform's job service: creates and updates job definitions (name, job type, item, series pattern).
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.marketing.action.MarketingActionJobFactory;
import com.drasavo.crm.server.core.scheduler.AbstractJobFactory;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

import com.drasavo.crm.server.core.common.seriespattern.ISeriesPatternBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import org.eclipse.scout.ql.QL;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public class JobBaseService extends AbstractService implements IJobBaseService {

  /**
   * Stores the job definition (a new one when job is null); an inactive job keeps no series
   * pattern, so the scheduler does not plan it. Returns the job's key.
   */
  protected JobKey updateJobDefinition(BsiJob job, Uid jobTypeUid, String name, IDomainRootKey key, SeriesPattern seriesPattern, boolean active) throws ProcessingException {
    BsiJob j = job;
    if (j == null) {
      j = ServerDomainRegistry.newJPAEntity(BsiJob.class);
      j.setKey(JobKey.create(JPA.generateSequenceNextValue("BSI_JOB_NR_SEQ")));
      JPA.persist(j);
    }
    j.setName(name);
    j.setJobTypeUid(jobTypeUid);
    j.setItemKey(key);
    if (seriesPattern != null && active) {
      SERVICES.getService(ISeriesPatternBaseService.class).store(seriesPattern);
      j.setSeriesPatternKey(seriesPattern.getSeriesPatternKey());
    }
    else {
      j.setSeriesPatternKey(null);
    }
    AbstractJobFactory.createAndRegisterJob(j);
    return j.getKey();
  }

  @Override
  public JobKey updateActionJobDefinition(ActionKey actionKey, SeriesPattern seriesPattern, boolean active) throws ProcessingException {
    Uid jobType = MarketingActionJobFactory.JOB_TYPE_UID;
    return updateJobDefinition(loadJobForItemKey(actionKey, jobType), jobType, "Marketing action " + actionKey.unwrap(), actionKey, seriesPattern, active);
  }

  /**
   * The job definition of the job type for the item (null if there is none).
   */
  protected BsiJob loadJobForItemKey(IDomainRootKey itemKey, Uid jobTypeUid) throws ProcessingException {
    BsiJob_aliased j = new BsiJob_aliased("j");
    CoreBinds b = new CoreBinds();
    java.util.List<BsiJob> jobs = b.applyQueryParameters(JPA.createSQL92Query(BsiJob.class, QL.select("*").from(j.TABLE).where(
        QL.eq(j.itemKey_key0, b.setObject(itemKey.unwrap(), Long.class)),
        QL.eq(j.itemKey_typeId, b.setObject(itemKey.getDescriptor() != null ? itemKey.getDescriptor().getKeyId() : null, Long.class)),
        QL.eq(j.jobTypeUid, b.setObject(jobTypeUid, Uid.class))).toString())).list();
    return jobs.isEmpty() ? null : jobs.get(0);
  }
}
