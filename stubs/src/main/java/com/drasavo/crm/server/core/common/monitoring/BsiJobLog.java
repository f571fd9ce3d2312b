// Stand-in for the host platform's BsiJobLog entity: one message a job run wrote.
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobLogKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_JOB_LOG")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiJobLog extends AbstractPersistenceEntityWithSingleKey<JobLogKey> implements IBsiJobLog {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "JOB_LOG_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_JOB_LOG_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public JobLogKey getKey() {
    return (JobLogKey) getPropertyImpl(BsiJobLog_.key);
  }

  @Override
  public void setKey(JobLogKey key) {
    setPropertyImpl(BsiJobLog_.key, key);
  }

  @Override
  @Column(name = "JOB_NR")
  public JobKey getJobKey() {
    return (JobKey) getPropertyImpl(BsiJobLog_.jobKey);
  }

  @Override
  public void setJobKey(JobKey jobKey) {
    setPropertyImpl(BsiJobLog_.jobKey, jobKey);
  }

  @Override
  @Column(name = "JOB_RUN_NR")
  public JobRunKey getJobRunKey() {
    return (JobRunKey) getPropertyImpl(BsiJobLog_.jobRunKey);
  }

  @Override
  public void setJobRunKey(JobRunKey jobRunKey) {
    setPropertyImpl(BsiJobLog_.jobRunKey, jobRunKey);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_LOG")
  public Date getEvtLog() {
    return (Date) getPropertyImpl(BsiJobLog_.evtLog);
  }

  @Override
  public void setEvtLog(Date evtLog) {
    setPropertyImpl(BsiJobLog_.evtLog, evtLog);
  }

  @Override
  @Column(name = "SEVERITY")
  public Integer getSeverity() {
    return (Integer) getPropertyImpl(BsiJobLog_.severity);
  }

  @Override
  public void setSeverity(Integer severity) {
    setPropertyImpl(BsiJobLog_.severity, severity);
  }

  @Override
  @Column(name = "MESSAGE", length = 4000)
  public String getMessage() {
    return (String) getPropertyImpl(BsiJobLog_.message);
  }

  @Override
  public void setMessage(String message) {
    setPropertyImpl(BsiJobLog_.message, message);
  }
}
