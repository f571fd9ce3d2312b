/*
 * Maps the BSI_X_CTI_AGENT table as a Scout persistence entity whose properties are stored by name
 * in the base class and bound to columns by the getter annotations; each row holds a generated key
 * and an optional agent number.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.cti.model.LcmAgentKey;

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

@Entity
@Table(name="BSI_X_CTI_AGENT")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public class BsiXAgent extends AbstractPersistenceEntityWithSingleKey<LcmAgentKey> implements IBsiXAgent {
  private static final long serialVersionUID = 1L;

  public BsiXAgent(){}

  /**
   * New keys come from DomainKeySequenceGenerator reading sequence BSI_SEQ, configured with
   * initial value 1000000000 and increment 1, so successive generated keys step by one from that
   * start.
   */
  @Id
  @Column(name="AGENT_NR", nullable=false)
  @GenericGenerator(name="DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters={@Parameter(name="sequence_name", value="BSI_SEQ"),@Parameter(name="initial_value", value="1000000000"),@Parameter(name="increment_size", value="1")})
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence")
  @Override
  public LcmAgentKey getKey(){
    return (LcmAgentKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmAgentKey key){
    setPropertyImpl("key", key);
  }

  /**
   * The agent number may be null in the table.
   */
  @Column(name="AGENT_NO", nullable=true)
  @Override
  public String getAgentNo(){
    return (String) getPropertyImpl("agentNo");
  }

  @Override
  public void setAgentNo(String agentNo){
    setPropertyImpl("agentNo", agentNo);
  }
}
