/*
 * Maps one log row of a case frame CSV import in BSI_X_CASE_FRAME_CSV_LOG, holding a communication
 * key, entry number, creation time, message text and name. The key is drawn from a database
 * sequence when the entity is persisted, and the creation time is set at construction. Every
 * property is read and written by name through the inherited property store, so getter and setter
 * keys must match.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.core.csvimport.LcmCaseFrameImportLogKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.shared.core.communication.CommunicationKey;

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

import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Logs CSV-frame
 */
@Entity
@Table(
    name = "BSI_X_CASE_FRAME_CSV_LOG"
)
@Inheritance(
    strategy = InheritanceType.SINGLE_TABLE
)
@DiscriminatorColumn(
    name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER
)
@DiscriminatorValue("2000")
public class BsiXCaseFrameImportLog extends org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey<ch.local.crm.shared.core.csvimport.LcmCaseFrameImportLogKey> implements IBsiXCaseFrameImportLog {

  private static final long serialVersionUID = 1L;

  public BsiXCaseFrameImportLog() {
    // Stamps the creation time when the object is built, so the non-null EVT_CREATE column is
    // filled even if the caller never sets it; the SQL default sysdate covers rows inserted
    // outside Java.
    setEvtCreate(new Date());
  }

  /**
   * The key is produced by a domain key sequence generator over BSI_CSV_SEQ, starting at 1 and
   * stepping by 1, so a new entity needs no key set before it is persisted.
   */
  @Override
  @Id
  @Column(name = "CASE_FRAME_CSV_LOG_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_CSV_SEQ"), @Parameter(name = "initial_value", value = "1"), @Parameter(name = "increment_size", value = "1")}
  )
  @GeneratedValue(
      strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence"
  )
  public LcmCaseFrameImportLogKey getKey() {
    return (LcmCaseFrameImportLogKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmCaseFrameImportLogKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "COMMUNICATION_NR", nullable = false)
  public CommunicationKey getCommunicationKey() {
    return (CommunicationKey) getPropertyImpl("communicationKey");
  }

  @Override
  public void setCommunicationKey(CommunicationKey communicationKey) {
    setPropertyImpl("communicationKey", communicationKey);
  }

  /**
   * ENTRY_NO is nullable, so log rows may exist without an entry number.
   */
  @Override
  @Column(name = "ENTRY_NO")
  public String getEntryNo() {
    return (String) getPropertyImpl("entryNo");
  }

  @Override
  public void setEntryNo(String entryNo) {
    setPropertyImpl("entryNo", entryNo);
  }

  @Override
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  /**
   * The message is a lazily fetched LOB that must not be null, so an empty message needs an empty
   * string rather than null; it is tagged for full-text search.
   */
  @Override
  @Column(name = "MESSAGE_LOB", nullable = false, length = 2000000000)
  @Lob
  @Basic(
      fetch = FetchType.LAZY
  )
  @ColumnContent(
      contentType = ColumnContentType.FULL_TEXT_SEARCH
  )
  public String getMessageLob() {
    return (String) getPropertyImpl("messageLob");
  }

  @Override
  public void setMessageLob(String messageLob) {
    setPropertyImpl("messageLob", messageLob);
  }

  /**
   * NAME is required and holds at most 250 characters.
   */
  @Override
  @Column(name = "NAME", length = 250, nullable = false)
  public String getName() {
    return (String) getPropertyImpl("name");
  }

  @Override
  public void setName(String name) {
    setPropertyImpl("name", name);
  }
}
