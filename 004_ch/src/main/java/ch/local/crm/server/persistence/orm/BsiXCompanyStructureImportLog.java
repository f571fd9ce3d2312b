/*
 * Defines the persisted log entry written for a company structure import. Entries live in their
 * own table, BSI_X_COMPANY_STRUCT_CSV_LOG, with single-table inheritance on an integer DTYPE, and
 * this class takes the value 2000. Properties are stored and read by name through setPropertyImpl
 * and getPropertyImpl. The key is drawn from a sequence on insert, the creation timestamp is set
 * as soon as an instance is built, and the message text is a large object marked for lazy loading.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.core.csvimport.LcmCompanyStructureImportLogKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@DiscriminatorValue("2000")
@Table(name="BSI_X_COMPANY_STRUCT_CSV_LOG")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType= DiscriminatorType.INTEGER)
/**
 * Log entry of a company structure import.
 */
public class BsiXCompanyStructureImportLog extends AbstractPersistenceEntityWithSingleKey<LcmCompanyStructureImportLogKey> implements IBsiXCompanyStructureImportLog {
  private static final long serialVersionUID = 1L;

  /**
   * Filling evtCreate here means a new entry already satisfies the non-null EVT_CREATE column
   * before any caller sets it; a caller can still overwrite it through setEvtCreate.
   */
  public BsiXCompanyStructureImportLog() {
    /* Sets EvtCreate to current date. */
    setEvtCreate(new Date());
  }

  /**
   * The key comes from the sequence BSI_CSV_SEQ, starting at 1 and rising by 1 per generated
   * value, through the named generator class.
   */
  @Id
  @Column(name = "COMPANY_STRUCT_CSV_LOG_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_CSV_SEQ"),
      @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmCompanyStructureImportLogKey getKey() {
    return (LcmCompanyStructureImportLogKey) getPropertyImpl("key");
  }

  public void setKey(LcmCompanyStructureImportLogKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "COMPANY_NO", length = 60)
  public String getCompanyNo() {
    return (String) getPropertyImpl("companyNo");
  }

  public void setCompanyNo(String companyNo) {
    setPropertyImpl("companyNo", companyNo);
  }

  /**
   * Both the sql and java defaults give the current time, matching what the constructor already
   * assigns.
   */
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  @Column(name = "GROUP_NO", length = 60)
  public String getGroupNo() {
    return (String) getPropertyImpl("groupNo");
  }

  public void setGroupNo(String groupNo) {
    setPropertyImpl("groupNo", groupNo);
  }

  /**
   * Marked for lazy fetching, so the provider may defer loading the text until it is read. It is
   * also flagged for full text search, and its length allows very long decision messages.
   */
  @Column(name = "MESSAGE_LOB", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getMessageLob() {
    return (String) getPropertyImpl("messageLob");
  }

  public void setMessageLob(String messageLob) {
    setPropertyImpl("messageLob", messageLob);
  }

  /**
   * NAME is required and limited to 250 characters, while COMPANY_NO and GROUP_NO are optional
   * with 60 characters each.
   */
  @Column(name = "NAME", length = 250, nullable = false)
  public String getName() {
    return (String) getPropertyImpl("name");
  }

  public void setName(String name) {
    setPropertyImpl("name", name);
  }

}
