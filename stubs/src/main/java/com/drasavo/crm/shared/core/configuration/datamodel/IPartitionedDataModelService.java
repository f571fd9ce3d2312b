// Stand-in for the host platform's IPartitionedDataModelService: the search data models, one instance per class and partition.
package com.drasavo.crm.shared.core.configuration.datamodel;

import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.service.IService;

public interface IPartitionedDataModelService extends IService {

  <T extends IDataModel> T getItem(Class<T> dataModelClass);
}
