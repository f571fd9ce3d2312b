/*
 * Maps one row of BSI_X_REST_LOG, which records a single REST call. Each row holds the caller
 * identity, HTTP method, path and query, request headers and body, response code and body, call
 * duration and agent, with the call time in EVT_LOG. The interface only declares mapped getters
 * and setters. MetaEntity names AbstractPersistenceEntityWithSingleKey, the JPA wrapper and
 * LcmBinds for the entity built from it. The key comes from a sequence-backed generator, so a new
 * log entry needs only its other properties set before persisting.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.log.rest.LcmRestLogKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Uses single-table inheritance with an integer DTYPE discriminator, and rows of this type carry
 * 2000. Index X1 covers EVT_LOG, so queries that filter or sort calls by time can use an index.
 */
@Table(name = "BSI_X_REST_LOG")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(
        name = "BSI_X_REST_LOGX1", columnNames = {"EVT_LOG"}
    )
})
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = LcmBinds.class
)
public interface IBsiXRestLog extends IPersistenceEntity<LcmRestLogKey> {
  // The DomainKeySequence generator takes numbers from BSI_X_REST_LOG_SEQ, configured with
  // initial_value 100000000 and increment_size 1. The number is exposed as an LcmRestLogKey.
  @Id
  @Column(name = "LOG_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_X_REST_LOG_SEQ"),
          @Parameter(name = "initial_value", value = "100000000"),
          @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence")
  LcmRestLogKey getKey();

  void setKey(LcmRestLogKey key);
  
  // TIMESTAMP keeps the time of day as well as the date of the call.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_LOG")
  Date getEvtLog();

  public void setEvtLog(Date evtLog);
  
  @Column(name = "IDENTITY", length = 250)
  String getIdentity(); 

  public void setIdentity(String uid);
  
  @Column(name = "METHOD", length = 60)
  String getMethod(); 

  public void setMethod(String method);
  
  @Column(name = "PATH", length = 250)
  String getPath(); 

  public void setPath(String path);
  
  @Column(name = "QUERY", length = 250)
  String getQuery(); 

  public void setQuery(String query);
  
  // @Lob with length 2000000000 maps the headers as large plain-text content rather than a column
  // of fixed small width. Both payload columns below use the same mapping.
  @Column(name = "REQUEST_HEADER", length = 2000000000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  String getRequestHeader(); 

  public void setRequestHeader(String requestHeader);
  
  @Column(name = "REQUEST_PAYLOAD", length = 2000000000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  String getRequestPayload(); 

  public void setRequestPayload(String requestPayload);
  
  // As a primitive int the property has no null state, and the same holds for the long duration
  // below.
  @Column(name = "RESPONSE_CODE")
  int getResponseCode(); 
  
  public void setResponseCode(int responseCode);
  
  @Column(name = "RESPONSE_PAYLOAD", length = 2000000000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  String getResponsePayload();

  public void setResponsePayload(String responsePayload);
  
  @Column(name = "CALL_DURATION_MILLIS")
  long getCallDurationMillis();

  public void setCallDurationMillis(long callDurationMillis);
  
  @Column(name = "AGENT", length = 250)
  String getAgent(); 

  public void setAgent(String agent);
}
