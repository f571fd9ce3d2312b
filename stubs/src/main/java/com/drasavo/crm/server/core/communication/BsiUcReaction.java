// Stand-in for the host platform's BsiUcReaction entity: a reaction code of communications.
package com.drasavo.crm.server.core.communication;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_REACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcReaction extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcReaction {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Type(type = "Uid_300510")
  @Column(name = "REACTION_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiUcReaction_.key);
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiUcReaction_.key, key);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "GROUP_UID")
  public Uid getGroupUid() {
    return (Uid) getPropertyImpl(BsiUcReaction_.groupUid);
  }

  @Override
  public void setGroupUid(Uid groupUid) {
    setPropertyImpl(BsiUcReaction_.groupUid, groupUid);
  }

  @Override
  @Column(name = "ATTRIBUTE_MAPPING_NR")
  public AttributeMappingKey getAttributeMappingKey() {
    return (AttributeMappingKey) getPropertyImpl(BsiUcReaction_.attributeMappingKey);
  }

  @Override
  public void setAttributeMappingKey(AttributeMappingKey attributeMappingKey) {
    setPropertyImpl(BsiUcReaction_.attributeMappingKey, attributeMappingKey);
  }
}
