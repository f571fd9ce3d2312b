/*
 * Maps a lead to table BSI_X_LEAD, identified by an LcmLeadKey that a sequence generator assigns
 * on insert. Every persistent value sits in the base entity's property store under its property
 * name. Each getter reads that name and casts, each setter writes it, and the annotations on the
 * getter define the column. Related rows are held only as key values. The transient getters
 * resolve the action and case from those keys through JPA.get. The private join getters are
 * read-only mappings onto the same key columns. Rows share the table through the integer DTYPE
 * column, with 2000 for this class.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.lead.LcmLeadKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Declares ordinary indexes on LEAD_NO and STATUS_UID and a full-text index on NOTES, the column
 * that getNotes marks as full-text content.
 */
@Table(name = "BSI_X_LEAD")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_LEADX1", columnNames = "LEAD_NO"),
    @DatabaseIndex(name = "BSI_X_LEADX2", columnNames = "STATUS_UID"),
    @DatabaseIndex(name = "BSI_X_LEADXF3", columnNames = "NOTES", fullText = true)
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXLead extends AbstractPersistenceEntityWithSingleKey<LcmLeadKey> implements IBsiXLead {

  private static final long serialVersionUID = 1L;

  // The key is produced by the DomainKeySequence generator when a new lead is persisted; sequence
  // name BSI_SEQ, initial value 100000 and increment 1 are handed to that generator as parameters.
  @Id
  @Column(name = "LEAD_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "100000"),
          @Parameter(name = "increment_size", value = "1")
      }
      )
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public LcmLeadKey getKey() {
    // Null until the key is set or generated; the cast relies on setKey being the only writer of
    // "key" and always passing an LcmLeadKey.
    return (LcmLeadKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmLeadKey key) {
    setPropertyImpl("key", key);
  }

  // ACTION_NR is also mapped by getJoinAction, but that mapping is read-only, so only this
  // property writes the column.
  @Column(name = "ACTION_NR", nullable = false)
  @Override
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl("actionKey");
  }

  @Override
  public void setActionKey(ActionKey actionKey) {
    setPropertyImpl("actionKey", actionKey);
  }

  // CASE_NR is written only here; getJoinCase maps the same column read-only.
  @Column(name = "CASE_NR", nullable = false)
  @Override
  public CaseKey getCaseKey() {
    return (CaseKey) getPropertyImpl("caseKey");
  }

  @Override
  public void setCaseKey(CaseKey caseKey) {
    setPropertyImpl("caseKey", caseKey);
  }

  // Declared NOT NULL, like every key and uid column in this class, so a lead needs a contact
  // person key before it can be inserted.
  @Column(name = "CONTACT_PERSON_NR", nullable = false)
  @Override
  public PersonKey getContactPersonKey() {
    return (PersonKey) getPropertyImpl("contactPersonKey");
  }

  @Override
  public void setContactPersonKey(PersonKey contactPersonKey) {
    setPropertyImpl("contactPersonKey", contactPersonKey);
  }

  // Creator, region director, region leader and responsible user are four separate NOT NULL
  // columns of the same UserKey type, so a swapped setter stores a key in the wrong column without
  // any type error.
  @Column(name = "CREATED_BY_USER_NR", nullable = false)
  @Override
  public UserKey getCreatedByUserKey() {
    return (UserKey) getPropertyImpl("createdByUserKey");
  }

  @Override
  public void setCreatedByUserKey(UserKey createdByUserKey) {
    setPropertyImpl("createdByUserKey", createdByUserKey);
  }

  // The postal, email, fax, mobile and phone addresses all hold an AddressKey, each in its own
  // column; the compiler cannot tell them apart.
  @Column(name = "CUSTOMER_ADDRESS_NR", nullable = false)
  @Override
  public AddressKey getCustomerAddressKey() {
    return (AddressKey) getPropertyImpl("customerAddressKey");
  }

  @Override
  public void setCustomerAddressKey(AddressKey customerAddressKey) {
    setPropertyImpl("customerAddressKey", customerAddressKey);
  }

  @Column(name = "CUSTOMER_COMPANY_NR", nullable = false)
  @Override
  public CompanyKey getCustomerCompanyKey() {
    return (CompanyKey) getPropertyImpl("customerCompanyKey");
  }

  @Override
  public void setCustomerCompanyKey(CompanyKey customerCompanyKey) {
    setPropertyImpl("customerCompanyKey", customerCompanyKey);
  }

  @Column(name = "CUSTOMER_EMAIL_ADDRESS_NR", nullable = false)
  @Override
  public AddressKey getCustomerEmailAddressKey() {
    return (AddressKey) getPropertyImpl("customerEmailAddressKey");
  }

  @Override
  public void setCustomerEmailAddressKey(AddressKey customerEmailAddressKey) {
    setPropertyImpl("customerEmailAddressKey", customerEmailAddressKey);
  }

  @Column(name = "CUSTOMER_FAX_ADDRESS_NR", nullable = false)
  @Override
  public AddressKey getCustomerFaxAddressKey() {
    return (AddressKey) getPropertyImpl("customerFaxAddressKey");
  }

  @Override
  public void setCustomerFaxAddressKey(AddressKey customerFaxAddressKey) {
    setPropertyImpl("customerFaxAddressKey", customerFaxAddressKey);
  }

  @Column(name = "CUSTOMER_MOBILE_ADDRESS_NR", nullable = false)
  @Override
  public AddressKey getCustomerMobileAddressKey() {
    return (AddressKey) getPropertyImpl("customerMobileAddressKey");
  }

  @Override
  public void setCustomerMobileAddressKey(AddressKey customerMobileAddressKey) {
    setPropertyImpl("customerMobileAddressKey", customerMobileAddressKey);
  }

  @Column(name = "CUSTOMER_PHONE_ADDRESS_NR", nullable = false)
  @Override
  public AddressKey getCustomerPhoneAddressKey() {
    return (AddressKey) getPropertyImpl("customerPhoneAddressKey");
  }

  @Override
  public void setCustomerPhoneAddressKey(AddressKey customerPhoneAddressKey) {
    setPropertyImpl("customerPhoneAddressKey", customerPhoneAddressKey);
  }

  // Entry communication key, required like the other key columns.
  @Column(name = "ENTRY_COMMUNICATION_NR", nullable = false)
  @Override
  public CommunicationKey getEntryCommunicationKey() {
    return (CommunicationKey) getPropertyImpl("entryCommunicationKey");
  }

  @Override
  public void setEntryCommunicationKey(CommunicationKey entryCommunicationKey) {
    setPropertyImpl("entryCommunicationKey", entryCommunicationKey);
  }

  // EVT_CREATE keeps date and time (TIMESTAMP), while the follow-up and target dates below keep
  // only the day.
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  @Override
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  // DATE mapping: any time of day set here is not stored.
  @Column(name = "EVT_FOLLOW_UP")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtFollowUp() {
    return (Date) getPropertyImpl("evtFollowUp");
  }

  @Override
  public void setEvtFollowUp(Date evtFollowUp) {
    setPropertyImpl("evtFollowUp", evtFollowUp);
  }

  @Column(name = "EVT_TARGET")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtTarget() {
    return (Date) getPropertyImpl("evtTarget");
  }

  @Override
  public void setEvtTarget(Date evtTarget) {
    setPropertyImpl("evtTarget", evtTarget);
  }

  // Lead number, text of up to 60 characters, indexed by BSI_X_LEADX1; unlike the key and uid
  // columns it may be null.
  @Column(name = "LEAD_NO", length = 60)
  @Override
  public String getLeadNo() {
    return (String) getPropertyImpl("leadNo");
  }

  @Override
  public void setLeadNo(String leadNo) {
    setPropertyImpl("leadNo", leadNo);
  }

  // Large text mapped as a LOB with length 2,000,000,000 and a lazy fetch hint, so the notes need
  // not be read with the rest of the lead; it is declared as full-text content, matching index
  // BSI_X_LEADXF3.
  @Column(name = "NOTES", length = 2_000_000_000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  @Override
  public String getNotes() {
    return (String) getPropertyImpl("notes");
  }

  @Override
  public void setNotes(String notes) {
    setPropertyImpl("notes", notes);
  }

  @Column(name = "REGION_DIRECTOR_USER_NR", nullable = false)
  @Override
  public UserKey getRegionDirectorUserKey() {
    return (UserKey) getPropertyImpl("regionDirectorUserKey");
  }

  @Override
  public void setRegionDirectorUserKey(UserKey regionDirectorUserKey) {
    setPropertyImpl("regionDirectorUserKey", regionDirectorUserKey);
  }

  @Column(name = "REGION_LEADER_USER_NR", nullable = false)
  @Override
  public UserKey getRegionLeaderUserKey() {
    return (UserKey) getPropertyImpl("regionLeaderUserKey");
  }

  @Override
  public void setRegionLeaderUserKey(UserKey regionLeaderUserKey) {
    setPropertyImpl("regionLeaderUserKey", regionLeaderUserKey);
  }

  // @Type names the registered Hibernate type that reads and writes this column as a Uid; each Uid
  // column in this class names one.
  @Type(type = "Uid_129041")
  @Column(name = "REJECTION_REASON_UID", nullable = false)
  @Override
  public Uid getRejectionReasonUid() {
    return (Uid) getPropertyImpl("rejectionReasonUid");
  }

  @Override
  public void setRejectionReasonUid(Uid rejectionReasonUid) {
    setPropertyImpl("rejectionReasonUid", rejectionReasonUid);
  }

  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  @Override
  public UserKey getResponsibleUserKey() {
    return (UserKey) getPropertyImpl("responsibleUserKey");
  }

  @Override
  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    setPropertyImpl("responsibleUserKey", responsibleUserKey);
  }

  // Source of the lead as a Uid, required.
  @Type(type = "Uid_128551")
  @Column(name = "SOURCE_UID", nullable = false)
  @Override
  public Uid getSourceUid() {
    return (Uid) getPropertyImpl("sourceUid");
  }

  @Override
  public void setSourceUid(Uid sourceUid) {
    setPropertyImpl("sourceUid", sourceUid);
  }

  // Shares its Uid type with STATUS_UID, so both hold the same kind of value; only STATUS_UID is
  // indexed.
  @Type(type = "Uid_128549")
  @Column(name = "STATUS_BEFORE_LOST_UID", nullable = false)
  @Override
  public Uid getStatusBeforeLostUid() {
    return (Uid) getPropertyImpl("statusBeforeLostUid");
  }

  @Override
  public void setStatusBeforeLostUid(Uid statusBeforeLostUid) {
    setPropertyImpl("statusBeforeLostUid", statusBeforeLostUid);
  }

  @Type(type = "Uid_128549")
  @Column(name = "STATUS_UID", nullable = false)
  @Override
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  // Only declares a one-to-many mapping to BsiXLeadContract through LEAD_NR. The getter always
  // returns null and the setter keeps nothing, so the association holds no data in Java.
  // Insertable and updatable false keep the mapping from writing the column.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "LEAD_NR", referencedColumnName = "LEAD_NR", insertable = false, updatable = false)
  private List<BsiXLeadContract> getJoinContract() {
    return null;
  }

  private void setJoinContract(List<BsiXLeadContract> joinContract) {
  }

  // Not persisted; on each call it looks the action up through JPA.get by actionKey, and returns
  // null without a lookup when no action key is set.
  @Transient
  public BsiAction getBsiAction() {
    if (getActionKey() == null) {
      return null;
    }
    return JPA.get(BsiAction.class, getActionKey());
  }

  // Read-only many-to-one mapping over ACTION_NR, the column getActionKey writes. It always
  // returns null, and its setter discards the value.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private BsiAction getJoinAction() {
    return null;
  }

  private void setJoinAction(BsiAction joinAction) {
  }

  // Same lookup as getBsiAction, using the case key: null when it is unset, otherwise the case
  // from JPA.get.
  @Transient
  public BsiCase getBsiCase() {
    if (getCaseKey() == null) {
      return null;
    }

    return JPA.get(BsiCase.class, getCaseKey());
  }

  // Read-only many-to-one mapping over CASE_NR, written by getCaseKey. It always returns null, and
  // its setter discards the value.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_NR", referencedColumnName = "CASE_NR", insertable = false, updatable = false)
  private BsiCase getJoinCase() {
    return null;
  }

  private void setJoinCase(BsiCase joinCase) {
  }

}
