// Stand-in for the host platform's IBsiJob: the mapped properties of a scheduled job with its state and run times.
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiJob extends IPersistenceEntity<JobKey> {

  JobKey getKey();

  void setKey(JobKey key);

  String getName();

  void setName(String name);

  Uid getJobStatusUid();

  void setJobStatusUid(Uid jobStatusUid);

  Date getEvtLastRun();

  void setEvtLastRun(Date evtLastRun);

  Date getEvtNextRun();

  void setEvtNextRun(Date evtNextRun);

  IDomainRootKey getItemKey();

  void setItemKey(IDomainRootKey itemKey);

  SeriesPatternKey getSeriesPatternKey();

  void setSeriesPatternKey(SeriesPatternKey seriesPatternKey);

  Uid getJobTypeUid();

  void setJobTypeUid(Uid jobTypeUid);
}
