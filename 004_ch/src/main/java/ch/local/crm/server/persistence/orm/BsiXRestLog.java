/*
 * Maps one logged REST call to a row of BSI_X_REST_LOG: caller agent and identity, method, path
 * and query, request headers and payload, response code and payload, call duration and log time.
 * Unlike the entities with a generated name interface, it passes string literals to
 * getPropertyImpl and setPropertyImpl, so each literal must match the property name its getter
 * defines. No constructor sets defaults, so apart from the generated key every value, including
 * the log time, comes from the caller.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.log.rest.LcmRestLogKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * EVT_LOG is indexed on its own, so reads by log time can use it. Rows of this class carry DTYPE
 * 2000.
 */
@Table(name = "BSI_X_REST_LOG")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_X_REST_LOGX1", columnNames = { "EVT_LOG" }))
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXRestLog extends AbstractPersistenceEntityWithSingleKey<LcmRestLogKey> implements IBsiXRestLog {
  private static final long serialVersionUID = 1L;

  // Keys come from the dedicated sequence BSI_X_REST_LOG_SEQ, starting at 100000000 and stepping
  // by 1. This is apart from the BSI_SEQ used by BsiXReceiptChange.
  @Override
  @Id
  @Column(name = "LOG_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_REST_LOG_SEQ"), @Parameter(name = "initial_value", value = "100000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmRestLogKey getKey() {
    return (LcmRestLogKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmRestLogKey key) {
    setPropertyImpl("key", key);
  }

  // The 250-character limit is declared on the column only and the setter does not shorten longer
  // values. Callers must keep agent, identity, path and query within 250 characters and method
  // within 60.
  @Override
  @Column(name = "AGENT", length = 250)
  public String getAgent() {
    return (String) getPropertyImpl("agent");
  }

  @Override
  public void setAgent(String agent) {
    setPropertyImpl("agent", agent);
  }

  @Override
  @Column(name = "CALL_DURATION_MILLIS")
  public long getCallDurationMillis() {
    // An unset duration reads as 0, so through this getter a row without a measured duration looks
    // like an instant call.
    Long value = (Long) getPropertyImpl("callDurationMillis");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setCallDurationMillis(long callDurationMillis) {
    setPropertyImpl("callDurationMillis", callDurationMillis);
  }

  // A full timestamp and the only indexed column. It is not set automatically, so a caller that
  // skips setEvtLog stores a null time.
  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_LOG")
  public Date getEvtLog() {
    return (Date) getPropertyImpl("evtLog");
  }

  @Override
  public void setEvtLog(Date evtLog) {
    setPropertyImpl("evtLog", evtLog);
  }

  @Override
  @Column(name = "IDENTITY", length = 250)
  public String getIdentity() {
    return (String) getPropertyImpl("identity");
  }

  @Override
  public void setIdentity(String identity) {
    setPropertyImpl("identity", identity);
  }

  @Override
  @Column(name = "METHOD", length = 60)
  public String getMethod() {
    return (String) getPropertyImpl("method");
  }

  @Override
  public void setMethod(String method) {
    setPropertyImpl("method", method);
  }

  @Override
  @Column(name = "PATH", length = 250)
  public String getPath() {
    return (String) getPropertyImpl("path");
  }

  @Override
  public void setPath(String path) {
    setPropertyImpl("path", path);
  }

  @Override
  @Column(name = "QUERY", length = 250)
  public String getQuery() {
    return (String) getPropertyImpl("query");
  }

  @Override
  public void setQuery(String query) {
    setPropertyImpl("query", query);
  }

  // Headers and both payloads are unbounded plain-text LOBs. No lazy fetch is declared, unlike the
  // form-data LOB of BsiXReceiptChange.
  @Override
  @Column(name = "REQUEST_HEADER", length = 2000000000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getRequestHeader() {
    return (String) getPropertyImpl("requestHeader");
  }

  @Override
  public void setRequestHeader(String requestHeader) {
    setPropertyImpl("requestHeader", requestHeader);
  }

  @Override
  @Column(name = "REQUEST_PAYLOAD", length = 2000000000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getRequestPayload() {
    return (String) getPropertyImpl("requestPayload");
  }

  @Override
  public void setRequestPayload(String requestPayload) {
    setPropertyImpl("requestPayload", requestPayload);
  }

  @Override
  @Column(name = "RESPONSE_CODE")
  public int getResponseCode() {
    // An unset response code reads as 0 instead of failing on unboxing.
    Integer value = (Integer) getPropertyImpl("responseCode");
    return value != null ? value.intValue() : 0;
  }

  @Override
  public void setResponseCode(int responseCode) {
    setPropertyImpl("responseCode", responseCode);
  }

  @Override
  @Column(name = "RESPONSE_PAYLOAD", length = 2000000000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getResponsePayload() {
    return (String) getPropertyImpl("responsePayload");
  }

  @Override
  public void setResponsePayload(String responsePayload) {
    setPropertyImpl("responsePayload", responsePayload);
  }
}
