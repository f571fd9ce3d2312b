/*
 * Maps rows of BSI_X_CTI_STATE_CHANGE, with a single LcmCtiStateChangeKey id in
 * CTI_STATE_CHANGE_NR and two numeric columns, IS_RELEVANT and STATUS_UID. New ids are drawn on
 * persist from the sequence BSI_SEQ through a named generator, configured to start at 1000000000
 * and step by 1. Property values are kept by name through the base class, and both primitive
 * getters turn an unset value into 0.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.cti.model.LcmCtiStateChangeKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_X_CTI_STATE_CHANGE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXCtiStateChange extends AbstractPersistenceEntityWithSingleKey<LcmCtiStateChangeKey> implements IBsiXCtiStateChange {

  private static final long serialVersionUID = 1L;

  /**
   * The generator parameters name the sequence, its start value and its step; the generator itself
   * is the class given in the strategy attribute.
   */
  @Override
  @Id
  @Column(name = "CTI_STATE_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmCtiStateChangeKey getKey() {
    return (LcmCtiStateChangeKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmCtiStateChangeKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "IS_RELEVANT", nullable = false)
  public long getIsRelevant() {
    Long val = (Long) getPropertyImpl("isRelevant");
    // Unboxing a null Long would throw a NullPointerException, so a property that was never set
    // reads as 0 instead.
    return val != null ? val : 0L;
  }

  @Override
  public void setIsRelevant(long isRelevant) {
    // The primitive is autoboxed to Long, which matches the cast in getIsRelevant.
    setPropertyImpl("isRelevant", isRelevant);
  }

  @Override
  @Column(name = "STATUS_UID", nullable = false)
  public long getStatusUid() {
    Long val = (Long) getPropertyImpl("statusUid");
    // Same null-to-0 default as getIsRelevant, so an unset status reads as 0.
    return val != null ? val : 0L;
  }

  @Override
  public void setStatusUid(long statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }
}
