/*
 * Maps the log table BSI_X_COMPANY_STRUCT_CSV_LOG as its own single-table hierarchy with an
 * integer DTYPE column; the rows here carry 2000. Each entry records a name, optional group and
 * company numbers, a creation time and a long message text. The key comes from a database sequence
 * and the creation time has a default, so new entries mainly need the name, the numbers and the
 * message.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.core.csvimport.LcmCompanyStructureImportLogKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_X_COMPANY_STRUCT_CSV_LOG")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXCompanyStructureImportLog {

  @Id
  @Column(name = "COMPANY_STRUCT_CSV_LOG_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_CSV_SEQ"),
      @Parameter(name = "initial_value", value = "1"), @Parameter(name = "increment_size", value = "1"), })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmCompanyStructureImportLogKey getKey();

  void setKey(LcmCompanyStructureImportLogKey key);

  /**
   * When unset, the value defaults to sysdate on the SQL side and to a new java.util.Date on the
   * Java side. TIMESTAMP keeps the time of day, unlike the DATE column in IBsiXCompany.
   */
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);
  
  /**
   * Required and at most 250 characters; the group and company numbers below are optional, with 60
   * characters each.
   */
  @Column(name = "NAME", length = 250, nullable = false)
  String getName();

  void setName(String name);

  @Column(name = "GROUP_NO", length = 60)
  String getGroupNo();

  void setGroupNo(String groupNo);

  @Column(name = "COMPANY_NO", length = 60)
  String getCompanyNo();

  void setCompanyNo(String companyNo);

  /**
   * This large text is loaded lazily on first access rather than with the row, and it is flagged
   * for full-text search.
   */
  @Column(name = "MESSAGE_LOB", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getMessageLob();

  void setMessageLob(String messageLob);

}
