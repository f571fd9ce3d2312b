// Stand-in for the framework's IDataModel: the root of the entities and attributes searches are built from.
package org.eclipse.scout.rt.shared.data.model;

/**
 * Only the two getters, unlike the framework interface, which declares further methods.
 */
public interface IDataModel {

  IDataModelAttribute[] getAttributes();

  IDataModelEntity[] getEntities();
}
