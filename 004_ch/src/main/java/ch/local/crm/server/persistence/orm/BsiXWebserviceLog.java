/*
 * Maps a single-table log entry for one webservice exchange: inbound and outbound timestamps,
 * payload lengths, a call number, a short type code and the inbound and outbound XML bodies. Each
 * accessor reads or writes the inherited property store under its property name. The key comes
 * from a database sequence through a custom generator, and a static finder looks a row up by that
 * key. Indexes cover the call number and outbound timestamp columns.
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

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_X_WEBSERVICE_LOG")
@MetaFinders(
	value = {
		@MetaFinder(name = "find", propertyNames = "key", uniqueResult = true)
	}
)
@DatabaseIndexes(
	indexes = {
		@DatabaseIndex(name = "BSI_X_WEBSERVICE_LOGX1", columnNames = { "SAMBA_CALL_NR" }),
		@DatabaseIndex(name = "BSI_X_WEBSERVICE_LOGX2", columnNames = { "EVT_OUT" })
	}
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXWebserviceLog extends AbstractPersistenceEntityWithSingleKey<LcmWebserviceLogKey> implements IBsiXWebserviceLog {

	private static final long serialVersionUID = 1L;

	// The key is produced by DomainKeySequenceGenerator from sequence BSI_X_WEBSERVICE_LOG_SEQ,
	// which is configured with initial value 100000000 and increment 1.
	@Override
	@Id
	@Column(name = "LOG_NR", nullable = false)
	@GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
		@Parameter(name = "sequence_name", value = "BSI_X_WEBSERVICE_LOG_SEQ"),
	@Parameter(name = "initial_value", value = "100000000"),
	@Parameter(name = "increment_size", value = "1") })
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
	public LcmWebserviceLogKey getKey() {
		return (LcmWebserviceLogKey) getPropertyImpl("key");
	}

	@Override
	public void setKey(LcmWebserviceLogKey key) {
		setPropertyImpl("key", key);
	}

	// Stored as a full timestamp, so the time of day is kept, not only the date.
	@Override
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "EVT_IN")
	public Date getEvtInDate() {
		return (Date) getPropertyImpl("evtInDate");
	}

	@Override
	public void setEvtInDate(Date evtInDate) {
		setPropertyImpl("evtInDate", evtInDate);
	}

	@Override
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "EVT_OUT")
	public Date getEvtOutDate() {
		return (Date) getPropertyImpl("evtOutDate");
	}

	@Override
	public void setEvtOutDate(Date evtOutDate) {
		setPropertyImpl("evtOutDate", evtOutDate);
	}

	// The length columns hold nullable Long values, so an unset length reads as null rather than
	// defaulting to zero.
	@Override
	@Column(name = "LEN_IN")
	public Long getLengthIn() {
		return (Long) getPropertyImpl("lengthIn");
	}

	@Override
	public void setLengthIn(Long lengthIn) {
		setPropertyImpl("lengthIn", lengthIn);
	}

	@Override
	@Column(name = "LEN_OUT")
	public Long getLengthOut() {
		return (Long) getPropertyImpl("lengthOut");
	}

	@Override
	public void setLengthOut(Long lengthOut) {
		setPropertyImpl("lengthOut", lengthOut);
	}

	// This column is covered by index BSI_X_WEBSERVICE_LOGX1 for lookups by call number.
	@Override
	@Column(name = "SAMBA_CALL_NR")
	public Long getSambaCallNr() {
		return (Long) getPropertyImpl("sambaCallNr");
	}

	@Override
	public void setSambaCallNr(Long sambaCallNr) {
		setPropertyImpl("sambaCallNr", sambaCallNr);
	}

	// Column length 3 limits the type code to three characters.
	@Override
	@Column(name = "TYPE", length = 3)
	public String getType() {
		return (String) getPropertyImpl("type");
	}

	@Override
	public void setType(String type) {
		setPropertyImpl("type", type);
	}

	// Mapped as a large object with a declared length of 2000000000 and marked as XML content; it
	// may be null.
	@Override
	@Column(name = "XML_IN", nullable = true, length = 2000000000)
	@Lob
	@ColumnContent(contentType = ColumnContentType.XML_DOCUMENT)
	public String getXmlIn() {
		return (String) getPropertyImpl("xmlIn");
	}

	@Override
	public void setXmlIn(String xmlIn) {
		setPropertyImpl("xmlIn", xmlIn);
	}

	@Override
	@Column(name = "XML_OUT", nullable = true, length = 2000000000)
	@Lob
	@ColumnContent(contentType = ColumnContentType.XML_DOCUMENT)
	public String getXmlOut() {
		return (String) getPropertyImpl("xmlOut");
	}

	@Override
	public void setXmlOut(String xmlOut) {
		setPropertyImpl("xmlOut", xmlOut);
	}

	// Looks up a single log by its key, binding the key with its runtime class as the parameter
	// type.
	public static BsiXWebserviceLog find(LcmWebserviceLogKey key) {
		CoreBinds binds = new CoreBinds();
		IContribution contrib = QL.select(QL.col("*")).from("BsiXWebserviceLog").toContribution();
		if (key != null) {
		contrib.where(QL.eq("key", binds.setObject(key, key.getClass())));
		}
		// A null key leaves no condition, so null is returned instead of querying the whole table.
		if (contrib.getWhereParts().isEmpty()) {
			return null;
		}
		return binds.applyQueryParameters(JPA.createSQL92Query(BsiXWebserviceLog.class, contrib.toString())).uniqueResult();
	}
}
