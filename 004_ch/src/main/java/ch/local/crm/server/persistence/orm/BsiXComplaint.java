/*
 * Maps one complaint row of BSI_X_COMPLAINT to a persistent entity whose key comes from a database
 * sequence. Every mapped getter reads its value by property name through getPropertyImpl, and the
 * matching setter writes under the same name. The column annotations on the getters decide how
 * each value is stored: plain, as a date only, as a large text, or through a named custom type.
 * Two private relation mappings give queries a path from COMPLAINT_NR to related case and solution
 * rows without holding any data in the entity.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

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
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE column: rows for this class carry discriminator
 * 2000 and subclasses share the table. The declared indexes cover the common lookup columns. Index
 * 102 is on the expression UPPER(SUBJECT), so it serves searches that compare the upper-cased
 * subject. Index 111 covers the pair EXT_JOIN_NR, EXT_JOIN_TYPE_UID.
 */
@Entity
@Table(name = "BSI_X_COMPLAINT")
@DiscriminatorColumn(name="DTYPE",discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_X_COMPLAINT_100", columnNames = "COMPLAINT_NO"), @DatabaseIndex(name = "BSI_X_COMPLAINT_101", columnNames = "STATUS_UID"), @DatabaseIndex(name = "BSI_X_COMPLAINT_102", columnNames = "UPPER(SUBJECT)"), @DatabaseIndex(name = "BSI_X_COMPLAINT_103", columnNames = "ISSUED_BY_NR"), @DatabaseIndex(name = "BSI_X_COMPLAINT_104", columnNames = "COMPLAINT_CATEGORY_UID"), @DatabaseIndex(name = "BSI_X_COMPLAINT_105", columnNames = "COMPANY_NR"), @DatabaseIndex(name = "BSI_X_COMPLAINT_106", columnNames = "PERSON_NR"), @DatabaseIndex(name = "BSI_X_COMPLAINT_107", columnNames = "CREATE_CASE_NR"), @DatabaseIndex(name = "BSI_X_COMPLAINT_108", columnNames = "EVT_FINISHED"), @DatabaseIndex(name = "BSI_X_COMPLAINT_109", columnNames = "RESPONSIBLE_USER_NR"), @DatabaseIndex(name = "BSI_X_COMPLAINT_111", columnNames = "EXT_JOIN_NR, EXT_JOIN_TYPE_UID") })
public class BsiXComplaint extends AbstractPersistenceEntityWithSingleKey<LcmComplaintKey> implements IBsiXComplaint {
  // Explicit serial version so serialized instances stay compatible while the class shape is
  // unchanged.
  private static final long serialVersionUID = 1L;
  // No-argument constructor required by JPA to instantiate the entity when loading rows.
  public BsiXComplaint() {}
  
  // The key is generated through the DomainKeySequence generator class, using sequence BSI_SEQ
  // with initial value 100000 and step 1. The first key drawn from a fresh sequence is therefore
  // 100000, then 100001, and so on.
  @Override
  @Id
  @Column(name = "COMPLAINT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "100000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmComplaintKey getKey() {
    // Values are kept under string property names, so the name here must match the one used in
    // setKey exactly, or reads return a different slot.
    return (LcmComplaintKey)getPropertyImpl("key");
  }
  
  @Override
  public void setKey(LcmComplaintKey key) {
    setPropertyImpl("key", key);
  }
  
  @Override
  @Column(name = "AMOUNT")
  public BigDecimal getAmount() {
    return (BigDecimal)getPropertyImpl("amount");
  }
  
  @Override
  public void setAmount(BigDecimal amount) {
    setPropertyImpl("amount", amount);
  }
  
  // The @Type names select custom Hibernate types, one per Uid column, that convert between the
  // stored column value and a Uid. A Uid getter must keep its matching type name, or the value
  // will not convert correctly.
  @Override
  @Type(type = "Uid_119374")
  @Column(name = "CAUSER_UID", nullable = false)
  public Uid getCauserUid() {
    return (Uid)getPropertyImpl("causerUid");
  }
  
  @Override
  public void setCauserUid(Uid causerUid) {
    setPropertyImpl("causerUid", causerUid);
  }
  
  // Several key-typed columns here, including COMPANY_NR, are declared non-nullable, so a
  // complaint must have them set before it is flushed to the database.
  @Override
  @Column(name = "COMPANY_NR", nullable = false)
  public CompanyKey getCompany() {
    return (CompanyKey)getPropertyImpl("company");
  }
  
  @Override
  public void setCompany(CompanyKey company) {
    setPropertyImpl("company", company);
  }
  
  @Override
  @Type(type = "Uid_118955")
  @Column(name = "COMPLAINT_CATEGORY_UID", nullable = false)
  public Uid getComplaintCategory() {
    return (Uid)getPropertyImpl("complaintCategory");
  }
  
  @Override
  public void setComplaintCategory(Uid complaintCategory) {
    setPropertyImpl("complaintCategory", complaintCategory);
  }
  
  @Override
  @Type(type = "Uid_108740")
  @Column(name = "COMPLAINT_CAUSE_UID", nullable = false)
  public Uid getComplaintCauseUid() {
    return (Uid)getPropertyImpl("complaintCauseUid");
  }
  
  @Override
  public void setComplaintCauseUid(Uid complaintCauseUid) {
    setPropertyImpl("complaintCauseUid", complaintCauseUid);
  }
  
  @Override
  @Column(name = "COMPLAINT_NO", length = 60)
  public String getComplaintNo() {
    return (String)getPropertyImpl("complaintNo");
  }
  
  @Override
  public void setComplaintNo(String complaintNo) {
    setPropertyImpl("complaintNo", complaintNo);
  }
  
  @Override
  @Type(type = "Uid_118957")
  @Column(name = "COMPLAINT_SOLUTION_UID", nullable = false)
  public Uid getComplaintSolutionUid() {
    return (Uid)getPropertyImpl("complaintSolutionUid");
  }
  
  @Override
  public void setComplaintSolutionUid(Uid complaintSolutionUid) {
    setPropertyImpl("complaintSolutionUid", complaintSolutionUid);
  }
  
  @Override
  @Column(name = "CONTRACT_NR", nullable = false)
  public ContractKey getContract() {
    return (ContractKey)getPropertyImpl("contract");
  }
  
  @Override
  public void setContract(ContractKey contract) {
    setPropertyImpl("contract", contract);
  }
  
  // Unlike its neighbours, this setter carries no @Override annotation; it still writes the
  // "createCaseKey" slot read by the getter.
  @Override
  @Column(name="CREATE_CASE_NR", nullable = false)
  public CaseKey getCreateCaseKey() {
    return (CaseKey)getPropertyImpl("createCaseKey");
  }
  
  public void setCreateCaseKey(CaseKey createCaseKey) {
    setPropertyImpl("createCaseKey", createCaseKey);
  }
  
  // Stored as a large object with plain-text content, so descriptions are not limited to a normal
  // column length; nullable = true lets the description be empty.
  @Override
  @Column(name = "DESCRIPTION", length = 2000000000, nullable = true)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  @Lob
  public String getDescription() {
    return (String)getPropertyImpl("description");
  }
  
  @Override
  public void setDescription(String description) {
    setPropertyImpl("description", description);
  }
  
  // TemporalType.DATE keeps only the calendar day, so any time of day on the Date passed in is not
  // stored.
  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_Due")
  public Date getDueDate() {
    return (Date)getPropertyImpl("dueDate");
  }
  
  @Override
  public void setDueDate(Date dueDate) {
    setPropertyImpl("dueDate", dueDate);
  }
  
  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_FINISHED")
  public Date getEvtFinished() {
    return (Date)getPropertyImpl("evtFinished");
  }
  
  @Override
  public void setEvtFinished(Date evtFinished) {
    setPropertyImpl("evtFinished", evtFinished);
  }
  
  // One key object is spread over two columns, matched by position to its properties:
  // EXT_JOIN_TYPE_UID holds typeId and EXT_JOIN_NR holds key0. Reordering either list breaks the
  // mapping. The DynamicDomainRootKey type rebuilds the key from the pair when a row is read.
  @Override
  @Type(type = "DynamicDomainRootKey")
  @Columns(columns = { @Column(name = "EXT_JOIN_TYPE_UID", nullable = false), @Column(name = "EXT_JOIN_NR", nullable = false) })
  @ColumnPropertyNames({ "typeId", "key0" })
  public ILcmExtJoinKey getExtJoinKey() {
    return (ILcmExtJoinKey)getPropertyImpl("extJoinKey");
  }
  
  @Override
  public void setExtJoinKey(ILcmExtJoinKey extJoinKey) {
    setPropertyImpl("extJoinKey", extJoinKey);
  }
  
  @Override
  @Column(name = "INVOICE_NR", nullable = false)
  public LcmInvoiceKey getInvoice() {
    return (LcmInvoiceKey)getPropertyImpl("invoice");
  }
  
  @Override
  public void setInvoice(LcmInvoiceKey invoice) {
    setPropertyImpl("invoice", invoice);
  }
  
  @Override
  @Column(name = "ISSUED_BY_NR", nullable = false)
  public UserKey getIssuedByNr() {
    return (UserKey)getPropertyImpl("issuedByNr");
  }
  
  @Override
  public void setIssuedByNr(UserKey issuedByNr) {
    setPropertyImpl("issuedByNr", issuedByNr);
  }
  
  // The property is named issuedDateStart but is stored in EVT_ISSUED as a date without time.
  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_ISSUED")
  public Date getIssuedDateStart() {
    return (Date)getPropertyImpl("issuedDateStart");
  }
  
  @Override
  public void setIssuedDateStart(Date issuedDateStart) {
    setPropertyImpl("issuedDateStart", issuedDateStart);
  }
  
  @Override
  @Column(name = "PERSON_NR", nullable = false)
  public PersonKey getPerson() {
    return (PersonKey)getPropertyImpl("person");
  }
  
  @Override
  public void setPerson(PersonKey person) {
    setPropertyImpl("person", person);
  }
  
  @Override
  @Type(type = "Uid_108580")
  @Column(name = "PRODUCT_TYPE_UID", nullable = false)
  public Uid getProductTypeUid() {
    return (Uid)getPropertyImpl("productTypeUid");
  }
  
  @Override
  public void setProductTypeUid(Uid productTypeUid) {
    setPropertyImpl("productTypeUid", productTypeUid);
  }
  
  // PRODUCT_NR is declared nullable, so a complaint may exist without a product, while
  // PRODUCT_TYPE_UID above is required.
  @Override
  @Column(name = "PRODUCT_NR", nullable = true)
  public LcmProductKey getProduct() {
    return (LcmProductKey)getPropertyImpl("product");
  }
  
  @Override
  public void setProduct(LcmProductKey product) {
    setPropertyImpl("product", product);
  }
  
  @Override
  @Type(type = "Uid_109730")
  @Column(name = "RESPONSIBLE_TEAM_UID", nullable = false)
  public Uid getResponsibleTeamUid() {
    return (Uid)getPropertyImpl("responsibleTeamUid");
  }
  
  @Override
  public void setResponsibleTeamUid(Uid responsibleTeamUid) {
    setPropertyImpl("responsibleTeamUid", responsibleTeamUid);
  }
  
  @Override
  @Type(type = "Uid_71401")
  @Column(name = "RESPONSIBLE_UID", nullable = false)
  public Uid getResponsibleUid() {
    return (Uid)getPropertyImpl("responsibleUid");
  }
  
  @Override
  public void setResponsibleUid(Uid responsibleUid) {
    setPropertyImpl("responsibleUid", responsibleUid);
  }
  
  @Override
  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  public UserKey getResponsibleUser() {
    return (UserKey)getPropertyImpl("responsibleUser");
  }
  
  @Override
  public void setResponsibleUser(UserKey responsibleUser) {
    setPropertyImpl("responsibleUser", responsibleUser);
  }
  
  // Solution notes are stored, like the description, as a large plain-text object.
  @Override
  @Column(name = "SOLUTION_NOTES", length = 2000000000)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  @Lob
  public String getSolutionNotes() {
    return (String)getPropertyImpl("solutionNotes");
  }
  
  @Override
  public void setSolutionNotes(String solutionNotes) {
    setPropertyImpl("solutionNotes", solutionNotes);
  }
  
  @Override
  @Type(type = "Uid_108736")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid)getPropertyImpl("statusUid");
  }
  
  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }
  
  // SUBJECT is required; searches on it can use the UPPER(SUBJECT) index declared on the class.
  @Override
  @Column(name = "SUBJECT", nullable = false)
  public String getSubject() {
    return (String)getPropertyImpl("subject");
  }
  
  @Override
  public void setSubject(String subject) {
    setPropertyImpl("subject", subject);
  }
  
  // A lazy one-to-many mapping from COMPLAINT_NR to BsiXCaseComplaint rows. Because it is neither
  // insertable nor updatable, it never writes that column, and @ForeignKey(name = "none") stops a
  // foreign-key constraint from being generated. The getter always returns null and the setter
  // ignores its argument, so the mapping only serves as a join path in queries.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPLAINT_NR", referencedColumnName = "COMPLAINT_NR", insertable = false, updatable = false)
  private List<BsiXCaseComplaint> getJoinCase() {
    return null;
  }
  
  private void setJoinCase(List<BsiXCaseComplaint> joinCase) {
  }
  
  // Same read-only join pattern as getJoinCase, here linking COMPLAINT_NR to BsiXComplaintSolution
  // rows.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPLAINT_NR", referencedColumnName = "COMPLAINT_NR", insertable = false, updatable = false)
  private List<BsiXComplaintSolution> getJoinSolution() {
    return null;
  }
  
  private void setJoinSolution(List<BsiXComplaintSolution> joinSolution) {
  }
}
