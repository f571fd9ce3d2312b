// Stand-in for the framework's EntityPath: the entities from the data model root down to one entity.
package org.eclipse.scout.rt.shared.data.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntityPath {
  public static final EntityPath EMPTY = new EntityPath(Collections.<IDataModelEntity> emptyList());

  private final List<IDataModelEntity> m_entities;

  public EntityPath(List<IDataModelEntity> entities) {
    m_entities = Collections.unmodifiableList(new ArrayList<IDataModelEntity>(entities));
  }

  public int size() {
    return m_entities.size();
  }

  public IDataModelEntity get(int index) {
    return m_entities.get(index);
  }

  /**
   * @return the last entity, null for the empty path
   */
  public IDataModelEntity lastElement() {
    return m_entities.isEmpty() ? null : m_entities.get(m_entities.size() - 1);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof EntityPath && ((EntityPath) o).m_entities.equals(m_entities);
  }

  @Override
  public int hashCode() {
    return m_entities.hashCode();
  }
}
