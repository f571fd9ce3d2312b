/*
 * Maps BSI_X_CTI_PC_TEL_MAP, where each row pairs a required PC name with an internal phone
 * number, an agent number and a last login time. Keys come from a sequence, and every column
 * except the key and PC_NAME may be null.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.cti.model.LcmPcTelMapKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_X_CTI_PC_TEL_MAP")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXPcTelMap extends IPersistenceEntity<LcmPcTelMapKey> {

  /**
   * Keys are drawn from BSI_SEQ, the same sequence the offer document keys use, here with an
   * initial value of 1000000000 and a step of one.
   */
  @Column(name = "PC_TEL_MAP_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Id
  LcmPcTelMapKey getKey();

  void setKey(LcmPcTelMapKey key);

  @Column(name = "PC_NAME", nullable = false)
  String getPcName();

  void setPcName(String pcName);

  /**
   * PHONE_INTERNAL and AGENT_NO declare no length and may be null.
   */
  @Column(name = "PHONE_INTERNAL")
  String getPhoneInternal();

  void setPhoneInternal(String phone);

  /**
   * LAST_LOGIN is nullable, so a row can exist without any login time.
   */
  @Column(name = "LAST_LOGIN")
  Date getLastLogin();

  void setLastLogin(Date date);

  @Column(name = "AGENT_NO")
  String getAgentNo();

  void setAgentNo(String agentNo);
}
