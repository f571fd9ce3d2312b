/*
 * Maps table BSI_X_CTI_STATE_CHANGE, where each row has a generated key, a status code and a
 * relevance flag, both stored as plain long values. MetaEntity names the single-key base class,
 * the JPA wrapper and the CoreBinds binds class.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.cti.model.LcmCtiStateChangeKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@MetaEntity(
  superClass=AbstractPersistenceEntityWithSingleKey.class,
  jpaWrapperClass=JPA.class,
  bindsClass=CoreBinds.class
)
@javax.persistence.Table(name="BSI_X_CTI_STATE_CHANGE")
@javax.persistence.Inheritance(strategy=javax.persistence.InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
  name="DTYPE",
  discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXCtiStateChange extends org.eclipse.scout.rt.persistence.IPersistenceEntity<LcmCtiStateChangeKey> {

  /**
   * Uses the same BSI_SEQ sequence and generator settings as IBsiXContractData (start 1000000000,
   * step 1), so keys are shared with that table's numbering.
   */
  @Id
  @Column(name="CTI_STATE_CHANGE_NR", nullable=false)
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence")
  @GenericGenerator(name="DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters={
      @Parameter(name="sequence_name", value="BSI_SEQ"),
      @Parameter(name="initial_value", value="1000000000"),
      @Parameter(name="increment_size", value="1")
  }
  )
  LcmCtiStateChangeKey getKey();

  void setKey(LcmCtiStateChangeKey key);

  /**
   * Stored as a raw long rather than through a Uid user type, so callers work with the bare code
   * number.
   */
  @Column(name="STATUS_UID", nullable=false)
  long getStatusUid();

  void setStatusUid(long Uid);

  /**
   * A long rather than a boolean, so the column does not limit the stored value to 0 or 1 and
   * callers must agree on the encoding.
   */
  @Column(name="IS_RELEVANT", nullable=false)
  long getIsRelevant();

  void setIsRelevant(long isRelevant);
}
