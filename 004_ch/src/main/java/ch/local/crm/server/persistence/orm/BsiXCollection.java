/*
 * Maps one row of the BSI_X_COLLECTION table as a JPA entity. Each getter and setter pair keeps
 * its value in the inherited property store under a fixed string name, through getPropertyImpl and
 * setPropertyImpl. The column mapping is read from the annotations on the getters, because @Id
 * sits on getKey, which makes JPA use property access. The key is drawn from a database sequence
 * when the entity is persisted. The other values are set by callers through the setters, and none
 * of the setters checks its argument.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.collection.LcmCollectionKey;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Three plain indexes back lookups by the case numbers and by status, and NOTES gets a full-text
 * index so the free-text field can be searched.
 */
@Table(name = "BSI_X_COLLECTION")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_X_COLLECTIONX1", columnNames = {"COLLECTION_CASE_NO"}), @DatabaseIndex(name = "BSI_X_COLLECTIONX2", columnNames = {"EXTERNAL_CASE_NO"}), @DatabaseIndex(name = "BSI_X_COLLECTIONX3", columnNames = {"STATUS_UID"}), @DatabaseIndex(name = "BSI_X_COLLECTIONXF4", columnNames = {"NOTES"}, fullText=true)})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXCollection extends AbstractPersistenceEntityWithSingleKey<LcmCollectionKey> implements IBsiXCollection {

  private static final long serialVersionUID = 1L;

  // The key is generated on persist from sequence BSI_SEQ, starting at 100000 and stepping by 1. A
  // key set by hand through setKey is therefore not what a newly persisted row ends up with once
  // generation applies.
  @Id
  @Column(name = "COLLECTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "100000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public LcmCollectionKey getKey() {
    // The string "key" must be the same here as in setKey and in the query constants, or reads and
    // writes would go to different entries in the property store.
    return (LcmCollectionKey)getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmCollectionKey key) {
    setPropertyImpl("key", key);
  }

  // The Uid is turned into a column value by the named Hibernate type. BsiXCollectionChange uses
  // the same type name for its AGREEMENT_UID, so both tables store this value the same way.
  @Type(type = "Uid_137735")
  @Column(name = "AGREEMENT_UID", nullable = false)
  @Override
  public Uid getAgreementUid() {
    return (Uid)getPropertyImpl("agreementUid");
  }

  @Override
  public void setAgreementUid(Uid agreementUid) {
    setPropertyImpl("agreementUid", agreementUid);
  }

  @Column(name = "COLLECTION_CASE_NO", length = 60)
  @Override
  public String getCollectionCaseNo() {
    return (String)getPropertyImpl("collectionCaseNo");
  }

  @Override
  public void setCollectionCaseNo(String collectionCaseNo) {
    setPropertyImpl("collectionCaseNo", collectionCaseNo);
  }

  @Type(type = "Uid_137750")
  @Column(name = "COLLECTION_COMPANY_UID", nullable = false)
  @Override
  public Uid getCollectionCompanyUid() {
    return (Uid)getPropertyImpl("collectionCompanyUid");
  }

  @Override
  public void setCollectionCompanyUid(Uid collectionCompanyUid) {
    setPropertyImpl("collectionCompanyUid", collectionCompanyUid);
  }

  // The column is declared NOT NULL, but the setter below accepts null, so a missing contact
  // person is not caught here.
  @Column(name = "CONTACT_PERSON_NR", nullable = false)
  @Override
  public PersonKey getContactPersonKey() {
    return (PersonKey)getPropertyImpl("contactPersonKey");
  }

  @Override
  public void setContactPersonKey(PersonKey contactPersonKey) {
    setPropertyImpl("contactPersonKey", contactPersonKey);
  }

  // TemporalType.DATE keeps only the calendar day, so a value with a time of 14:30 is read back
  // with that time of day gone. EVT_HANDOVER below behaves the same way.
  @Column(name = "EVT_CONFIRMATION")
  @Temporal(TemporalType.DATE)
  @Override
  public java.util.Date getEvtConfirmation() {
    return (java.util.Date)getPropertyImpl("evtConfirmation");
  }

  @Override
  public void setEvtConfirmation(java.util.Date evtConfirmation) {
    setPropertyImpl("evtConfirmation", evtConfirmation);
  }

  @Column(name = "EVT_HANDOVER")
  @Temporal(TemporalType.DATE)
  @Override
  public java.util.Date getEvtHandover() {
    return (java.util.Date)getPropertyImpl("evtHandover");
  }

  @Override
  public void setEvtHandover(java.util.Date evtHandover) {
    setPropertyImpl("evtHandover", evtHandover);
  }

  @Column(name = "EXT_COMPANY_NR", nullable = false)
  @Override
  public LcmExtCompanyKey getExtCompanyKey() {
    return (LcmExtCompanyKey)getPropertyImpl("extCompanyKey");
  }

  @Override
  public void setExtCompanyKey(LcmExtCompanyKey extCompanyKey) {
    setPropertyImpl("extCompanyKey", extCompanyKey);
  }

  // Both case numbers are limited to 60 characters by the column length and are indexed, so they
  // work as search keys.
  @Column(name = "EXTERNAL_CASE_NO", length = 60)
  @Override
  public String getExternalCaseNo() {
    return (String)getPropertyImpl("externalCaseNo");
  }

  @Override
  public void setExternalCaseNo(String externalCaseNo) {
    setPropertyImpl("externalCaseNo", externalCaseNo);
  }

  @Column(name = "EXTERNAL_CREDITOR_NO", length = 60)
  @Override
  public String getExternalCreditorNo() {
    return (String)getPropertyImpl("externalCreditorNo");
  }

  @Override
  public void setExternalCreditorNo(String externalCreditorNo) {
    setPropertyImpl("externalCreditorNo", externalCreditorNo);
  }

  // NOTES is a large object that is loaded lazily, so the text may be fetched only when getNotes
  // is first called on a managed entity. It is also marked for full-text search.
  @Column(name = "NOTES", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  @Override
  public String getNotes() {
    return (String)getPropertyImpl("notes");
  }

  @Override
  public void setNotes(String notes) {
    setPropertyImpl("notes", notes);
  }

  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  @Override
  public UserKey getResponsibleUserKey() {
    return (UserKey)getPropertyImpl("responsibleUserKey");
  }

  @Override
  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    setPropertyImpl("responsibleUserKey", responsibleUserKey);
  }

  // STATUS_UID is indexed (BSI_X_COLLECTIONX3), so filtering collections by status can use the
  // index.
  @Type(type = "Uid_137733")
  @Column(name = "STATUS_UID", nullable = false)
  @Override
  public Uid getStatusUid() {
    return (Uid)getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  @Type(type = "Uid_137734")
  @Column(name = "TYPE_UID", nullable = false)
  @Override
  public Uid getTypeUid() {
    return (Uid)getPropertyImpl("typeUid");
  }

  @Override
  public void setTypeUid(Uid typeUid) {
    setPropertyImpl("typeUid", typeUid);
  }
}
