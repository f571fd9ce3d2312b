/*
 * Maps one log entry of the import in table BSI_X_CASE_FRAME_CSV_LOG, keyed by a number drawn from
 * a database sequence. An entry holds its creation time, a required name, an optional entry
 * number, the communication it belongs to and a large text message. Rows carry DTYPE 2000 under
 * single-table inheritance. The binds class is LcmBinds, while the other entities here use
 * CoreBinds.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.core.csvimport.LcmCaseFrameImportLogKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name="BSI_X_CASE_FRAME_CSV_LOG") 
@Inheritance(strategy=InheritanceType.SINGLE_TABLE) 
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER) 
@DiscriminatorValue("2000") 
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)

public interface IBsiXCaseFrameImportLog extends IPersistenceEntity<LcmCaseFrameImportLogKey> {
  /**
   * The key comes from sequence BSI_CSV_SEQ through the DomainKeySequence generator, which starts
   * at 1 with a step of 1. Each insert takes the sequence's next value, so the setter is not
   * needed to create a row.
   */
  @Id 
  @Column(name="CASE_FRAME_CSV_LOG_NR", nullable=false) 
  @GenericGenerator(name="DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters={@Parameter(name="sequence_name", value="BSI_CSV_SEQ"), @Parameter(name="initial_value", value="1"), @Parameter(name="increment_size", value="1")}) 
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence") 
  LcmCaseFrameImportLogKey getKey();
  
  void setKey(LcmCaseFrameImportLogKey key);
  
  /**
   * When a row is created, the column defaults to the database time on the SQL side and to the
   * current time on the Java side. Either path therefore fills this required timestamp.
   */
  @MetaDefaultValue(sql="sysdate", java="new java.util.Date()") 
  @Column(name="EVT_CREATE", nullable=false) 
  @Temporal(TemporalType.TIMESTAMP) 
  Date getEvtCreate();
  
  void setEvtCreate(Date date);
  
  /**
   * Required, and limited to 250 characters.
   */
  @Column(name="NAME", length=250, nullable=false) 
  String getName();
  
  void setName(String name);
  
  @Column(name="ENTRY_NO") 
  String getEntryNo();
  
  void setEntryNo(String no);
  
  /**
   * Required, so every log entry must point to a communication.
   */
  @Column(name="COMMUNICATION_NR", nullable=false) 
  CommunicationKey getCommunicationKey();
  
  void setCommunicationKey(CommunicationKey key);
  
  /**
   * Required large text. Fetch is marked lazy, so the message need not be loaded when only the
   * other columns are read. The column is also tagged for full-text search.
   */
  @Column(name="MESSAGE_LOB", length=2000000000, nullable=false) 
  @Lob 
  @Basic(fetch=FetchType.LAZY) 
  @ColumnContent(contentType=ColumnContentType.FULL_TEXT_SEARCH) 
  String getMessageLob();
  
  void setMessageLob(String lob);
}
