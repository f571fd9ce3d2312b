// Stand-in for the framework's AttributePath: an attribute together with the entity path leading to it.
package org.eclipse.scout.rt.shared.data.model;

public final class AttributePath {
  private final EntityPath m_entityPath;
  private final IDataModelAttribute m_attribute;

  public AttributePath(EntityPath entityPath, IDataModelAttribute attribute) {
    m_entityPath = entityPath != null ? entityPath : EntityPath.EMPTY;
    m_attribute = attribute;
  }

  public EntityPath getEntityPath() {
    return m_entityPath;
  }

  public IDataModelAttribute getAttribute() {
    return m_attribute;
  }
}
