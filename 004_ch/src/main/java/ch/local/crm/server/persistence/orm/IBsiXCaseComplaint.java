/*
 * Maps the link table BSI_X_CASE_COMPLAINT, where each row ties one case to one complaint and that
 * pair is the primary key. The two key columns are mapped twice. Together they form the writable
 * composite key. Each one is also mapped alone as a read-only key, which the finders findByCase
 * and findByComplaint and the joins to the case and complaint entities use. Rows carry DTYPE 2000
 * under single-table inheritance.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.complaint.LcmCaseComplaintKey;
import ch.local.crm.shared.complaint.LcmComplaintKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.IBsiCase;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

/**
 * Entity for table BSI_X_CASE_COMPLAINT
 */

@Table(name="BSI_X_CASE_COMPLAINT") 
@MetaJoins(manyToOne={
  @MetaManyToOne(fromColumn="CASE_NR", toEntity=IBsiCase.class, toColumn="CASE_NR", property="joinCase", requiresReverseJoin=false), 
  @MetaManyToOne(fromColumn="COMPLAINT_NR", toEntity=IBsiXComplaint.class, toColumn="COMPLAINT_NR", property="joinComplaint")
}) 
@MetaFinders(value={
  @MetaFinder(name="findByCase", propertyNames={"caseKey"}), 
  @MetaFinder(name="findByComplaint", propertyNames={"complaintKey"})
}) 
@Inheritance(strategy=InheritanceType.SINGLE_TABLE) 
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER) 
@DiscriminatorValue("2000") 
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXCaseComplaint extends IPersistenceEntity<LcmCaseComplaintKey>{
  // The columns are listed as CASE_NR, then COMPLAINT_NR, which is the order in which the
  // composite key's type receives them. Setting this key is the only way the entity writes either
  // column.
  @Columns(columns={@Column(name="CASE_NR", nullable=false), @Column(name="COMPLAINT_NR", nullable=false)}) 
  @Id 
  LcmCaseComplaintKey getCompositeKey();
  
  void setCompositeKey(LcmCaseComplaintKey key);
  
  // Read-only view of CASE_NR, so it has no setter and changes only when the composite key is
  // replaced. The same holds for the complaint column below.
  @Column(name="CASE_NR", nullable=false, insertable=false, updatable=false) 
  CaseKey getCaseKey();
  
  @Column(name="COMPLAINT_NR", nullable=false, insertable=false, updatable=false) 
  LcmComplaintKey getComplaintKey();
}
