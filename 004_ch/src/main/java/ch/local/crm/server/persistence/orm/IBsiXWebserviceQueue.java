/*
 * Maps BSI_X_WEBSERVICE_QUEUE, where each row is one queued web service entry: its type, a status,
 * the time it was inserted into the queue and the send time, a send count, and serialized old and
 * new form data. The key is drawn from its own sequence, and the finder find returns the single
 * row for a key. The type and status Uids are required, while the timestamps, counters and
 * payloads may stay null.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.webservice.LcmWebserviceQueueKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_WEBSERVICE_QUEUE")
@MetaFinders(value = {@MetaFinder(name = "find", propertyNames = {"key"}, uniqueResult = true)})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXWebserviceQueue extends IPersistenceEntity<LcmWebserviceQueueKey> {
  // Generated from BSI_X_WEBSERVICE_QUEUE_SEQ starting at 100000000 with step 1. It uses the same
  // generator class as the log table but a separate sequence, so queue and log numbers are drawn
  // independently.
  @Id
  @Column(name = "QUEUE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_X_WEBSERVICE_QUEUE_SEQ"), @Parameter(name = "initial_value", value = "100000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmWebserviceQueueKey getKey();

  void setKey(LcmWebserviceQueueKey key);

  // Required. The Uid is mapped through the Hibernate type named in @Type, which differs from the
  // one used for STATUS_UID.
  @Type(type = "Uid_120846")
  @Column(name = "WEBSERVICE_TYPE_UID", nullable = false)
  Uid getWebserviceTypeUid();

  void setWebserviceTypeUid(Uid webserviceTypeUid);

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_INSERTED_INTO_QUEUE")
  Date getEvtInsertedIntoQueueDate();

  void setEvtInsertedIntoQueueDate(Date evtInsertedIntoQueueDate);

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_SEND")
  Date getEvtSendDate();

  void setEvtSendDate(Date evtSendDate);

  @Type(type = "Uid_120850")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  // Boxed Long without a not-null constraint, so a row may hold null instead of 0. Code that
  // increments it has to handle null before unboxing.
  @Column(name = "SEND_COUNT")
  Long getSendCount();

  void setSendCount(Long sendCount);

  // Serialized bytes in a large object. It is marked for lazy fetching, so a provider that honours
  // lazy basic fetching need not load both blobs when queue rows are read.
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Column(name = "FORM_DATA_NEW", length = 2000000000, nullable = true)
  byte[] getFormDataNew();

  void setFormDataNew(byte[] formDataNew);

  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Column(name = "FORM_DATA_OLD", length = 2000000000, nullable = true)
  byte[] getFormDataOld();

  void setFormDataOld(byte[] formDataOld);

  @Column(name = "JOIN_NO")
  Long getJoinNo();

  void setJoinNo(Long joinNo);
}
