/*
 * Maps a link row joining one case to one complaint in BSI_X_CASE_COMPLAINT, identified by a
 * composite key over CASE_NR and COMPLAINT_NR. The caseKey and complaintKey properties are
 * read-only views taken from that composite key, and their setters ignore their input, so both
 * columns are written only through setCompositeKey. The private join getters carry the @ManyToOne
 * mapping for use in queries, while getBsiCase and getBsiComplaint load the related entity by key
 * on each call. The static finders build a QL query with an optional filter and return an empty
 * list when no filter is given.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.complaint.LcmCaseComplaintKey;
import ch.local.crm.shared.complaint.LcmComplaintKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;

/**
 * Link between a case and a complaint
 */
@Entity
@Table(
    name = "BSI_X_CASE_COMPLAINT"
)
@MetaFinders(
    value = {@MetaFinder(name = "findByCase", propertyNames = "caseKey"),
      @MetaFinder(name = "findByComplaint", propertyNames = "complaintKey")}
)
@Inheritance(
    strategy = InheritanceType.SINGLE_TABLE
)
@DiscriminatorColumn(
    name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER
)
@DiscriminatorValue("2000")
public class BsiXCaseComplaint extends org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey<ch.local.crm.shared.complaint.LcmCaseComplaintKey> implements IBsiXCaseComplaint {

  private static final long serialVersionUID = 1L;

  // The composite key is the only writable source of both key columns; the two key properties
  // below are mapped with insertable and updatable false so they never write the same columns
  // twice.
  @Override
  @Id
  @Columns(
      columns = {@Column(name = "CASE_NR", nullable = false), @Column(name = "COMPLAINT_NR", nullable = false)}
  )
  public LcmCaseComplaintKey getCompositeKey() {
    return (LcmCaseComplaintKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LcmCaseComplaintKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Column(name = "CASE_NR", nullable = false, insertable = false, updatable = false)
  public CaseKey getCaseKey() {
    // Returns null when no composite key is set yet, instead of failing on a null key.
    return getCompositeKey() != null ? getCompositeKey().getCaseKey() : null;
  }

  // Ignores its argument; to change the case, set a new composite key.
  private void setCaseKey(CaseKey caseKey) {
  }

  @Override
  @Column(name = "COMPLAINT_NR", nullable = false, insertable = false, updatable = false)
  public LcmComplaintKey getComplaintKey() {
    return getCompositeKey() != null ? getCompositeKey().getComplaintKey() : null;
  }

  private void setComplaintKey(LcmComplaintKey complaintKey) {
  }

  @Transient
  public BsiCase getBsiCase() {
    if (getCaseKey() == null) {
      return null;
    }
    // Looks the case up through JPA on every call and caches nothing, so repeated calls repeat the
    // lookup.
    return JPA.get(BsiCase.class, getCaseKey());
  }

  // Exists only to carry the many-to-one join mapping on CASE_NR; reading it in Java always yields
  // null, and it never writes the column.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(
      name = "none"
  )
  @JoinColumn(
      name = "CASE_NR", referencedColumnName = "CASE_NR", insertable = false, updatable = false
  )
  private BsiCase getJoinCase() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCase(BsiCase value) {
  }

  @Transient
  public BsiXComplaint getBsiComplaint() {
    if (getComplaintKey() == null) {
      return null;
    }
    // Returns null when the key is missing, otherwise loads the complaint by its key.
    return JPA.get(BsiXComplaint.class, getComplaintKey());
  }

  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(
      name = "none"
  )
  @JoinColumn(
      name = "COMPLAINT_NR", referencedColumnName = "COMPLAINT_NR", insertable = false, updatable = false
  )
  private BsiXComplaint getJoinComplaint() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinComplaint(BsiXComplaint value) {
  }

  // Returns the links for one case; with a null filter no where part is added, so the method
  // returns an empty list instead of every row.
  @SuppressWarnings("unchecked")
  public static java.util.List<BsiXCaseComplaint> findByCase(CaseKey caseKeyFilter) {
    CoreBinds binds = new CoreBinds();
    org.eclipse.scout.ql.IContribution contrib = QL.select(QL.col("*")).from("BsiXCaseComplaint").toContribution();
    if (caseKeyFilter != null) {
      // The key is registered in binds and the value returned from that call is placed in the
      // condition; applyQueryParameters later supplies the registered values to the query.
      contrib.where(QL.eq("caseKey", binds.setCaseKey(caseKeyFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return java.util.Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXCaseComplaint.class, contrib.toString())).list();
  }

  @SuppressWarnings("unchecked")
  public static java.util.List<BsiXCaseComplaint> findByComplaint(LcmComplaintKey complaintKeyFilter) {
    CoreBinds binds = new CoreBinds();
    org.eclipse.scout.ql.IContribution contrib = QL.select(QL.col("*")).from("BsiXCaseComplaint").toContribution();
    if (complaintKeyFilter != null) {
      // The key is bound using its runtime class, so a subclass of LcmComplaintKey is bound as
      // that subclass.
      contrib.where(QL.eq("complaintKey", binds.setObject(complaintKeyFilter, complaintKeyFilter.getClass())));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return java.util.Collections.emptyList();
    }
    // Runs the generated SQL text as a query typed to this entity, after the bound parameters have
    // been applied.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXCaseComplaint.class, contrib.toString())).list();
  }
}
