// Stand-in for the framework's IDataModelAttribute: an attribute (column) of a data model entity.
package org.eclipse.scout.rt.shared.data.model;

import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public interface IDataModelAttribute {

  String getText();

  /**
   * @return the kind of value (a data model type number)
   */
  int getType();

  /**
   * @return the code type the values come from, null if none
   */
  Class<?> getCodeTypeClass();

  /**
   * @return the lookup call the values come from, null if none
   */
  LookupCall getLookupCall();

  IDataModelEntity getParentEntity();
}
