// Stand-in for the framework's IDataModelEntity: an entity of a data model with its attributes and sub-entities.
package org.eclipse.scout.rt.shared.data.model;

public interface IDataModelEntity {

  String getText();

  IDataModelAttribute[] getAttributes();

  IDataModelEntity[] getEntities();

  IDataModelEntity getParentEntity();
}
