// Stand-in for the host platform's BsiUcAdvisor entity: settings of an advisor type code: whether it grants row access and which kind of customer (company, person) it advises.
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

@Table(name = "BSI_UC_ADVISOR")
@Entity
public class BsiUcAdvisor extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcAdvisor {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "UC_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiUcAdvisor_.key);
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiUcAdvisor_.key, key);
  }

  @Override
  @Column(name = "IS_ACCESS_CHECK_ROLE")
  public boolean isAccessCheckRole() {
    Boolean value = (Boolean) getPropertyImpl(BsiUcAdvisor_.accessCheckRole);
    return value != null && value;
  }

  @Override
  public void setAccessCheckRole(boolean accessCheckRole) {
    setPropertyImpl(BsiUcAdvisor_.accessCheckRole, accessCheckRole);
  }

  @Override
  @Column(name = "ADVISED_TYPE_UID")
  public Uid getAdvisedTypeUid() {
    return (Uid) getPropertyImpl(BsiUcAdvisor_.advisedTypeUid);
  }

  @Override
  public void setAdvisedTypeUid(Uid advisedTypeUid) {
    setPropertyImpl(BsiUcAdvisor_.advisedTypeUid, advisedTypeUid);
  }
}
