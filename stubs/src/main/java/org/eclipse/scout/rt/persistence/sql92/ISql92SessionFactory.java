// Stand-in for the framework's ISql92SessionFactory: translates SQL-92 over entity/property names and holds row level constraints.
package org.eclipse.scout.rt.persistence.sql92;

public interface ISql92SessionFactory {

  /**
   * Registers the row level constraints (SQL-92 conditions, "$PlaceHolder$" standing for the
   * primary key) for an entity class; null means no constraint for that access.
   */
  void registerRowLevelConstraint(Class<?> entityClass, String selectConstraint, String updateConstraint, String deleteConstraint);

  /**
   * Translates SQL-92 over entity and property names into the native SQL of the database.
   */
  Sql92Translation translate(String sql92, boolean rowLevelConstraints);
}
