// Stand-in for the host platform's IBsiJobLog: the mapped properties of one message a job run wrote.
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobLogKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;

import java.util.Date;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiJobLog extends IPersistenceEntity<JobLogKey> {

  JobLogKey getKey();

  void setKey(JobLogKey key);

  JobKey getJobKey();

  void setJobKey(JobKey jobKey);

  JobRunKey getJobRunKey();

  void setJobRunKey(JobRunKey jobRunKey);

  Date getEvtLog();

  void setEvtLog(Date evtLog);

  Integer getSeverity();

  void setSeverity(Integer severity);

  String getMessage();

  void setMessage(String message);
}
