// Stand-in for the host platform's data model attribute base: an attribute of a search data model; type, code type and lookup call are configured by overriding.
package com.drasavo.crm.shared.core.common;

import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public abstract class AbstractCoreDataModelAttribute implements IDataModelAttribute {
  private IDataModelEntity m_parentEntity;

  protected String getConfiguredText() {
    return getClass().getSimpleName();
  }

  protected int getConfiguredType() {
    return 0;
  }

  protected Class<?> getConfiguredCodeType() {
    return null;
  }

  protected LookupCall getConfiguredLookupCall() {
    return null;
  }

  @Override
  public String getText() {
    return getConfiguredText();
  }

  @Override
  public int getType() {
    return getConfiguredType();
  }

  @Override
  public Class<?> getCodeTypeClass() {
    return getConfiguredCodeType();
  }

  @Override
  public LookupCall getLookupCall() {
    return getConfiguredLookupCall();
  }

  @Override
  public IDataModelEntity getParentEntity() {
    return m_parentEntity;
  }

  public void setParentEntity(IDataModelEntity parentEntity) {
    m_parentEntity = parentEntity;
  }
}
