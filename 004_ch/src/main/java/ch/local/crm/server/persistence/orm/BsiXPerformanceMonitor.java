/*
 * Maps a row of BSI_X_PERFORMANCE_MONITOR holding client and server timestamps, host, user,
 * network latency, server execution time and a serialized text of recent service calls. Each
 * getter and setter goes through the base class's named property slots, whose names match the
 * constants in BsiXPerformanceMonitor_. The key is drawn from a sequence when the entity is
 * persisted.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.monitoring.LcmPerformanceMonitorKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;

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
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Single-table inheritance: subclasses share this table and are distinguished by the integer DTYPE
 * column, with 2000 marking this class.
 */
@Table(name = "BSI_X_PERFORMANCE_MONITOR")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXPerformanceMonitor extends AbstractPersistenceEntityWithSingleKey<LcmPerformanceMonitorKey> implements IBsiXPerformanceMonitor {
  private static final long serialVersionUID = 1L;
  
  /**
   * Keys come from BSI_JOB_LOG_SEQ through a custom generator, starting at 100000 with step 1; the
   * column must not be null.
   */
  @Override
  @Id
  @Column(name = "PERFORMANCE_MONITOR_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_JOB_LOG_SEQ"),
      @Parameter(name = "initial_value", value = "100000"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmPerformanceMonitorKey getKey() {
    // The cast expects the key slot to hold an LcmPerformanceMonitorKey.
    return (LcmPerformanceMonitorKey) getPropertyImpl("key");
  }
  
  @Override
  public void setKey(LcmPerformanceMonitorKey key) {
    setPropertyImpl("key", key);
  }
  
  /**
   * Both event timestamps request precision 6 from the column mapping.
   */
  @Override
  @Column(name = "EVT_CLIENT", precision = 6)
  public Date getEvtClient() {
    return (Date) getPropertyImpl("evtClient");
  }
  
  @Override
  public void setEvtClient(Date evtClient) {
    setPropertyImpl("evtClient", evtClient);
  }
  
  @Override
  @Column(name = "EVT_SERVER", precision = 6)
  public Date getEvtServer() {
    return (Date) getPropertyImpl("evtServer");
  }
  
  @Override
  public void setEvtServer(Date evtServer) {
    setPropertyImpl("evtServer", evtServer);
  }
  
  @Override
  @Column(name = "HOST", length = 250)
  public String getHost() {
    return (String) getPropertyImpl("host");
  }
  
  @Override
  public void setHost(String host) {
    setPropertyImpl("host", host);
  }
  
  /**
   * Stored as a large object of length up to 100000, with the column content marked as serialized
   * data.
   */
  @Override
  @Column(name = "LAST_SERVICE_CALLS", length = 100000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public String getLastServiceCalls() {
    return (String) getPropertyImpl("lastServiceCalls");
  }
  
  @Override
  public void setLastServiceCalls(String lastServiceCalls) {
    setPropertyImpl("lastServiceCalls", lastServiceCalls);
  }
  
  /**
   * Precision 19 with scale 0 holds any Long value as a whole number, and the column accepts null.
   */
  @Override
  @Column(name = "NETWORK_LATENCY", precision = 19, scale = 0)
  public Long getNetworkLatency() {
    return (Long) getPropertyImpl("networkLatency");
  }
  
  @Override
  public void setNetworkLatency(Long networkLatency) {
    setPropertyImpl("networkLatency", networkLatency);
  }
  
  @Override
  @Column(name = "SERVER_EXECUTION_TIME", precision = 19, scale = 0)
  public Long getServerExecutionTime() {
    return (Long) getPropertyImpl("serverExecutionTime");
  }
  
  @Override
  public void setServerExecutionTime(Long serverExecutionTime) {
    setPropertyImpl("serverExecutionTime", serverExecutionTime);
  }
  
  /**
   * Usernames longer than 60 characters do not fit this column.
   */
  @Override
  @Column(name = "USERNAME", length = 60)
  public String getUsername() {
    return (String) getPropertyImpl("username");
  }
  
  @Override
  public void setUsername(String username) {
    setPropertyImpl("username", username);
  }
}
