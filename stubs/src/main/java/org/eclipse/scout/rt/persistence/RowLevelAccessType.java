// Stand-in for the framework's RowLevelAccessType: the kind of access a row level constraint restricts.
package org.eclipse.scout.rt.persistence;

public enum RowLevelAccessType {
  SELECT, UPDATE, DELETE
}
