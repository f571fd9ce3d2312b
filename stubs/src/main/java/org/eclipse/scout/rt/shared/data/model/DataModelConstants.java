// Stand-in for the framework's DataModelConstants: constants of the data model (the query builder parts implement it).
package org.eclipse.scout.rt.shared.data.model;

/**
 * Only these two constants, unlike the framework interface, which declares many more.
 */
public interface DataModelConstants {
  /**
   * Aggregation types of ComposerAttributeNodeData (the server code uses the plain numbers).
   */
  int AGGREGATION_MIN = 3;
  int AGGREGATION_MAX = 4;
}
