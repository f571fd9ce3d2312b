/*
 * Maps the link table that joins complaints to communications, keyed by the pair of complaint and
 * communication numbers. Both halves of the composite key are also exposed as read-only columns
 * derived from that key, which the metafinders and queries filter on. Transient helpers load the
 * linked entities by key through JPA, and two static finders build SQL92 queries over the link
 * rows.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.complaint.LcmComplaintCommunicationKey;
import ch.local.crm.shared.complaint.LcmComplaintKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;

/**
 * Each MetaFinder names a static finder below and the property it filters on. The property
 * constants come from BsiXComplaintCommunication_, so names stay in step with the entity.
 */
@Entity
@Table(name = "BSI_X_COMPLAINT_COMMUNICATION")
@MetaFinders(value = { @MetaFinder(name = "findByCommunication", propertyNames = { BsiXComplaintCommunication_.communicationKey }), @MetaFinder(name = "findByComplaint", propertyNames = { BsiXComplaintCommunication_.complaintKey }) })
@DiscriminatorColumn(name="DTYPE",discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
public class BsiXComplaintCommunication extends AbstractPersistenceEntityWithCompositeKey<LcmComplaintCommunicationKey> implements IBsiXComplaintCommunication {
  private static final long serialVersionUID = 1L;
  public BsiXComplaintCommunication() {}
  
  // The composite key spans both columns; its two parts are also mapped separately below as
  // read-only columns.
  @Override
  @Id
  @Columns(columns = { @Column(name = "COMPLAINT_NR", nullable = false), @Column(name = "COMMUNICATION_NR", nullable = false) })
  public LcmComplaintCommunicationKey getCompositeKey() {
    return (LcmComplaintCommunicationKey)getPropertyImpl(BsiXComplaintCommunication_.compositeKey);
  }
  
  @Override
  public void setCompositeKey(LcmComplaintCommunicationKey compositeKey) {
    setPropertyImpl(BsiXComplaintCommunication_.compositeKey, compositeKey);
  }
  
  // Derived from the composite key, not stored separately: returns null while no key is set. The
  // column is neither insertable nor updatable, so writes go through the key only.
  @Override
  @Column(name = "COMMUNICATION_NR", nullable = false, updatable = false, insertable = false)
  public CommunicationKey getCommunicationKey() {
    return getCompositeKey() != null ? getCompositeKey().getCommunicationKey() : null;
  }
  
  // Left empty because the value always comes from the composite key.
  private void setCommunicationKey(CommunicationKey communicationKey) {
  }
  
  @Override
  @Column(name = "COMPLAINT_NR", nullable = false, updatable = false, insertable = false)
  public LcmComplaintKey getComplaintKey() {
    return getCompositeKey() != null ? getCompositeKey().getComplaintKey() : null;
  }
  
  private void setComplaintKey(LcmComplaintKey complaintKey) {
  }
  
  // Loads the linked communication by key; returns null without a database call when the key is
  // unset.
  @Transient
  public BsiXCommunication getBsiCommunication() {
    if (getCommunicationKey() == null) {
      return null;
    }
    return JPA.get(BsiXCommunication.class, getCommunicationKey());
  }
  
  // A join path to the communication, needed only by queries: read-only, with no generated
  // foreign-key constraint, and the accessors hold nothing.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMMUNICATION_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false)
  private BsiXCommunication getJoinCommunication() {
    return null;
  }
  
  private void setJoinCommunication(BsiXCommunication joinCommunication) {
  }
  
  @Transient
  public BsiXComplaint getBsiComplaint() {
    if (getComplaintKey() == null) {
      return null;
    }
    return JPA.get(BsiXComplaint.class, getComplaintKey());
  }
  
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPLAINT_NR", referencedColumnName = "COMPLAINT_NR", insertable = false, updatable = false)
  private BsiXComplaint getJoinComplaint() {
    return null;
  }
  
  private void setJoinComplaint(BsiXComplaint joinComplaint) {
  }
  
  // Selects link rows for one communication, adding a WHERE part only for a non-null filter. With
  // a null filter there are no WHERE parts, and an empty list is returned instead of every row in
  // the table.
  public static List<BsiXComplaintCommunication> findByCommunication(CommunicationKey communicationKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*"))
    .from("BsiXComplaintCommunication")
    .toContribution();
    if (communicationKeyFilter != null) {
      contrib.where(QL.eq("communicationKey", binds.setCommunicationKey(communicationKeyFilter)));
    }
    if(contrib.getWhereParts().isEmpty()){
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXComplaintCommunication.class, contrib.toString())).list();
  }
  
  public static List<BsiXComplaintCommunication> findByComplaint(LcmComplaintKey complaintKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*"))
    .from("BsiXComplaintCommunication")
    .toContribution();
    if (complaintKeyFilter != null) {
      // The complaint key is bound using its runtime class, so the bind type follows the key's
      // concrete type.
      contrib.where(QL.eq("complaintKey", binds.setObject(complaintKeyFilter, complaintKeyFilter.getClass())));
    }
    if(contrib.getWhereParts().isEmpty()){
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXComplaintCommunication.class, contrib.toString())).list();
  }
}
