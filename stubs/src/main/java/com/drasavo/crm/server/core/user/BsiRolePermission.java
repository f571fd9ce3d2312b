// Stand-in for the host platform's BsiRolePermission entity: a permission a role grants, with its level.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.RolePermissionKey;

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
import org.hibernate.annotations.Type;

@Table(name = "BSI_ROLE_PERMISSION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiRolePermission extends AbstractPersistenceEntityWithSingleKey<RolePermissionKey> implements IBsiRolePermission {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "ROLE_PERMISSION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_ROLE_PERMISSION_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public RolePermissionKey getKey() {
    return (RolePermissionKey) getPropertyImpl(BsiRolePermission_.key);
  }

  @Override
  public void setKey(RolePermissionKey key) {
    setPropertyImpl(BsiRolePermission_.key, key);
  }

  @Override
  @Type(type = "Uid_300200")
  @Column(name = "ROLE_UID", nullable = false)
  public Uid getRoleUid() {
    return (Uid) getPropertyImpl(BsiRolePermission_.roleUid);
  }

  @Override
  public void setRoleUid(Uid roleUid) {
    setPropertyImpl(BsiRolePermission_.roleUid, roleUid);
  }

  @Override
  @Column(name = "PERMISSION_NAME", length = 250, nullable = false)
  public String getPermissionName() {
    return (String) getPropertyImpl(BsiRolePermission_.permissionName);
  }

  @Override
  public void setPermissionName(String permissionName) {
    setPropertyImpl(BsiRolePermission_.permissionName, permissionName);
  }

  @Override
  @Column(name = "PERMISSION_LEVEL")
  public Integer getPermissionLevel() {
    return (Integer) getPropertyImpl(BsiRolePermission_.permissionLevel);
  }

  @Override
  public void setPermissionLevel(Integer permissionLevel) {
    setPropertyImpl(BsiRolePermission_.permissionLevel, permissionLevel);
  }
}
