/*
 * Maps one row of BSI_X_WEBSERVICE_QUEUE: serialized old and new form data, insert and send
 * timestamps, a send counter, a join number, and required status and type codes. Every accessor
 * reads or writes a named slot in the base class's property store, so a getter and its setter must
 * use the same name string. Those strings match the constants in BsiXWebserviceQueue_. The static
 * find method queries by those property names and returns the single row for a key.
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
import javax.persistence.Entity;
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

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Rows of this class share the table with any other mapped subclasses and are told apart by the
 * integer DTYPE column, which holds 2000 for this class.
 */
@Table(name = "BSI_X_WEBSERVICE_QUEUE")
@MetaFinders({
    // Declares a finder named find on the key property that expects one result; the find method
    // below uses the same name and filter.
    @MetaFinder(name = "find", propertyNames = { "key" }, uniqueResult = true)
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXWebserviceQueue extends AbstractPersistenceEntityWithSingleKey<LcmWebserviceQueueKey> implements IBsiXWebserviceQueue {

  private static final long serialVersionUID = 1L;

  // New keys come from the BSI_X_WEBSERVICE_QUEUE_SEQ sequence through DomainKeySequenceGenerator,
  // starting at 100000000 and rising by 1, so the first inserted row gets 100000000 and the next
  // 100000001.
  @Id
  @Column(name = "QUEUE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_WEBSERVICE_QUEUE_SEQ"),
      @Parameter(name = "initial_value", value = "100000000"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public LcmWebserviceQueueKey getKey() {
    return (LcmWebserviceQueueKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmWebserviceQueueKey key) {
    setPropertyImpl("key", key);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_INSERTED_INTO_QUEUE")
  @Override
  public Date getEvtInsertedIntoQueueDate() {
    return (Date) getPropertyImpl("evtInsertedIntoQueueDate");
  }

  @Override
  public void setEvtInsertedIntoQueueDate(Date evtInsertedIntoQueueDate) {
    setPropertyImpl("evtInsertedIntoQueueDate", evtInsertedIntoQueueDate);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_SEND")
  @Override
  public Date getEvtSendDate() {
    return (Date) getPropertyImpl("evtSendDate");
  }

  @Override
  public void setEvtSendDate(Date evtSendDate) {
    setPropertyImpl("evtSendDate", evtSendDate);
  }

  // Both form-data columns hold serialized bytes as lazily fetched LOBs, so loading a row need not
  // pull the blobs until the getter is called; either column may be null.
  @Column(name = "FORM_DATA_NEW", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Override
  public byte[] getFormDataNew() {
    return (byte[]) getPropertyImpl("formDataNew");
  }

  @Override
  public void setFormDataNew(byte[] formDataNew) {
    setPropertyImpl("formDataNew", formDataNew);
  }

  @Column(name = "FORM_DATA_OLD", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Override
  public byte[] getFormDataOld() {
    return (byte[]) getPropertyImpl("formDataOld");
  }

  @Override
  public void setFormDataOld(byte[] formDataOld) {
    setPropertyImpl("formDataOld", formDataOld);
  }

  @Column(name = "JOIN_NO")
  @Override
  public Long getJoinNo() {
    return (Long) getPropertyImpl("joinNo");
  }

  @Override
  public void setJoinNo(Long joinNo) {
    setPropertyImpl("joinNo", joinNo);
  }

  @Column(name = "SEND_COUNT")
  @Override
  public Long getSendCount() {
    return (Long) getPropertyImpl("sendCount");
  }

  @Override
  public void setSendCount(Long sendCount) {
    setPropertyImpl("sendCount", sendCount);
  }

  // The @Type name selects the Hibernate mapping between the column and Uid; status and webservice
  // type are both NOT NULL, so both must be set before the row is flushed.
  @Type(type = "Uid_120850")
  @Column(name = "STATUS_UID", nullable = false)
  @Override
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  @Type(type = "Uid_120846")
  @Column(name = "WEBSERVICE_TYPE_UID", nullable = false)
  @Override
  public Uid getWebserviceTypeUid() {
    return (Uid) getPropertyImpl("webserviceTypeUid");
  }

  @Override
  public void setWebserviceTypeUid(Uid webserviceTypeUid) {
    setPropertyImpl("webserviceTypeUid", webserviceTypeUid);
  }

  // Returns null without querying when keyFilter is null, because then no where part is added and
  // the select would cover the whole table.
  public static BsiXWebserviceQueue find(LcmWebserviceQueueKey keyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiXWebserviceQueue").toContribution();

    if (keyFilter != null) {
      // The key is registered in binds, and the placeholder that setObject returns is what the
      // equality compares against, so the value reaches SQL as a parameter.
      contrib.where(QL.eq("key", binds.setObject(keyFilter, keyFilter.getClass())));
    }

    if (contrib.getWhereParts().isEmpty()) {
      return null;
    }

    // The SQL92 query text comes from the contribution, the bound key is applied, and uniqueResult
    // then yields the matching row or null when there is none.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXWebserviceQueue.class, contrib.toString())).uniqueResult();
  }
}
