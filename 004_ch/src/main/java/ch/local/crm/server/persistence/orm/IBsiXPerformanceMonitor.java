/*
 * Maps BSI_X_PERFORMANCE_MONITOR, where each row records one measurement: server and client event
 * times, user name and host, network latency, server execution time and a serialized record of the
 * last service calls. Keys come from their own sequence, BSI_JOB_LOG_SEQ, rather than BSI_SEQ.
 * Every column other than the key may be null.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.monitoring.LcmPerformanceMonitorKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_X_PERFORMANCE_MONITOR")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXPerformanceMonitor extends IPersistenceEntity<LcmPerformanceMonitorKey> {

  /**
   * The generator starts at 100000 on BSI_JOB_LOG_SEQ and steps by one, and the key is set when
   * the entity is persisted.
   */
  @Column(name = "PERFORMANCE_MONITOR_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_JOB_LOG_SEQ"),
          @Parameter(name = "initial_value", value = "100000"),
          @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Id
  LcmPerformanceMonitorKey getKey();

  void setKey(LcmPerformanceMonitorKey key);

  @Column(name = "EVT_SERVER", precision = 6)
  Date getEvtServer();

  void setEvtServer(Date evtServer);

  @Column(name = "EVT_CLIENT", precision = 6)
  Date getEvtClient();

  void setEvtClient(Date evtClient);

  @Column(name = "USERNAME", length = 60)
  String getUsername();

  void setUsername(String username);

  @Column(name = "HOST", length = 250)
  String getHost();

  void setHost(String host);

  /**
   * Precision 19 with scale 0 holds any long, since Long.MAX_VALUE, 9223372036854775807, has 19
   * digits. SERVER_EXECUTION_TIME is declared the same way.
   */
  @Column(name = "NETWORK_LATENCY", precision = 19, scale = 0)
  Long getNetworkLatency();

  void setNetworkLatency(Long networkLatency);

  @Column(name = "SERVER_EXECUTION_TIME", precision = 19, scale = 0)
  Long getServerExecutionTime();

  void setServerExecutionTime(Long serverExecutionTime);

  /**
   * The Lob is declared as text of up to 100000 characters and is marked as serialized data
   * content.
   */
  @Column(name = "LAST_SERVICE_CALLS", length = 100000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  String getLastServiceCalls();

  void setLastServiceCalls(String lastServiceCalls);

}
