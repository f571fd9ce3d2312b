// Stand-in for the host platform's BsiUserRole entity: a role held by a user.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserRoleKey;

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

@Table(name = "BSI_USER_ROLE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUserRole extends AbstractPersistenceEntityWithSingleKey<UserRoleKey> implements IBsiUserRole {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "USER_ROLE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_USER_ROLE_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public UserRoleKey getKey() {
    return (UserRoleKey) getPropertyImpl(BsiUserRole_.key);
  }

  @Override
  public void setKey(UserRoleKey key) {
    setPropertyImpl(BsiUserRole_.key, key);
  }

  @Override
  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl(BsiUserRole_.userKey);
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl(BsiUserRole_.userKey, userKey);
  }

  @Override
  @Type(type = "Uid_300200")
  @Column(name = "ROLE_UID", nullable = false)
  public Uid getRoleUid() {
    return (Uid) getPropertyImpl(BsiUserRole_.roleUid);
  }

  @Override
  public void setRoleUid(Uid roleUid) {
    setPropertyImpl(BsiUserRole_.roleUid, roleUid);
  }
}
