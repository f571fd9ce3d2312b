/*
 * Maps one row of BSI_X_CTI_PC_TEL_MAP to a persistent entity holding a PC name, an internal phone
 * number, an agent number and a last login time. Every accessor reads or writes a named slot
 * through the base class's getPropertyImpl and setPropertyImpl. The slot names used there are the
 * same strings listed in BsiXPcTelMap_.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.cti.model.LcmPcTelMapKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Single-table inheritance: subclasses share this table and are told apart by the integer DTYPE
 * column, and rows of this class carry 2000.
 */
@Table(name = "BSI_X_CTI_PC_TEL_MAP")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXPcTelMap extends AbstractPersistenceEntityWithSingleKey<LcmPcTelMapKey> implements IBsiXPcTelMap {
  private static final long serialVersionUID = 1L;
  
  /**
   * The key comes from sequence BSI_SEQ through a custom generator, starting at 1000000000 and
   * rising by one per row; the column must not be null.
   */
  @Override
  @Id
  @Column(name = "PC_TEL_MAP_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmPcTelMapKey getKey() {
    // The cast expects the key slot to hold an LcmPcTelMapKey or nothing.
    return (LcmPcTelMapKey) getPropertyImpl("key");
  }
  
  @Override
  public void setKey(LcmPcTelMapKey key) {
    setPropertyImpl("key", key);
  }
  
  @Override
  @Column(name = "AGENT_NO")
  public String getAgentNo() {
    return (String) getPropertyImpl("agentNo");
  }
  
  @Override
  public void setAgentNo(String agentNo) {
    setPropertyImpl("agentNo", agentNo);
  }
  
  @Override
  @Column(name = "LAST_LOGIN")
  public Date getLastLogin() {
    return (Date) getPropertyImpl("lastLogin");
  }
  
  @Override
  public void setLastLogin(Date lastLogin) {
    setPropertyImpl("lastLogin", lastLogin);
  }
  
  /**
   * PC_NAME is mandatory, so pcName must be set before the row is written.
   */
  @Override
  @Column(name = "PC_NAME", nullable = false)
  public String getPcName() {
    return (String) getPropertyImpl("pcName");
  }
  
  @Override
  public void setPcName(String pcName) {
    setPropertyImpl("pcName", pcName);
  }
  
  @Override
  @Column(name = "PHONE_INTERNAL")
  public String getPhoneInternal() {
    return (String) getPropertyImpl("phoneInternal");
  }
  
  @Override
  public void setPhoneInternal(String phoneInternal) {
    setPropertyImpl("phoneInternal", phoneInternal);
  }
}
