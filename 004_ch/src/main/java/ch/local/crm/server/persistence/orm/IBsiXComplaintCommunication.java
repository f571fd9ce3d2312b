/*
 * Maps the link table BSI_X_COMPLAINT_COMMUNICATION, where each row pairs one complaint with one
 * communication and the pair is the row's identity. The composite key writes both columns, while
 * the two single-key getters read those columns back for joins and finders. Many-to-one meta joins
 * lead from a row to its complaint and to its communication, and the named finders select rows by
 * either side.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.complaint.LcmComplaintCommunicationKey;
import ch.local.crm.shared.complaint.LcmComplaintKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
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
 * Rows of this type carry 2000 in the integer DTYPE column; the communication join sets
 * requiresReverseJoin = false, while the complaint join keeps the default.
 */
@Table(name = "BSI_X_COMPLAINT_COMMUNICATION")
@MetaJoins(manyToOne = {
   @MetaManyToOne(fromColumn = "COMPLAINT_NR", property = "joinComplaint", toEntity = IBsiXComplaint.class, toColumn = "COMPLAINT_NR"),
   @MetaManyToOne(fromColumn = "COMMUNICATION_NR", requiresReverseJoin = false, property = "joinCommunication", toEntity = IBsiXCommunication.class, toColumn = "COMMUNICATION_NR")
})
@MetaFinders({
  // Each finder filters on one property, using the read-only getters below rather than the
  // composite key.
  @MetaFinder(name = "findByCommunication", propertyNames = {"communicationKey"}),
  @MetaFinder(name = "findByComplaint", propertyNames = {"complaintKey"})
})
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXComplaintCommunication extends IPersistenceEntity<LcmComplaintCommunicationKey> {
 
  // COMPLAINT_NR and COMMUNICATION_NR together form the key, so a given complaint and
  // communication can be linked at most once.
  @Id
  @Columns(columns = {
      @Column(name = "COMPLAINT_NR", nullable = false),
      @Column(name = "COMMUNICATION_NR", nullable = false)
    })
    LcmComplaintCommunicationKey getCompositeKey();
    
    void setCompositeKey(LcmComplaintCommunicationKey key);
  
    // These columns are mapped a second time with insertable and updatable set to false, because
    // JPA lets only one mapping write a column; their values come from the composite key and are
    // only read here.
    @Column(name = "COMPLAINT_NR", insertable = false, updatable = false, nullable = false)
    LcmComplaintKey getComplaintKey();

    @Column(name = "COMMUNICATION_NR", insertable = false, updatable = false, nullable = false)
    CommunicationKey getCommunicationKey();
}
