// Stand-in for the host platform's CoreDataModel: the search data model of the server; its entities and attributes are the items the *DataModelItems classes of the shared packages declare (a flat model: paths through it are resolved by the names of their entities and attribute).
package com.drasavo.crm.shared.core.common;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

import com.drasavo.crm.shared.core.configuration.code.CodeTypeRegistry;

public class CoreDataModel implements IDataModel {
  private final IDataModelEntity[] m_entities;
  private final IDataModelAttribute[] m_attributes;

  public CoreDataModel() {
    List<IDataModelEntity> entities = new ArrayList<IDataModelEntity>();
    List<IDataModelAttribute> attributes = new ArrayList<IDataModelAttribute>();
    ClassLoader loader = CoreDataModel.class.getClassLoader();
    for (String n : CodeTypeRegistry.classPathEntryNames()) {
      if (n.contains("/shared/") && n.contains("DataModelItems$") && n.endsWith(".class")) {
        try {
          Class<?> c = Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, loader);
          if (Modifier.isAbstract(c.getModifiers()) || !Modifier.isStatic(c.getModifiers())) {
            continue;
          }
          if (IDataModelEntity.class.isAssignableFrom(c) || IDataModelAttribute.class.isAssignableFrom(c)) {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object item = ctor.newInstance();
            if (item instanceof IDataModelEntity) {
              entities.add((IDataModelEntity) item);
            }
            else {
              attributes.add((IDataModelAttribute) item);
            }
          }
        }
        catch (ReflectiveOperationException | LinkageError e) {
          // not an item this model can hold
        }
      }
    }
    m_entities = entities.toArray(new IDataModelEntity[entities.size()]);
    m_attributes = attributes.toArray(new IDataModelAttribute[attributes.size()]);
  }

  @Override
  public IDataModelAttribute[] getAttributes() {
    return m_attributes;
  }

  @Override
  public IDataModelEntity[] getEntities() {
    return m_entities;
  }
}
