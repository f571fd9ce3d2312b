// Stand-in for the framework's QL IContribution: parts a query collects (select items, from parts, where conditions) and renders as text.
package org.eclipse.scout.ql;

import java.util.List;

public interface IContribution<T> extends CharSequence {

  /**
   * Adds conditions (null ones are skipped); all conditions are joined with AND.
   */
  IContribution<T> where(CharSequence... conditions);

  List<CharSequence> getWhereParts();

  List<CharSequence> getSelectParts();

  List<CharSequence> getFromParts();
}
