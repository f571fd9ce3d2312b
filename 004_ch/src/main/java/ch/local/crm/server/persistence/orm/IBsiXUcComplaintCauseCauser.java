/*
 * Maps BSI_X_UC_COMPL_CAUSE_CAUSER, a link table that pairs a complaint cause with a causer under
 * a composite key of the two Uid columns. Both columns are mapped twice: writable through the
 * composite key, and read-only through getComplaintCauseUid and getComplaintCauserUid. Because of
 * this, the key object is the only way to set them. The finder find selects rows by
 * complaintCauseUid alone, which can match several rows because the cause is only half of the key.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.complaint.LcmUcComplaintCauseCauserKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_COMPL_CAUSE_CAUSER")
@MetaFinders(value = {@MetaFinder(name = "find", propertyNames = {"complaintCauseUid"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXUcComplaintCauseCauser extends IPersistenceEntity<LcmUcComplaintCauseCauserKey> {
  // Changing either COMPLAINT_CAUSE_UID or COMPLAINT_CAUSER_UID means replacing the whole key with
  // setCompositeKey.
  @Id
  @Columns(columns = {@Column(name = "COMPLAINT_CAUSE_UID", nullable = false), @Column(name = "COMPLAINT_CAUSER_UID", nullable = false)})
  LcmUcComplaintCauseCauserKey getCompositeKey();

  void setCompositeKey(LcmUcComplaintCauseCauserKey compositeKey);

  // Read-only view of a key column, with no setter. It uses the same Uid type name as the key of
  // IBsiXUcComplaintCause.
  @Type(type = "Uid_108740")
  @Column(name = "COMPLAINT_CAUSE_UID", nullable = false, insertable = false, updatable = false)
  Uid getComplaintCauseUid();

  @Type(type = "Uid_119374")
  @Column(name = "COMPLAINT_CAUSER_UID", nullable = false, insertable = false, updatable = false)
  Uid getComplaintCauserUid();
}
