// Stand-in for the host platform's BsiPersonRelation entity: the membership of a person in a relation between persons.
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.shared.core.person.PersonKey;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

@Entity
@Table(name = "BSI_PERSON_RELATION")
public class BsiPersonRelation extends AbstractPersistenceEntityWithSingleKey<Long> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "PERSON_RELATION_NR", nullable = false)
  public Long getKey() {
    return (Long) getPropertyImpl("key");
  }

  @Override
  public void setKey(Long key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "RELATION_NR")
  public Long getRelationKey() {
    return (Long) getPropertyImpl("relationKey");
  }

  public void setRelationKey(Long relationKey) {
    setPropertyImpl("relationKey", relationKey);
  }

  @Column(name = "PERSON_NR")
  public PersonKey getPersonKey() {
    return (PersonKey) getPropertyImpl("personKey");
  }

  public void setPersonKey(PersonKey personKey) {
    setPropertyImpl("personKey", personKey);
  }
}
