// Stand-in for the host platform's BsiPersonChange entity: a change (history entry) of a person: what changed, by whom, when.
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.SequenceGenerator;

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

@Table(name = "BSI_PERSON_CHANGE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPersonChange extends AbstractPersistenceEntityWithSingleKey<Long> implements IBsiPersonChange {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "CHANGE_NR", nullable = false)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BsiSeq")
  @SequenceGenerator(name = "BsiSeq", sequenceName = "BSI_SEQ", allocationSize = 1)
  public Long getKey() {
    return (Long) getPropertyImpl(BsiPersonChange_.key);
  }

  @Override
  public void setKey(Long key) {
    setPropertyImpl(BsiPersonChange_.key, key);
  }

  @Override
  @Column(name = "PERSON_NR")
  public PersonKey getItemKey() {
    return (PersonKey) getPropertyImpl(BsiPersonChange_.itemKey);
  }

  @Override
  public void setItemKey(PersonKey itemKey) {
    setPropertyImpl(BsiPersonChange_.itemKey, itemKey);
  }

  @Override
  @Column(name = "CHANGE_UID")
  public Uid getChangeUid() {
    return (Uid) getPropertyImpl(BsiPersonChange_.changeUid);
  }

  @Override
  public void setChangeUid(Uid changeUid) {
    setPropertyImpl(BsiPersonChange_.changeUid, changeUid);
  }

  @Override
  @Column(name = "CHANGE_USER_NR")
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl(BsiPersonChange_.changeUserKey);
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl(BsiPersonChange_.changeUserKey, changeUserKey);
  }

  @Override
  @Column(name = "EVT_CHANGE")
  public Date getEvtChange() {
    return (Date) getPropertyImpl(BsiPersonChange_.evtChange);
  }

  @Override
  public void setEvtChange(Date evtChange) {
    setPropertyImpl(BsiPersonChange_.evtChange, evtChange);
  }

  @Override
  @Column(name = "IS_COMPLETE_FORMDATA")
  public boolean isCompleteFormdata() {
    Boolean value = (Boolean) getPropertyImpl(BsiPersonChange_.completeFormdata);
    return value != null && value;
  }

  @Override
  public void setCompleteFormdata(boolean completeFormdata) {
    setPropertyImpl(BsiPersonChange_.completeFormdata, completeFormdata);
  }
}
