/*
 * Maps a CTI agent entity onto the BSI_X_CTI_AGENT table under single-table inheritance, where the
 * integer DTYPE column stores 2000 for this entity. The MetaEntity annotation names the entity
 * base class, the JPA wrapper and the binds class that go with it.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.cti.model.LcmAgentKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * A CTI agent and its agent number.
 */
@Table(name = "BSI_X_CTI_AGENT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXAgent extends IPersistenceEntity<LcmAgentKey> {

  /**
   * The key lives in the non-null AGENT_NR column and is drawn from the BSI_SEQ sequence through
   * the domain key generator, starting at 1000000000 and stepping by one.
   */
  @Column(name = "AGENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Id
  LcmAgentKey getKey();

  void setKey(LcmAgentKey key);

  /**
   * The agent number is a nullable free string, separate from the generated key in AGENT_NR.
   */
  @Column(name = "AGENT_NO", nullable = true)
  String getAgentNo();

  void setAgentNo(String agentNo);
}
