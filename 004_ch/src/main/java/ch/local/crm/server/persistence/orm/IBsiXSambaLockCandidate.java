/*
 * Maps BSI_X_SAMBA_LOCK_CANDIDATE, one row per lock candidate with a required company key, a
 * required status uid and a date. The entity is Hibernate @Immutable, so instances are inserted
 * and read, but changes made to a loaded instance are not written back. The setters therefore
 * matter only on a new instance before it is persisted. Unlike the REST entities in this package,
 * it registers CoreBinds as its binds class.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.collection.LcmLockCandidateKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Index X1 covers STATUS_UID, so candidates can be selected by status through an index. DTYPE 2000
 * marks this type in the single-table hierarchy.
 */
@Immutable
@Table(name = "BSI_X_SAMBA_LOCK_CANDIDATE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(
        name = "BSI_X_SAMBA_LOCKX1", columnNames = {"STATUS_UID"})
    })
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class, 
    jpaWrapperClass = JPA.class, 
    bindsClass = CoreBinds.class
    )
public interface IBsiXSambaLockCandidate extends IPersistenceEntity<LcmLockCandidateKey> {
  // Keys come from BSI_SEQ, the same sequence IBsiXSelection uses. The generator here is given
  // initial value 100000 and step 1.
  @Id
  @Column(name = "SAMBA_LOCK_CANDIDATE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "100000"),
          @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence")
  LcmLockCandidateKey getKey();

  void setKey(LcmLockCandidateKey key);
  
  // COMPANY_NR is required, so every candidate must carry a company key when inserted.
  @Column(name = "COMPANY_NR", nullable = false)
  CompanyKey getCompanyKey();
  
  void setCompanyKey(CompanyKey companyNr);
  
  @Type(type = "Uid_138421")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid status);

  // TemporalType.DATE maps the value as a date without time of day.
  @Column(name = "EVT_DATE")
  @Temporal(TemporalType.DATE)
  Date getEvtDate();

  public abstract void setEvtDate(Date evtDate);
}
