/*
 * Maps the lock candidate entity onto table BSI_X_SAMBA_LOCK_CANDIDATE and keeps each property in
 * the base class's named property store through getPropertyImpl and setPropertyImpl. The key is
 * produced by a sequence generator. The entity is marked immutable, so the persistence layer
 * treats loaded rows as read-only.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.collection.LcmLockCandidateKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Immutable tells Hibernate not to write changes to loaded instances back to the table, although
 * setters still change the in-memory value. Index X1 covers STATUS_UID, and DTYPE value 2000 marks
 * this class's rows.
 */
@Immutable
@Table(name = "BSI_X_SAMBA_LOCK_CANDIDATE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_SAMBA_LOCKX1", columnNames = {"STATUS_UID"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXSambaLockCandidate extends AbstractPersistenceEntityWithSingleKey<LcmLockCandidateKey> implements IBsiXSambaLockCandidate {

  private static final long serialVersionUID = 1L;

  // The key comes from the generator named DomainKeySequence, configured here with sequence
  // BSI_SEQ, initial value 100000 and step 1.
  @Id
  @Column(name = "SAMBA_LOCK_CANDIDATE_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "100000"),
          @Parameter(name = "increment_size", value = "1")
      }
      )
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public LcmLockCandidateKey getKey() {
    return (LcmLockCandidateKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmLockCandidateKey newKey) {
    setPropertyImpl("key", newKey);
  }

  // The column is non-null, so a candidate cannot be stored without its company.
  @Column(name = "COMPANY_NR", nullable = false)
  @Override
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl("companyKey");
  }

  @Override
  public void setCompanyKey(CompanyKey newCompanyKey) {
    setPropertyImpl("companyKey", newCompanyKey);
  }

  // Mapped as DATE, so any time of day in the value is not kept in the column.
  @Column(name = "EVT_DATE", nullable = true)
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtDate() {
    return (Date) getPropertyImpl("evtDate");
  }

  @Override
  public void setEvtDate(Date newEvtDate) {
    setPropertyImpl("evtDate", newEvtDate);
  }

  // Covered by index X1 and required, since the column is non-null.
  @Type(type = "Uid_138421")
  @Column(name = "STATUS_UID", nullable = false)
  @Override
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid newStatusUid) {
    setPropertyImpl("statusUid", newStatusUid);
  }
}
