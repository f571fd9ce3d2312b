/*
 * Maps a list-type action row to BSI_X_NOVIS_LISTTYPE_ACTION as a JPA entity whose values live in
 * the inherited property store under the names listed in BsiXNovisListTypeAction_. Its key type,
 * LcmNovisListTypeActionKey, is also the type of the actionNr column in BsiXNovisLcmActionStatus.
 * A new instance is stamped with its creation time, and the key is generated from a database
 * sequence when the entity is persisted.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisListTypeActionKey;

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

/**
 * Single-table inheritance with an integer DTYPE column; rows of this class get discriminator
 * 2000.
 */
@Table(name = "BSI_X_NOVIS_LISTTYPE_ACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXNovisListTypeAction extends AbstractPersistenceEntityWithSingleKey<LcmNovisListTypeActionKey> implements IBsiXNovisListTypeAction {

	private static final long serialVersionUID = 1L;

	/**
	 * Sets evtCreate to now so the required EVT_CREATE column is filled without an explicit call;
	 * the getter's MetaDefaultValue declares the same default.
	 */
	public BsiXNovisListTypeAction() {
		super();
		setEvtCreate(new Date());
	}

	/**
	 * Generated by the named generator over sequence BSI_X_NOVIS_SEQ, starting at 1 in steps of 1,
	 * the same sequence name the other entities here use.
	 */
	@Override
	@Id
	@Column(name = "LISTTYPE_ACTION_NR", nullable = false)
	@org.hibernate.annotations.GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @org.hibernate.annotations.Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"), @org.hibernate.annotations.Parameter(name = "initial_value", value = "1"), @org.hibernate.annotations.Parameter(name = "increment_size", value = "1") })
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
	public LcmNovisListTypeActionKey getKey() {
		// The property store is untyped, so any value under "key" that is not a
		// LcmNovisListTypeActionKey throws a ClassCastException here.
		return (LcmNovisListTypeActionKey) getPropertyImpl("key");
	}

	@Override
	public void setKey(LcmNovisListTypeActionKey key) {
		setPropertyImpl("key", key);
	}

	/**
	 * Every mapped column of this entity is declared non-null, so connectionAddress, displayName,
	 * joinNo, listTypeKey and username must all be set before persisting; only evtCreate is
	 * prefilled and only the key is generated.
	 */
	@Column(name = "CONNECTION_ADDRESS", length = 250, nullable = false)
	@Override
	public String getConnectionAddress() {
		return (java.lang.String) getPropertyImpl("connectionAddress");
	}

	@Override
	public void setConnectionAddress(String connectionAddress) {
		setPropertyImpl("connectionAddress", connectionAddress);
	}

	@Column(name = "DISPLAY_NAME", length = 250, nullable = false)
	@Override
	public String getDisplayName() {
		return (java.lang.String) getPropertyImpl("displayName");
	}

	@Override
	public void setDisplayName(String displayName) {
		setPropertyImpl("displayName", displayName);
	}

	@MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
	@Column(name = "EVT_CREATE", nullable = false)
	@Temporal(TemporalType.TIMESTAMP)
	@Override
	public java.util.Date getEvtCreate() {
		return (java.util.Date) getPropertyImpl("evtCreate");
	}

	@Override
	public void setEvtCreate(java.util.Date evtCreate) {
		setPropertyImpl("evtCreate", evtCreate);
	}

	@Column(name = "JOIN_NO", length = 60, nullable = false)
	@Override
	public String getJoinNo() {
		return (java.lang.String) getPropertyImpl("joinNo");
	}

	@Override
	public void setJoinNo(String joinNo) {
		setPropertyImpl("joinNo", joinNo);
	}

	/**
	 * Stored as a free string of up to 60 characters, not as a key type.
	 */
	@Column(name = "LISTTYPE_KEY", length = 60, nullable = false)
	@Override
	public String getListTypeKey() {
		return (java.lang.String) getPropertyImpl("listTypeKey");
	}

	@Override
	public void setListTypeKey(String listTypeKey) {
		setPropertyImpl("listTypeKey", listTypeKey);
	}

	@Column(name = "USERNAME", length = 60, nullable = false)
	@Override
	public String getUsername() {
		return (java.lang.String) getPropertyImpl("username");
	}

	@Override
	public void setUsername(String username) {
		setPropertyImpl("username", username);
	}
}
