// Stand-in for the host platform's BsiJob entity: a scheduled job with its state and run times.
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;

import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_JOB")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiJob extends AbstractPersistenceEntityWithSingleKey<JobKey> implements IBsiJob {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "JOB_NR", nullable = false)
  public JobKey getKey() {
    return (JobKey) getPropertyImpl(BsiJob_.key);
  }

  @Override
  public void setKey(JobKey key) {
    setPropertyImpl(BsiJob_.key, key);
  }

  @Override
  @Column(name = "NAME", length = 250)
  public String getName() {
    return (String) getPropertyImpl(BsiJob_.name);
  }

  @Override
  public void setName(String name) {
    setPropertyImpl(BsiJob_.name, name);
  }

  @Override
  @Type(type = "Uid_113887")
  @Column(name = "JOB_STATUS_UID")
  public Uid getJobStatusUid() {
    return (Uid) getPropertyImpl(BsiJob_.jobStatusUid);
  }

  @Override
  public void setJobStatusUid(Uid jobStatusUid) {
    setPropertyImpl(BsiJob_.jobStatusUid, jobStatusUid);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_LAST_RUN")
  public Date getEvtLastRun() {
    return (Date) getPropertyImpl(BsiJob_.evtLastRun);
  }

  @Override
  public void setEvtLastRun(Date evtLastRun) {
    setPropertyImpl(BsiJob_.evtLastRun, evtLastRun);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_NEXT_RUN")
  public Date getEvtNextRun() {
    return (Date) getPropertyImpl(BsiJob_.evtNextRun);
  }

  @Override
  public void setEvtNextRun(Date evtNextRun) {
    setPropertyImpl(BsiJob_.evtNextRun, evtNextRun);
  }

  /**
   * The item the job works on (e.g. a marketing action or a materialized view), null for a plain job.
   */
  @Columns(columns = {@Column(name = "ITEM_TYPE_ID"), @Column(name = "ITEM_KEY_NR")})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return (IDomainRootKey) getPropertyImpl(BsiJob_.itemKey);
  }

  public void setItemKey(IDomainRootKey itemKey) {
    setPropertyImpl(BsiJob_.itemKey, itemKey);
  }

  @Column(name = "SERIES_PATTERN_NR")
  public SeriesPatternKey getSeriesPatternKey() {
    return (SeriesPatternKey) getPropertyImpl(BsiJob_.seriesPatternKey);
  }

  public void setSeriesPatternKey(SeriesPatternKey seriesPatternKey) {
    setPropertyImpl(BsiJob_.seriesPatternKey, seriesPatternKey);
  }

  @Type(type = "Uid_113885")
  @Column(name = "JOB_TYPE_UID")
  public Uid getJobTypeUid() {
    return (Uid) getPropertyImpl(BsiJob_.jobTypeUid);
  }

  public void setJobTypeUid(Uid jobTypeUid) {
    setPropertyImpl(BsiJob_.jobTypeUid, jobTypeUid);
  }
}
