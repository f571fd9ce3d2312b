/*
 * Maps BSI_X_WEBSERVICE_LOG, where each row records one web service exchange: a short type code,
 * the timestamps and lengths of the incoming and outgoing message, both XML payloads and a call
 * number. The key comes from a database sequence through @GeneratedValue, so it is assigned on
 * insert. The finder find looks a row up by key and returns a single result. Indexes on
 * SAMBA_CALL_NR and EVT_OUT serve queries on the call number and the outgoing time.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.webservice.LcmWebserviceLogKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_X_WEBSERVICE_LOG")
@MetaFinders(value = {@MetaFinder(name = "find", propertyNames = {"key"}, uniqueResult = true)})
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_WEBSERVICE_LOGX1", columnNames = "SAMBA_CALL_NR"), @DatabaseIndex(name = "BSI_X_WEBSERVICE_LOGX2", columnNames = "EVT_OUT")})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXWebserviceLog extends IPersistenceEntity<LcmWebserviceLogKey> {
  // The key comes from the named generator class using sequence BSI_X_WEBSERVICE_LOG_SEQ with
  // initial value 100000000 and step 1. Under those parameters the first log row gets 100000000
  // and the next gets 100000001.
  @Id
  @Column(name = "LOG_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_X_WEBSERVICE_LOG_SEQ"), @Parameter(name = "initial_value", value = "100000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmWebserviceLogKey getKey();

  void setKey(LcmWebserviceLogKey key);

  // At most three characters.
  @Column(name = "TYPE", length = 3)
  String getType();

  void setType(String type);

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_IN")
  Date getEvtInDate();

  void setEvtInDate(Date evtInDate);

  // Boxed Long with no not-null constraint, so an unknown length is stored as null rather than 0.
  @Column(name = "LEN_IN")
  Long getLengthIn();

  void setLengthIn(Long lengthIn);

  // Covered by index BSI_X_WEBSERVICE_LOGX2.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_OUT")
  Date getEvtOutDate();

  void setEvtOutDate(Date evtOutDate);

  @Column(name = "LEN_OUT")
  Long getLengthOut();

  void setLengthOut(Long lengthOut);

  // Large object tagged as an XML document. It is nullable, so a row can be saved without this
  // payload, and the length of 2000000000 sets the declared column size.
  @Lob
  @ColumnContent(contentType = ColumnContentType.XML_DOCUMENT)
  @Column(name = "XML_IN", length = 2000000000, nullable = true)
  String getXmlIn();

  void setXmlIn(String xmlIn);

  @Lob
  @ColumnContent(contentType = ColumnContentType.XML_DOCUMENT)
  @Column(name = "XML_OUT", length = 2000000000, nullable = true)
  String getXmlOut();

  void setXmlOut(String xmlOut);

  // Covered by index BSI_X_WEBSERVICE_LOGX1.
  @Column(name = "SAMBA_CALL_NR")
  Long getSambaCallNr();

  void setSambaCallNr(Long sambaCallNr);
}
