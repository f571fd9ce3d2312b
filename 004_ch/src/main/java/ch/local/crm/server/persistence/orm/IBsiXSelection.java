/*
 * Maps BSI_X_SELECTION, one row per selection. Each row holds a required code name of at most 60
 * characters, a required active flag and a creation date. Keys are generated on insert from
 * BSI_SEQ, so a new selection only needs its other properties set. MetaEntity ties the entity to
 * the single-key base class, the JPA wrapper and LcmBinds.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.legalentity.codetype.LcmSelectionKey;

import com.drasavo.crm.server.core.persistence.JPA;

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
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_X_SELECTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(
        superClass = AbstractPersistenceEntityWithSingleKey.class,
        jpaWrapperClass = JPA.class,
        bindsClass = LcmBinds.class
)
public interface IBsiXSelection extends IPersistenceEntity<LcmSelectionKey> {
  /**
   * Draws from BSI_SEQ, shared with IBsiXSambaLockCandidate. The generator is handed initial value
   * 1000000000 and step 1, and the result is exposed as LcmSelectionKey.
   */
  @Id
  @Column(name = "SELECTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
          strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
          parameters = {
                  @Parameter(name = "sequence_name", value = "BSI_SEQ"),
                  @Parameter(name = "initial_value", value = "1000000000"),
                  @Parameter(name = "increment_size", value = "1")
          })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmSelectionKey getKey();

  void setKey(LcmSelectionKey key);

  /**
   * Required, and limited to 60 characters by the column length.
   */
  @Column(name = "CODE_NAME", nullable = false, length = 60)
  String getCodeName();

  void setCodeName(String codeName);

  /**
   * precision 1 sizes ACTIVE as a one-digit column. With nullable=false and a primitive boolean,
   * every row has a value.
   */
  @Column(name = "ACTIVE", nullable = false, precision = 1)
  boolean isActive();

  void setActive(boolean active);

  /**
   * DATE keeps the creation day without a time of day.
   */
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CREATED")
  Date getEvtCreated();

  void setEvtCreated(Date evtCreated);
}
