// Stand-in for the host platform's BsiUserAcl entity: one granted permission of a user with its level.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.shared.core.user.UserAclKey;
import com.drasavo.crm.shared.core.user.UserKey;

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

@Table(name = "BSI_USER_ACL")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUserAcl extends AbstractPersistenceEntityWithSingleKey<UserAclKey> implements IBsiUserAcl {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "USER_ACL_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_USER_ACL_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public UserAclKey getKey() {
    return (UserAclKey) getPropertyImpl(BsiUserAcl_.key);
  }

  @Override
  public void setKey(UserAclKey key) {
    setPropertyImpl(BsiUserAcl_.key, key);
  }

  @Override
  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl(BsiUserAcl_.userKey);
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl(BsiUserAcl_.userKey, userKey);
  }

  @Override
  @Column(name = "PERMISSION_NAME", length = 250, nullable = false)
  public String getPermissionName() {
    return (String) getPropertyImpl(BsiUserAcl_.permissionName);
  }

  @Override
  public void setPermissionName(String permissionName) {
    setPropertyImpl(BsiUserAcl_.permissionName, permissionName);
  }

  @Override
  @Column(name = "PERMISSION_LEVEL")
  public Integer getPermissionLevel() {
    return (Integer) getPropertyImpl(BsiUserAcl_.permissionLevel);
  }

  @Override
  public void setPermissionLevel(Integer permissionLevel) {
    setPropertyImpl(BsiUserAcl_.permissionLevel, permissionLevel);
  }
}
