// Stand-in for the host platform's BsiRelation entity: a relation between persons (its members are BsiPersonRelation rows).
package com.drasavo.crm.server.core.person.relation;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

@Entity
@Table(name = "BSI_RELATION")
public class BsiRelation extends AbstractPersistenceEntityWithSingleKey<Long> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "RELATION_NR", nullable = false)
  public Long getKey() {
    return (Long) getPropertyImpl("key");
  }

  @Override
  public void setKey(Long key) {
    setPropertyImpl("key", key);
  }
}
