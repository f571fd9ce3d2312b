/*
 * Maps rows of BSI_X_COMPLAINT_SOLUTION to an entity whose identity is a composite of complaint
 * number and solution Uid. Values live in the base class's property store, reached through
 * getPropertyImpl and setPropertyImpl under string names that match the BsiXComplaintSolution_
 * constants. The two key parts have no state of their own and are read from the composite key. The
 * static find builds query text from whichever filters are non-null, collects bind values in
 * CoreBinds, and runs the result through JPA as an SQL92 query.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.complaint.LcmComplaintSolutionKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance keyed by the integer column DTYPE, and this class writes discriminator
 * 2000. The MetaFinder lists the same two properties that the static find method takes as filters.
 */
@Table(name = "BSI_X_COMPLAINT_SOLUTION")
@MetaFinders({ @MetaFinder(name = "find", propertyNames = { "complaintKey", "complaintSolutionUid" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXComplaintSolution extends AbstractPersistenceEntityWithCompositeKey<LcmComplaintSolutionKey> implements IBsiXComplaintSolution {
  private static final long serialVersionUID = 1L;

  public BsiXComplaintSolution() {
    super();
  }

  // Both key columns are written only through this identifier. The complaintKey and
  // complaintSolutionUid getters map the same columns with insertable and updatable false, so they
  // cannot write them twice.
  @Id
  @Columns(columns = { @Column(name = "COMPLAINT_NR", nullable = false), @Column(name = "COMPLAINT_SOLUTION_UID", nullable = false) })
  @Override
  public LcmComplaintSolutionKey getCompositeKey() {
    return (LcmComplaintSolutionKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LcmComplaintSolutionKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Returns null until a composite key is set. The private setter below ignores its argument, so
  // this value changes only through setCompositeKey.
  @Override
  @Column(name = "COMPLAINT_NR", nullable = false, insertable = false, updatable = false)
  public LcmComplaintKey getComplaintKey() {
    return getCompositeKey() != null ? getCompositeKey().getComplaintKey() : null;
  }

  @SuppressWarnings("unused")
  private void setComplaintKey(LcmComplaintKey complaintKey) {
    // Do nothing.
  }

  // Like getComplaintKey, this reads the Uid part of the composite key and returns null without a
  // key. Its setter is also a no-op.
  @Override
  @Type(type = "Uid_118957")
  @Column(name = "COMPLAINT_SOLUTION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getComplaintSolutionUid() {
    return getCompositeKey() != null ? getCompositeKey().getComplaintSolutionUid() : null;
  }

  @SuppressWarnings("unused")
  private void setComplaintSolutionUid(Uid complaintSolutionUid) {
    // Do nothing.
  }

  @Override
  @Column(name = "AMOUNT")
  public BigDecimal getAmount() {
    return (BigDecimal) getPropertyImpl("amount");
  }

  @Override
  public void setAmount(BigDecimal amount) {
    setPropertyImpl("amount", amount);
  }

  // TemporalType.DATE keeps only the calendar day, so any time of day set here is not stored.
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_TRANSACTION")
  @Override
  public Date getTransactionDate() {
    return (Date) getPropertyImpl("transactionDate");
  }

  @Override
  public void setTransactionDate(Date transactionDate) {
    setPropertyImpl("transactionDate", transactionDate);
  }

  // Excluded from mapping by @Transient. Each call looks up the complaint by this row's complaint
  // key through JPA.get and returns null when there is no key.
  @Transient
  public BsiXComplaint getBsiComplaint() {
    if (getComplaintKey() == null) {
      return null;
    }
    return JPA.get(BsiXComplaint.class, getComplaintKey());
  }

  // The getter always returns null and the setter discards its value, so this many-to-one over
  // COMPLAINT_NR exists for the joinComplaint property in query text, not to hold a loaded object.
  // insertable and updatable false leave the column to the composite key.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPLAINT_NR", referencedColumnName = "COMPLAINT_NR", insertable = false, updatable = false)
  private BsiXComplaint getJoinComplaint() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinComplaint(BsiXComplaint joinComplaint) {
    // Do nothing.
  }

  // Each non-null filter adds one where part whose value goes through the binds rather than into
  // the text. For example, find(k, null) queries with a single condition comparing complaintKey to
  // the bound k. When both filters are null, nothing is queried and an empty list is returned.
  public static List<BsiXComplaintSolution> find(LcmComplaintKey complaintKeyFilter, Uid complaintSolutionUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiXComplaintSolution").toContribution();
    if (complaintKeyFilter != null) {
      // The key is bound with its runtime class as the declared type, and the reference returned
      // by setObject stands in for the value inside the condition.
      contrib.where(QL.eq("complaintKey", binds.setObject(complaintKeyFilter, complaintKeyFilter.getClass())));
    }
    if (complaintSolutionUidFilter != null) {
      contrib.where(QL.eq("complaintSolutionUid", binds.setUid(complaintSolutionUidFilter)));
    }

    // This guard stops a call with no filters from reading every row of the table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // The binds collected above must be applied to the query built from this same text, because
    // its conditions refer to them.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXComplaintSolution.class, contrib.toString())).list();
  }
}
