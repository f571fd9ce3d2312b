/*
 * Maps a letter-channel action row to BSI_X_NOVIS_LETTER_CHAN_ACTION as a JPA entity whose values
 * sit in the inherited property store under names matching BsiXNovisLetterChannelAction_. Every
 * accessor pair, setters included, implements IBsiXNovisLetterChannelAction. A new instance is
 * stamped with its creation time, and its key is filled from a database sequence when the entity
 * is persisted.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisLetterChannelActionKey;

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
 * Single-table inheritance keyed by an integer DTYPE; this class writes 2000, the same value the
 * other entities here use for their own tables.
 */
@Table(name = "BSI_X_NOVIS_LETTER_CHAN_ACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXNovisLetterChannelAction extends AbstractPersistenceEntityWithSingleKey<LcmNovisLetterChannelActionKey> implements IBsiXNovisLetterChannelAction {

	private static final long serialVersionUID = 1L;

	/**
	 * Fills evtCreate with the current time so the required EVT_CREATE column has a value even if
	 * no caller sets it.
	 */
	public BsiXNovisLetterChannelAction() {
		super();
		setEvtCreate(new Date());
	}

	/**
	 * The key comes from the named generator over sequence BSI_X_NOVIS_SEQ, starting at 1 in steps
	 * of 1, the same sequence name the other entities here use.
	 */
	@Override
	@Id
	@Column(name = "LETTER_CHANNEL_ACTION_NR", nullable = false)
	@org.hibernate.annotations.GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @org.hibernate.annotations.Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"), @org.hibernate.annotations.Parameter(name = "initial_value", value = "1"), @org.hibernate.annotations.Parameter(name = "increment_size", value = "1") })
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
	public LcmNovisLetterChannelActionKey getKey() {
		// A value of another type stored under "key" fails here with a ClassCastException.
		return (LcmNovisLetterChannelActionKey) getPropertyImpl("key");
	}

	@Override
	public void setKey(LcmNovisLetterChannelActionKey key) {
		setPropertyImpl("key", key);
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

	/**
	 * No nullable attribute is given, so JPA's default leaves EMAIL_ADDRESS and FAX_ADDRESS
	 * optional, unlike the required name, channel and join columns.
	 */
	@Column(name = "EMAIL_ADDRESS", length = 250)
	@Override
	public String getEmailAddress() {
		return (java.lang.String) getPropertyImpl("emailAddress");
	}

	@Override
	public void setEmailAddress(String emailAddress) {
		setPropertyImpl("emailAddress", emailAddress);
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

	@Column(name = "FAX_ADDRESS", length = 250)
	@Override
	public String getFaxAddress() {
		return (java.lang.String) getPropertyImpl("faxAddress");
	}

	@Override
	public void setFaxAddress(String faxAddress) {
		setPropertyImpl("faxAddress", faxAddress);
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
	 * No length is given, so the JPA default column length of 255 applies, unlike the other string
	 * columns here.
	 */
	@Column(name = "LETTERCHANNEL", nullable = false)
	@Override
	public String getLetterChannel() {
		return (java.lang.String) getPropertyImpl("letterChannel");
	}

	@Override
	public void setLetterChannel(String letterChannel) {
		setPropertyImpl("letterChannel", letterChannel);
	}

	/**
	 * Like JOIN_NO, this column is limited to 60 characters; DISPLAY_NAME and the two address
	 * columns allow 250.
	 */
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
