// Stand-in for the framework's DataModelUtility: resolves external ids ("Entity/Entity/Attribute", each part a class name, ";..." meta data ignored) against a data model; a part not found below the previous entity is looked up among the model's top-level items (as in a flat model).
package org.eclipse.scout.rt.shared.data.model;

import java.util.ArrayList;
import java.util.List;

public final class DataModelUtility {

  private DataModelUtility() {
  }

  /**
   * @return the attribute path the external id names, null if the model has no such attribute
   */
  public static AttributePath externalIdToAttributePath(IDataModel model, String externalId) {
    if (model == null || externalId == null || externalId.isEmpty()) {
      return null;
    }
    String[] parts = externalId.split("/");
    List<IDataModelEntity> path = new ArrayList<IDataModelEntity>();
    IDataModelEntity[] entities = model.getEntities();
    IDataModelAttribute[] attributes = model.getAttributes();
    for (int i = 0; i < parts.length; i++) {
      String name = parts[i].split(";", 2)[0];
      if (i == parts.length - 1) {
        for (IDataModelAttribute[] level : new IDataModelAttribute[][]{attributes, model.getAttributes()}) {
          for (IDataModelAttribute a : level) {
            if (matches(a, name)) {
              return new AttributePath(new EntityPath(path), a);
            }
          }
        }
        return null;
      }
      IDataModelEntity next = null;
      for (IDataModelEntity[] level : new IDataModelEntity[][]{entities, model.getEntities()}) {
        for (IDataModelEntity e : level) {
          if (next == null && matches(e, name)) {
            next = e;
          }
        }
      }
      if (next == null) {
        return null;
      }
      path.add(next);
      entities = next.getEntities();
      attributes = next.getAttributes();
    }
    return null;
  }

  private static boolean matches(Object o, String name) {
    return o != null && (o.getClass().getSimpleName().equals(name) || o.getClass().getName().equals(name));
  }
}
