// Stand-in for the host platform's data model entity base: an entity of a search data model (text from the class name unless configured).
package com.drasavo.crm.shared.core.common;

import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

public abstract class AbstractCoreDataModelEntity implements IDataModelEntity {
  private IDataModelEntity m_parentEntity;

  protected String getConfiguredText() {
    return getClass().getSimpleName();
  }

  @Override
  public String getText() {
    return getConfiguredText();
  }

  @Override
  public IDataModelAttribute[] getAttributes() {
    return new IDataModelAttribute[0];
  }

  @Override
  public IDataModelEntity[] getEntities() {
    return new IDataModelEntity[0];
  }

  @Override
  public IDataModelEntity getParentEntity() {
    return m_parentEntity;
  }

  public void setParentEntity(IDataModelEntity parentEntity) {
    m_parentEntity = parentEntity;
  }
}
