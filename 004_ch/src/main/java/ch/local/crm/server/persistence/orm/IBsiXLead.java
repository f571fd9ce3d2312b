/*
 * Maps each lead to one row of table BSI_X_LEAD as a JPA entity interface whose getter annotations
 * define the columns, with LEAD_NR as the generated primary key. Other rows are referenced by
 * typed keys stored in number columns (case, action, users, company, person, addresses,
 * communication). The MetaJoins declarations turn some of these into named joins: joinAction and
 * joinCase each lead to a single row, and joinContract leads to the many lead-contract rows that
 * share the same LEAD_NR. Code values such as status, source and rejection reason are Uid columns
 * converted by named Hibernate types, and each getter has a setter of the same type.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.lead.LcmLeadKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.marketing.action.IBsiAction;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.IBsiCase;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Indexes serve lookups by LEAD_NO and by STATUS_UID, and NOTES gets a full-text index that
 * matches its FULL_TEXT_SEARCH content type. Single-table inheritance puts rows of any subtype
 * into BSI_X_LEAD as well, told apart by the integer DTYPE column, which holds 2000 for rows of
 * this type. joinContract goes from this table's LEAD_NR to the LEAD_NR of the link table, while
 * joinAction and joinCase are declared with requiresReverseJoin false.
 */
