/*
 * Maps one LCM action status row to BSI_X_NOVIS_LCM_ACTION_STATUS as a JPA entity whose values
 * live in the inherited property store, read and written by name through getPropertyImpl and
 * setPropertyImpl. Those names match the constants in BsiXNovisLcmActionStatus_. The constructor
 * stamps the status time, and the key comes from a database sequence when the entity is persisted.
 * actionNr has the same key type that BsiXNovisListTypeAction uses as its id.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisLcmActionStatusKey;
import ch.local.crm.shared.novis.LcmNovisListTypeActionKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE column; rows of this class are written with
 * discriminator 2000.
 */
@Table(name = "BSI_X_NOVIS_LCM_ACTION_STATUS")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXNovisLcmActionStatus extends AbstractPersistenceEntityWithSingleKey<LcmNovisLcmActionStatusKey> implements IBsiXNovisLcmActionStatus {

	private static final long serialVersionUID = 1L;

	/**
	 * Sets evtStatus to the current time so the non-null EVT_STATUS column is filled even when
	 * callers never set it; the MetaDefaultValue on the getter declares the same default.
	 */
	public BsiXNovisLcmActionStatus() {
		super();
		setEvtStatus(new Date());
	}

	/**
	 * The key is drawn from sequence BSI_X_NOVIS_SEQ, starting at 1 and stepping by 1, through the
	 * named generator class when the entity is persisted, so callers normally leave it unset.
	 */
	@Override
	@Id
	@Column(name = "LCM_ACTION_STATUS_NR", nullable = false)
	@org.hibernate.annotations.GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @org.hibernate.annotations.Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"), @org.hibernate.annotations.Parameter(name = "initial_value", value = "1"), @org.hibernate.annotations.Parameter(name = "increment_size", value = "1") })
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
	public LcmNovisLcmActionStatusKey getKey() {
		// The property store holds untyped values; a value of another type stored under "key"
		// fails here with a ClassCastException.
		return (LcmNovisLcmActionStatusKey) getPropertyImpl("key");
	}

	public void setKey(LcmNovisLcmActionStatusKey key) {
		setPropertyImpl("key", key);
	}

	@Override
	@Column(name = "ACTION_NR", nullable = false)
	public LcmNovisListTypeActionKey getActionNr() {
		return (LcmNovisListTypeActionKey) getPropertyImpl("actionNr");
	}

	public void setActionNr(LcmNovisListTypeActionKey actionNr) {
		setPropertyImpl("actionNr", actionNr);
	}

	@MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
	@Column(name = "EVT_STATUS", nullable = false)
	@Temporal(TemporalType.TIMESTAMP)
	@Override
	public java.util.Date getEvtStatus() {
		return (java.util.Date) getPropertyImpl("evtStatus");
	}

	public void setEvtStatus(java.util.Date evtStatus) {
		setPropertyImpl("evtStatus", evtStatus);
	}

	/**
	 * Optional text of up to 4000 characters; together with ORDER_NO it is one of the two nullable
	 * columns in this entity.
	 */
	@Override
	@Column(name = "MESSAGE", length = 4000, nullable = true)
	public String getMessage() {
		return (java.lang.String) getPropertyImpl("message");
	}

	public void setMessage(String message) {
		setPropertyImpl("message", message);
	}

	@Column(name = "NOVIS_TYPE", length = 60, nullable = false)
	@Override
	public String getNovisType() {
		return (java.lang.String) getPropertyImpl("novisType");
	}

	public void setNovisType(String novisType) {
		setPropertyImpl("novisType", novisType);
	}

	@Override
	@Column(name = "ORDER_NO", length = 60, nullable = true)
	public String getOrderNo() {
		return (java.lang.String) getPropertyImpl("orderNo");
	}

	public void setOrderNo(String orderNo) {
		setPropertyImpl("orderNo", orderNo);
	}

	@Type(type = "Uid_129669")
	@Column(name = "STATUS_UID", nullable = false)
	@Override
	public Uid getStatusUid() {
		return (Uid) getPropertyImpl("statusUid");
	}

	public void setStatusUid(Uid statusUid) {
		setPropertyImpl("statusUid", statusUid);
	}
}
