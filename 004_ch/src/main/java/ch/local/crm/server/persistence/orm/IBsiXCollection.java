/*
 * Maps BSI_X_COLLECTION, the master row of a collection case. It holds internal and external case
 * numbers and an external creditor number as strings of up to 60 characters. Status, type,
 * agreement and collection company are Uid values, each with its own Hibernate type. It also has
 * confirmation and handover dates, free-text notes, and the keys of a contact person, a
 * responsible user and an external company. IBsiXCollectionChange rows point at it through ITEM_NR
 * and IBsiXCollectionReceipt rows through COLLECTION_NR. As in the other entities, each annotated
 * getter pairs with a setter of the same property.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.collection.LcmCollectionKey;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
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
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Three plain indexes back lookups by internal case number, external case number and status.
 * BSI_X_COLLECTIONXF4 is a full-text index on NOTES, matching the FULL_TEXT_SEARCH content type on
 * getNotes; the notes are a lazily fetched LOB, so loading a case does not read them.
 * EVT_CONFIRMATION and EVT_HANDOVER use TemporalType.DATE, so any time of day in a Date passed to
 * their setters is not kept. Keys come from BSI_SEQ with initial_value 100000, rather than the
 * 1000000000 used by the change tables. DTYPE 2000 marks this type under single-table inheritance.
 */
@Table(name = "BSI_X_COLLECTION")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_COLLECTIONX1", columnNames = {"COLLECTION_CASE_NO"}),
    @DatabaseIndex(name = "BSI_X_COLLECTIONX2", columnNames = {"EXTERNAL_CASE_NO"}),
    @DatabaseIndex(name = "BSI_X_COLLECTIONX3", columnNames = {"STATUS_UID"}),
    @DatabaseIndex(name = "BSI_X_COLLECTIONXF4", columnNames = {"NOTES"}, fullText = true)})
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXCollection extends IPersistenceEntity<LcmCollectionKey> {
  /**
   * key
   */
  @Id
  @Column(name = "COLLECTION_NR", nullable = false)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "100000"),
          @Parameter(name = "increment_size", value = "1")})
  LcmCollectionKey getKey();

  /**
   * key
   */
  void setKey(LcmCollectionKey id);

  /**
   * Internal Case Number
   */
  @Column(name = "COLLECTION_CASE_NO", length = 60)
  String getCollectionCaseNo();

  /**
   * Internal Case Number
   */
  void setCollectionCaseNo(String s);

  /**
   * External Case Number
   */
  @Column(name = "EXTERNAL_CASE_NO", length = 60)
  String getExternalCaseNo();

  /**
   * External Case Number
   */
  void setExternalCaseNo(String s);

  /**
   * External Creditor Number
   */
  @Column(name = "EXTERNAL_CREDITOR_NO", length = 60)
  String getExternalCreditorNo();

  /**
   * External Creditor Number
   */
  void setExternalCreditorNo(String s);

  /**
   * Status
   */
  @Column(name = "STATUS_UID", nullable = false)
  @Type(type = "Uid_137733")
  Uid getStatusUid();

  /**
   * Status
   */
  void setStatusUid(Uid u);

  /**
   * Type
   */
  @Column(name = "TYPE_UID", nullable = false)
  @Type(type = "Uid_137734")
  Uid getTypeUid();

  /**
   * Type
   */
  void setTypeUid(Uid u);

  /**
   * Agreement
   */
  @Column(name = "AGREEMENT_UID", nullable = false)
  @Type(type = "Uid_137735")
  Uid getAgreementUid();

  /**
   * Agreement
   */
  void setAgreementUid(Uid u);

  /**
   * Collection Company
   */
  @Column(name = "COLLECTION_COMPANY_UID", nullable = false)
  @Type(type = "Uid_137750")
  Uid getCollectionCompanyUid();

  /**
   * Collection Company
   */
  void setCollectionCompanyUid(Uid u);

  /**
   * Evt for the confirmation
   */
  @Column(name = "EVT_CONFIRMATION")
  @Temporal(TemporalType.DATE)
  java.util.Date getEvtConfirmation();

  /*
   * Evt for the confirmation
   */
  void setEvtConfirmation(java.util.Date d);

  /**
   * Evt for the handover
   */
  @Column(name = "EVT_HANDOVER")
  @Temporal(TemporalType.DATE)
  java.util.Date getEvtHandover();

  /*
   * Evt for the handover
   */
  void setEvtHandover(java.util.Date d);

  /**
   * Notes
   */
  @Column(name = "NOTES", length = 2000000000)
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  @Lob
  String getNotes();

  /**
   * Notes
   */
  void setNotes(String s);

  /**
   * Contact Person
   */
  @Column(name = "CONTACT_PERSON_NR", nullable = false)
  PersonKey getContactPersonKey();

  /**
   * Contact Person
   */
  void setContactPersonKey(PersonKey key);

  /**
   * Responsible User
   */
  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  UserKey getResponsibleUserKey();

  /**
   * Responsible User
   */
  void setResponsibleUserKey(UserKey key);

  /**
   * Ext Company
   */
  @Column(name = "EXT_COMPANY_NR", nullable = false)
  LcmExtCompanyKey getExtCompanyKey();

  /**
   * Ext Company
   */
  void setExtCompanyKey(LcmExtCompanyKey key);

}
