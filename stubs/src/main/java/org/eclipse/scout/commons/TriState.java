// Stand-in for the framework's TriState: a boolean that may also be undefined (e.g. the "active" filter of a lookup call).
package org.eclipse.scout.commons;

public enum TriState {
  TRUE, FALSE, UNDEFINED
}
