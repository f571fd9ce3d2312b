// Stand-in for the host platform's BsiUcProcess entity: a process definition code.
package com.drasavo.crm.server.core.process;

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

@Table(name = "BSI_UC_PROCESS")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcProcess extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcProcess {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiUcProcess_.key);
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiUcProcess_.key, key);
  }

  @Override
  @Column(name = "PRIMARY_PROCESS_ID")
  public String getPrimaryProcessId() {
    return (String) getPropertyImpl(BsiUcProcess_.primaryProcessId);
  }

  @Override
  public void setPrimaryProcessId(String primaryProcessId) {
    setPropertyImpl(BsiUcProcess_.primaryProcessId, primaryProcessId);
  }

  @Override
  @Column(name = "ACTIVE")
  public Boolean getActive() {
    return (Boolean) getPropertyImpl(BsiUcProcess_.active);
  }

  @Override
  public void setActive(Boolean active) {
    setPropertyImpl(BsiUcProcess_.active, active);
  }
}
