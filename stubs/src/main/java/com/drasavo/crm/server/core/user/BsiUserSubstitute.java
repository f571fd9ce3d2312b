// Stand-in for the host platform's BsiUserSubstitute entity: a user that substitutes another user.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserSubstituteKey;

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

@Table(name = "BSI_USER_SUBSTITUTE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUserSubstitute extends AbstractPersistenceEntityWithSingleKey<UserSubstituteKey> implements IBsiUserSubstitute {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "USER_SUBSTITUTE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_USER_SUBSTITUTE_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public UserSubstituteKey getKey() {
    return (UserSubstituteKey) getPropertyImpl(BsiUserSubstitute_.key);
  }

  @Override
  public void setKey(UserSubstituteKey key) {
    setPropertyImpl(BsiUserSubstitute_.key, key);
  }

  @Override
  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl(BsiUserSubstitute_.userKey);
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl(BsiUserSubstitute_.userKey, userKey);
  }

  @Override
  @Column(name = "SUBSTITUTE_USER_NR", nullable = false)
  public UserKey getSubstituteUserKey() {
    return (UserKey) getPropertyImpl(BsiUserSubstitute_.substituteUserKey);
  }

  @Override
  public void setSubstituteUserKey(UserKey substituteUserKey) {
    setPropertyImpl(BsiUserSubstitute_.substituteUserKey, substituteUserKey);
  }
}
