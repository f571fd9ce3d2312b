/*
 * Stores the change history of offers: each row points to an offer through ITEM_NR and records a
 * change code, the changing user, a timestamp, a status, a version number and optionally
 * serialized form data. The transient getters load the related user, person and offer on demand
 * through JPA.get. The private join accessors only give Hibernate many-to-one mappings over the
 * same key columns. The static find selects all changes of one offer with a SQL92 query.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.lbc.LcmOfferChangeKey;
import ch.local.crm.shared.lbc.LcmOfferKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Collections;
import java.util.Date;
import java.util.List;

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
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The index leads with ITEM_NR, the column find filters on, followed by change code and change
 * time; the MetaFinder named "find" declares the same itemKey lookup.
 */
@Table(name = "BSI_X_OFFER_CHANGE")
@DatabaseIndexes(indexes = {
                             @DatabaseIndex(name = "BSI_X_OFFER_CHANGEX1", columnNames = { "ITEM_NR", "CHANGE_UID", "EVT_CHANGE" })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("2000")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@Entity
@MetaFinders(value = { @MetaFinder(name = "find", propertyNames = { "itemKey" }) })
public class BsiXOfferChange extends AbstractPersistenceEntityWithSingleKey<LcmOfferChangeKey> implements IBsiXOfferChange {
  private static final long serialVersionUID = 1L;

  // Keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator, so the id is assigned
  // on persist and need not be set beforehand.
  @Override
  @Column(name = "OFFER_CHANGE_NR", nullable = false)
  @Id
  @GeneratedValue(generator = "DomainKeySequence", strategy = GenerationType.SEQUENCE)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
                                                                                                              @Parameter(name = "sequence_name", value = "BSI_SEQ"),
                                                                                                              @Parameter(name = "initial_value", value = "1000000000"),
                                                                                                              @Parameter(name = "increment_size", value = "1")
  })
  public LcmOfferChangeKey getKey() {
    return (LcmOfferChangeKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmOfferChangeKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  public Uid getChangeUid() {
    return (Uid) getPropertyImpl("changeUid");
  }

  @Override
  public void setChangeUid(Uid changeUid) {
    setPropertyImpl("changeUid", changeUid);
  }

  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }

  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", precision = 1, scale = 0, nullable = false)
  public boolean isCompleteFormdata() {
    // An unset property reads as false, so the primitive return never throws on a new entity.
    Boolean completeFormdata = (Boolean) getPropertyImpl("completeFormdata");
    return completeFormdata != null ? completeFormdata.booleanValue() : false;
  }

  @Override
  public void setCompleteFormdata(boolean completeFormdata) {
    setPropertyImpl("completeFormdata", completeFormdata);
  }

  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(value = TemporalType.TIMESTAMP)
  public Date getEvtChange() {
    return (Date) getPropertyImpl("evtChange");
  }

  @Override
  public void setEvtChange(Date evtChange) {
    setPropertyImpl("evtChange", evtChange);
  }

  // The column holds serialized form data as a LOB declared for lazy fetching; it may be null, for
  // example when no form data is kept for the change.
  @Override
  @Column(name = "FORMDATA_SER", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getFormdataSer() {
    return (byte[]) getPropertyImpl("formdataSer");
  }

  @Override
  public void setFormdataSer(byte[] formdataSer) {
    setPropertyImpl("formdataSer", formdataSer);
  }

  @Override
  @Column(name = "ITEM_NR", nullable = false)
  public LcmOfferKey getItemKey() {
    return (LcmOfferKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(LcmOfferKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }

  @Override
  @Type(type = "Uid_130385")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long versionId = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0 rather than failing the unboxing.
    return versionId != null ? versionId.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiPerson getBsiChangePerson() {
    // Without a change user there is nothing to resolve; otherwise the user key is converted to a
    // person key, matching the join below that reads CHANGE_USER_NR as a PERSON_NR.
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // hibernate support
  @ManyToOne
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  @SuppressWarnings("unused")
  private BsiPerson getJoinChangePerson() {
    // Always null: the mapping exists only so queries can join CHANGE_USER_NR to a person, and
    // insertable = false, updatable = false leave that column written only through
    // setChangeUserKey.
    return null;
  }

  // Hibernate needs a setter for the mapped property; the value it passes is discarded.
  @SuppressWarnings("unused")
  private void setJoinChangePerson(BsiPerson user) {
  }

  @Transient
  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  // hibernate support
  @ManyToOne
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  @SuppressWarnings("unused")
  private BsiUser getJoinChangeUser() {
    // Same pattern as the person join, here pairing CHANGE_USER_NR with BSI_USER.USER_NR.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinChangeUser(BsiUser user) {
  }

  @Override
  @Transient
  public BsiXOffer getBsiItem() {
    // Loads the offer through the read-only view entity; a missing item key yields null.
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiXOffer.class, getItemKey());
  }

  // hibernate support
  @ManyToOne
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "OFFER_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  @SuppressWarnings("unused")
  private BsiXOffer getJoinItem() {
    // Joins ITEM_NR to the view's OFFER_NR for queries only; the value is always null.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItem(BsiXOffer item) {
  }

  public static List<BsiXOfferChange> find(LcmOfferKey itemKey) {
    // The binds object collects the bind values while the query text is built, and then applies
    // them to the created query.
    LcmBinds binds = new LcmBinds();
    IContribution q = QL.select(QL.col("*"))
        .from("BsiXOfferChange")
        .toContribution();

    // Only a non-null key adds a condition.
    if (itemKey != null) {
      q.where(QL.eq("itemKey", binds.setLcmOfferKey(itemKey)));
    }

    // Without a condition, an empty immutable list is returned instead of running an unfiltered
    // select over every change row, so a null itemKey yields no results.
    if (q.getWhereParts().isEmpty()) {
      return Collections.<BsiXOfferChange> emptyList();
    }
    else {
      return binds.applyQueryParameters(JPA.createSQL92Query(BsiXOfferChange.class, q.toString())).list();
    }
  }
}
