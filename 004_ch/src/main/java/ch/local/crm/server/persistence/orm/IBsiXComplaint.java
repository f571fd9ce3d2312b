/*
 * Maps complaint rows of BSI_X_COMPLAINT to Java values. Each getter carries its column mapping,
 * and the setter of the same name writes that property back. @MetaEntity names the base class, JPA
 * wrapper and binds class for the entity built from this interface. Code-valued columns pass
 * through named Hibernate types, and the external-join key is built from two columns. Through
 * COMPLAINT_NR, one-to-many meta joins lead to case links and to solution rows, and the solution
 * entity joins back with its own many-to-one.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance keeps any subtypes in this same table, told apart by the integer DTYPE
 * column; rows of this type carry 2000. Index 102 is built on UPPER(SUBJECT), so only subject
 * searches that compare UPPER(SUBJECT) can use it; index 111 is declared on the external-join
 * columns.
 */
@Table(name = "BSI_X_COMPLAINT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_COMPLAINT_100",columnNames = {"COMPLAINT_NO"}),
    @DatabaseIndex(name = "BSI_X_COMPLAINT_101",columnNames = {"STATUS_UID"}),
    @DatabaseIndex(name = "BSI_X_COMPLAINT_102",columnNames = {"UPPER(SUBJECT)"}),
    @DatabaseIndex(name = "BSI_X_COMPLAINT_103",columnNames = {"ISSUED_BY_NR"}),
    @DatabaseIndex(name = "BSI_X_COMPLAINT_104",columnNames = {"COMPLAINT_CATEGORY_UID"}),
    @DatabaseIndex(name = "BSI_X_COMPLAINT_105",columnNames = {"COMPANY_NR"}),
    @DatabaseIndex(name = "BSI_X_COMPLAINT_106",columnNames = {"PERSON_NR"}),
    @DatabaseIndex(name = "BSI_X_COMPLAINT_107",columnNames = {"CREATE_CASE_NR"}),
    @DatabaseIndex(name = "BSI_X_COMPLAINT_108",columnNames = {"EVT_FINISHED"}),
    @DatabaseIndex(name = "BSI_X_COMPLAINT_109",columnNames = {"RESPONSIBLE_USER_NR"}),
    @DatabaseIndex(name = "BSI_X_COMPLAINT_111", columnNames = {"EXT_JOIN_NR, EXT_JOIN_TYPE_UID"} )
})

@MetaJoins(oneToMany = {
    @MetaOneToMany(fromColumn = "COMPLAINT_NR", property = "joinCase", toEntity = IBsiXCaseComplaint.class, toColumn = "COMPLAINT_NR"),
    @MetaOneToMany(fromColumn = "COMPLAINT_NR", property = "joinSolution", toEntity = IBsiXComplaintSolution.class, toColumn = "COMPLAINT_NR")
})



