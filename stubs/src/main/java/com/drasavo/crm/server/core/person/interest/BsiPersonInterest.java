// Stand-in for the host platform's BsiPersonInterest entity: an interest (code) of a person; the key is (person, interest).
package com.drasavo.crm.server.core.person.interest;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.interest.PersonInterestKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_PERSON_INTEREST")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPersonInterest extends AbstractPersistenceEntityWithCompositeKey<PersonInterestKey> implements IBsiPersonInterest {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "PERSON_NR", nullable = false), @Column(name = "INTEREST_UID", nullable = false)})
  public PersonInterestKey getCompositeKey() {
    return (PersonInterestKey) getPropertyImpl(BsiPersonInterest_.compositeKey);
  }

  @Override
  public void setCompositeKey(PersonInterestKey compositeKey) {
    setPropertyImpl(BsiPersonInterest_.compositeKey, compositeKey);
  }

  @Override
  @Column(name = "PERSON_NR", insertable = false, updatable = false)
  public PersonKey getPersonKey() {
    PersonInterestKey key = getCompositeKey();
    return key != null ? key.getPersonKey() : null;
  }

  protected void setPersonKey(PersonKey personKey) {
  }

  @Override
  @Column(name = "INTEREST_UID", insertable = false, updatable = false)
  public Uid getInterestUid() {
    PersonInterestKey key = getCompositeKey();
    return key != null ? key.getInterestUid() : null;
  }

  protected void setInterestUid(Uid interestUid) {
  }
}
