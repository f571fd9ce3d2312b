/*
 * Maps one solution line of a complaint to BSI_X_COMPLAINT_SOLUTION, identified by the complaint
 * number together with a solution code. The composite key is the writable mapping of those two
 * columns. The complaint key and solution Uid getters read those columns back for the many-to-one
 * join to IBsiXComplaint and for the finder. Amount and transaction date are the only properties
 * with setters here.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.complaint.LcmComplaintSolutionKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * A complaint can own several solution rows; this join is the reverse of the joinSolution
 * one-to-many declared on IBsiXComplaint.
 */
@Table(name = "BSI_X_COMPLAINT_SOLUTION")
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = "COMPLAINT_NR", property = "joinComplaint", toEntity = IBsiXComplaint.class, toColumn = "COMPLAINT_NR")
})
@MetaFinders({
  // The finder takes both key halves, so it matches at most one row; for example, complaintKey
  // 100001 with one solution code finds that single line.
  @MetaFinder(name = "find", propertyNames = {"complaintKey", "complaintSolutionUid"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXComplaintSolution extends IPersistenceEntity<LcmComplaintSolutionKey> {
 
  // The key is the complaint number plus the solution code, so each complaint holds each solution
  // code at most once; a second row with the same pair breaks the key.
  @Id
  @Columns(columns = {
      @Column(name = "COMPLAINT_NR", nullable = false),
      @Column(name = "COMPLAINT_SOLUTION_UID", nullable = false)
    }
  )
  LcmComplaintSolutionKey getCompositeKey();

  @Column(name = "COMPLAINT_NR", updatable = false, insertable = false, nullable = false)
  LcmComplaintKey getComplaintKey();

  // Same Uid_118957 type as COMPLAINT_SOLUTION_UID on the complaint table, so both columns are
  // converted the same way.
  @Type(type = "Uid_118957")
  @Column(name = "COMPLAINT_SOLUTION_UID", updatable = false, insertable = false, nullable = false)
  Uid getComplaintSolutionUid();

  @Column(name = "AMOUNT")
  BigDecimal getAmount();

  void setAmount(BigDecimal amount);
  
  // The DATE mapping keeps only the day of the transaction.
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_TRANSACTION")
  Date getTransactionDate();
    
  void setTransactionDate(Date transactionDate);
}
