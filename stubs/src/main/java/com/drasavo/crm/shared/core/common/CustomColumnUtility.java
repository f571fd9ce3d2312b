// Stand-in for the host platform's CustomColumnUtility: checks that the attributes of a custom column still exist in the data model (below the root entity path); this data model renames nothing, so there is nothing to migrate.
package com.drasavo.crm.shared.core.common;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.model.DataModelUtility;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

public final class CustomColumnUtility {

  private CustomColumnUtility() {
  }

  public static void validateAndMigrate(IDataModel dataModel, CustomColumnDescriptor colDesc, EntityPath rootEntityPath) throws ProcessingException {
    IDataModel model = dataModel;
    if (rootEntityPath != null && rootEntityPath.size() > 0) {
      final IDataModelEntity root = rootEntityPath.lastElement();
      model = new IDataModel() {
        @Override
        public IDataModelAttribute[] getAttributes() {
          return root.getAttributes();
        }

        @Override
        public IDataModelEntity[] getEntities() {
          return root.getEntities();
        }
      };
    }
    for (CustomColumnUnit unit : colDesc.getColumns()) {
      if (DataModelUtility.externalIdToAttributePath(model, unit.getAttributeExternalId()) == null) {
        throw new ProcessingException("custom column attribute no longer exists in the data model: " + unit.getAttributeExternalId());
      }
    }
  }
}