@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXComplaint extends IPersistenceEntity<LcmComplaintKey> {

  // The key is produced when the entity is persisted: the DomainKeySequenceGenerator is given the
  // sequence BSI_SEQ, an initial value of 100000 and a step of 1. The complex history key names
  // the same sequence with another initial value.
  @Id
  @Column(name = "COMPLAINT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "100000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmComplaintKey getKey();

  void setKey(LcmComplaintKey complaintNr);

  // Business number as text of at most 60 characters, separate from the generated COMPLAINT_NR
  // key; it is nullable and has its own index (100).
  @Column(name = "COMPLAINT_NO", length = 60)
  String getComplaintNo();

  void setComplaintNo(String complaintNo);

  // The issuing user is required, since ISSUED_BY_NR is NOT NULL and an insert with a null value
  // fails.
  @Column(name = "ISSUED_BY_NR", nullable = false)
  UserKey getIssuedByNr();

  void setIssuedByNr(UserKey issuedByNr);

  // TemporalType.DATE stores only the calendar date, so the time of day in the Date passed to the
  // setter is not kept; the property name differs from its column EVT_ISSUED.
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_ISSUED")
  Date getIssuedDateStart();

  void setIssuedDateStart(Date issuedDate);

  /**
   * @return the subject
   */
  @Column(name = "SUBJECT",nullable = false)
  String getSubject();

  /**
   * @param subject the subject to set
   */
  void setSubject(String subject);

  // The Hibernate type named Uid_108736 converts between the Uid object and the STATUS_UID column;
  // each Uid property in this interface has its own type name in the same way.
  @Type(type = "Uid_108736")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  // RESPONSIBLE_UID, RESPONSIBLE_TEAM_UID and RESPONSIBLE_USER_NR are three separate NOT NULL
  // columns, so all three need values before an insert.
  @Type(type = "Uid_71401")
  @Column(name = "RESPONSIBLE_UID", nullable = false)
  Uid getResponsibleUid();
  
  void setResponsibleUid(Uid responsibleUid);

  @Type(type = "Uid_109730")
  @Column(name = "RESPONSIBLE_TEAM_UID", nullable = false)
  Uid getResponsibleTeamUid();
  
  void setResponsibleTeamUid(Uid responsibleTeamUid);

  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  UserKey getResponsibleUser();
  
  void setResponsibleUser(UserKey responsibleUser);

  // Due date, stored date-only like the issued date.
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_Due")
  Date getDueDate();

  void setDueDate(Date dueDate);

  // Company and person are both required and each has its own index (105 and 106).
  @Column(name = "COMPANY_NR", nullable = false)
  CompanyKey getCompany();

  void setCompany(CompanyKey companyNr);

  @Column(name = "PERSON_NR", nullable = false)
  PersonKey getPerson();

  void setPerson(PersonKey personNr);

  @Type(type = "Uid_118955")
  @Column(name = "COMPLAINT_CATEGORY_UID", nullable = false)
  Uid getComplaintCategory();

  void setComplaintCategory(Uid complaintCatUid);

    // Unlike the other references, PRODUCT_NR may be null while PRODUCT_TYPE_UID must be set, so a
    // complaint can carry a product type without a specific product.
    @Column(name = "PRODUCT_NR", nullable = true)
  LcmProductKey getProduct();
  
  void setProduct(LcmProductKey productNr);
  
  @Type(type = "Uid_108580")
  @Column(name = "PRODUCT_TYPE_UID", nullable = false)
  Uid getProductTypeUid();
  
  void setProductTypeUid(Uid productTypeUid);

  // Contract and invoice are both NOT NULL, so every insert needs both keys.
  @Column(name = "CONTRACT_NR", nullable = false)
  ContractKey getContract();
  
  void setContract(ContractKey contractNr);

  @Column(name = "INVOICE_NR", nullable = false)
  LcmInvoiceKey getInvoice();
  
  void setInvoice(LcmInvoiceKey invoiceNr);


  // @Lob with length 2000000000 lets the text go past ordinary column limits, and ColumnContent
  // tags it as plain text.
  @Column(name = "DESCRIPTION", nullable = true, length = 2000000000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  String getDescription();
  
  void setDescription(String description);
  

  
  
  @Type(type = "Uid_108740")
  @Column(name = "COMPLAINT_CAUSE_UID", nullable = false)
  Uid getComplaintCauseUid();
  
  void setComplaintCauseUid(Uid complaintCauseUid);
  
  @Type(type = "Uid_119374")
  @Column(name = "CAUSER_UID", nullable = false)
  Uid getCauserUid();
  
  void setCauserUid(Uid causerUid);
  
  // Uses the same Uid_118957 type as the key half of IBsiXComplaintSolution, so both columns hold
  // codes converted the same way.
  @Type(type = "Uid_118957")
  @Column(name = "COMPLAINT_SOLUTION_UID", nullable = false)
  Uid getComplaintSolutionUid();
  
  void setComplaintSolutionUid(Uid complaintSolutionUid);
  
  // Optional amount, with no precision or scale given in the mapping.
  @Column(name = "AMOUNT")
  BigDecimal getAmount();
  
  void setAmount(BigDecimal amount);
  
  // Stored like the description as a plain-text large object; no nullable flag is set, so JPA
  // treats the column as nullable.
  @Column(name = "SOLUTION_NOTES", length=2000000000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  String getSolutionNotes();
  
  void setSolutionNotes(String notes);
  
  // Case key held in CREATE_CASE_NR, a NOT NULL column with its own index (107).
  @Column(name = "CREATE_CASE_NR", nullable = false)
  CaseKey getCreateCaseKey();
  
  // Finish date, date-only; it is nullable and indexed (108), so filters on it can use the index.
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_FINISHED")
  Date getEvtFinished();
  
  void setEvtFinished(Date finished);

  // One property spans two columns. @ColumnPropertyNames pairs them in order, EXT_JOIN_TYPE_UID
  // with typeId and EXT_JOIN_NR with key0, and the DynamicDomainRootKey type builds an
  // ILcmExtJoinKey from them. Both columns are NOT NULL, so a complaint row needs both parts.
  @Columns(columns = {
    @Column(name = "EXT_JOIN_TYPE_UID",nullable = false),
    @Column(name = "EXT_JOIN_NR",nullable = false)
          })
  @ColumnPropertyNames(value = { "typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
  ILcmExtJoinKey getExtJoinKey();
  
  // Writes both columns together from the one key object.
  void setExtJoinKey(ILcmExtJoinKey key);

}