@Table(
  name = "BSI_X_LEAD"
)
@DatabaseIndexes(
  indexes = {
    @DatabaseIndex(
      name = "BSI_X_LEADX1", 
      columnNames = {
        "LEAD_NO"
      }), 
    @DatabaseIndex(
      name = "BSI_X_LEADX2", 
      columnNames = {
        "STATUS_UID"
      }), 
    @DatabaseIndex(
      name = "BSI_X_LEADXF3", 
      columnNames = {
        "NOTES"
      },fullText = true)
  }
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
@MetaJoins(
         oneToMany = @MetaOneToMany(
           toEntity = IBsiXLeadContract.class, 
           property = "joinContract", 
           fromColumn = "LEAD_NR", 
           toColumn = "LEAD_NR"), 
         manyToOne = {
    @MetaManyToOne(
      toEntity = IBsiAction.class, 
      property = "joinAction", 
      fromColumn = "ACTION_NR", 
      toColumn = "ACTION_NR", 
      requiresReverseJoin = false), 
    @MetaManyToOne(
      toEntity = IBsiCase.class, 
      property = "joinCase", 
      fromColumn = "CASE_NR", 
      toColumn = "CASE_NR", 
      requiresReverseJoin = false)
  }
)
public interface IBsiXLead extends IPersistenceEntity<LcmLeadKey> {

  // Keys come from the sequence named BSI_SEQ through the named generator class, stepping by one
  // from an initial value of 100000. The values are written as "" + 100000 because annotation
  // parameters are strings, so this one yields "100000". LEAD_NR is also the target column of the
  // joins declared by the lead-contract and lead-change entities.
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(
          strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", 
          name = "DomainKeySequence", 
          parameters = {
            @Parameter(name = "sequence_name", value = "BSI_SEQ"), 
            @Parameter(name = "initial_value", value = "" + 100000), 
            @Parameter(name = "increment_size", value = "" + 1)
          }
  )
  @Column(name = "LEAD_NR", nullable = false)
  public LcmLeadKey getKey();

  public void setKey(LcmLeadKey key);

  // Unlike LEAD_NR, LEAD_NO may be null and holds at most 60 characters. It has its own index for
  // lookups by this value.
  @Column(name = "LEAD_NO", length = 60)
  public String getLeadNo();

  public void setLeadNo(String leadNo);

  // STATUS_UID is indexed and mandatory. It uses the same Hibernate type as STATUS_BEFORE_LOST_UID
  // below and as STATUS_UID in BSI_X_LEAD_CHANGE, so all three columns hold values of one code
  // type.
  @Type(type = "Uid_128549")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid();

  public void setStatusUid(Uid statusUid);

  @Type(type = "Uid_128551")
  @Column(name = "SOURCE_UID", nullable = false)
  public Uid getSourceUid();

  public void setSourceUid(Uid sourceUid);

  // CASE_NR and ACTION_NR are the source columns of joinCase and joinAction. Because both are
  // non-null, every lead row carries both keys.
  @Column(name = "CASE_NR", nullable = false)
  public CaseKey getCaseKey();

  public void setCaseKey(CaseKey caseKey);

  @Column(name = "ACTION_NR", nullable = false)
  public ActionKey getActionKey();

  public void setActionKey(ActionKey actionKey);

  // EVT_CREATE is a TIMESTAMP and so keeps the time of day, while EVT_FOLLOW_UP and EVT_TARGET
  // below are DATE columns that keep only the day. All three may be null.
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  public java.util.Date getEvtCreate();

  public void setEvtCreate(java.util.Date evtCreate);

  @Column(name = "CREATED_BY_USER_NR", nullable = false)
  public UserKey getCreatedByUserKey();

  public void setCreatedByUserKey(UserKey createdByUserKey);

  @Column(name = "EVT_FOLLOW_UP")
  @Temporal(TemporalType.DATE)
  public java.util.Date getEvtFollowUp();

  public void setEvtFollowUp(java.util.Date evtFollowUp);

  @Column(name = "EVT_TARGET")
  @Temporal(TemporalType.DATE)
  public java.util.Date getEvtTarget();

  public void setEvtTarget(java.util.Date evtTarget);

  // The responsible user, region leader and region director are three separate mandatory UserKey
  // columns, so each lead names all three users independently.
  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  public UserKey getResponsibleUserKey();

  public void setResponsibleUserKey(UserKey responsibleUserKey);

  @Column(name = "REGION_LEADER_USER_NR", nullable = false)
  public UserKey getRegionLeaderUserKey();

  public void setRegionLeaderUserKey(UserKey regionLeaderUserKey);

  @Column(name = "REGION_DIRECTOR_USER_NR", nullable = false)
  public UserKey getRegionDirectorUserKey();

  public void setRegionDirectorUserKey(UserKey regionDirectorUserKey);

  @Column(name = "CUSTOMER_COMPANY_NR", nullable = false)
  public CompanyKey getCustomerCompanyKey();

  public void setCustomerCompanyKey(CompanyKey customerCompanyKey);

  @Column(name = "CONTACT_PERSON_NR", nullable = false)
  public PersonKey getContactPersonKey();

  public void setContactPersonKey(PersonKey contactPersonKey);

  // Each customer contact channel has its own non-null AddressKey column, so a lead stores the
  // general, phone, mobile, fax and email address references separately rather than in one list.
  @Column(name = "CUSTOMER_ADDRESS_NR", nullable = false)
  public AddressKey getCustomerAddressKey();

  public void setCustomerAddressKey(AddressKey customerAddressKey);

  @Column(name = "CUSTOMER_PHONE_ADDRESS_NR", nullable = false)
  public AddressKey getCustomerPhoneAddressKey();

  public void setCustomerPhoneAddressKey(AddressKey customerPhoneAddressKey);

  @Column(name = "CUSTOMER_MOBILE_ADDRESS_NR", nullable = false)
  public AddressKey getCustomerMobileAddressKey();

  public void setCustomerMobileAddressKey(AddressKey customerMobileAddressKey);

  @Column(name = "CUSTOMER_FAX_ADDRESS_NR", nullable = false)
  public AddressKey getCustomerFaxAddressKey();

  public void setCustomerFaxAddressKey(AddressKey customerFaxAddressKey);

  @Column(name = "CUSTOMER_EMAIL_ADDRESS_NR", nullable = false)
  public AddressKey getCustomerEmailAddressKey();

  public void setCustomerEmailAddressKey(AddressKey customerEmailAddressKey);

  // NOTES is a large object declared for lazy fetching, so the text need not be read together with
  // the rest of the row. It is the column behind the full-text index BSI_X_LEADXF3.
  @Column(name = "NOTES", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getNotes();

  public void setNotes(String notes);

  // This column shares the status Uid type, so it accepts the same codes as STATUS_UID. Unlike
  // STATUS_UID, it is not indexed.
  @Type(type = "Uid_128549")
  @Column(name = "STATUS_BEFORE_LOST_UID", nullable = false)
  public Uid getStatusBeforeLostUid();

  public void setStatusBeforeLostUid(Uid statusBeforeLostUid);

  // REJECTION_REASON_UID has its own Uid type, separate from the types used by the status and
  // source columns.
  @Type(type = "Uid_129041")
  @Column(name = "REJECTION_REASON_UID", nullable = false)
  public Uid getRejectionReasonUid();

  public void setRejectionReasonUid(Uid rejectionReasonUid);

  // ENTRY_COMMUNICATION_NR holds the communication key only, because MetaJoins declares no join on
  // this column.
  @Column(name = "ENTRY_COMMUNICATION_NR", nullable = false)
  public CommunicationKey getEntryCommunicationKey();

  public void setEntryCommunicationKey(CommunicationKey entryCommunicationKey);
}
