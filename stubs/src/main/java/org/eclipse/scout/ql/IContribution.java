// Stand-in for the framework's QL IContribution: parts a query collects (select items, from parts, where conditions) and renders as text.
package org.eclipse.scout.ql;

import java.util.List;

public interface IContribution<T> extends CharSequence {

  /**
   * Adds conditions (null ones are skipped); all conditions are joined with AND.
   */
  IContribution<T> where(CharSequence... conditions);

  IContribution<T> select(Object... items);

  IContribution<T> select(Object expression, String alias, AggregationType aggregation, Object groupKey);

  IContribution<T> select(Object expression, String alias, AggregationType aggregation);

  IContribution<T> join(CharSequence table, CharSequence... on);

  IContribution<T> join(JoinType type, Object table, CharSequence... on);

  /**
   * Fixed-arity form of join(type, table, on...) so that a call with one condition is not ambiguous.
   */
  IContribution<T> join(JoinType type, Object table, CharSequence on);

  IContribution<T> leftOuterJoin(Object table, CharSequence... on);

  IContribution<T> fullOuterJoin(Object table, CharSequence... on);

  IContribution<T> joinImplicit(Object path, String alias, CharSequence... on);

  IContribution<T> leftOuterJoinImplicit(Object path, String alias, CharSequence... on);

  /**
   * Marks the select DISTINCT.
   */
  IContribution<T> distinct();

  IContribution<T> groupBy(Object... items);

  IContribution<T> orderBy(Object... items);

  /**
   * Adds everything another contribution collected (select items, joins, conditions).
   */
  IContribution<T> addContribution(IContribution<?> other);

  /**
   * A step that adds a part with UNION: contr.union().add(part).
   */
  IContribution<T> union();

  IContribution<T> unionAll();

  /**
   * Like union(): a plain UNION, duplicates removed.
   */
  IContribution<T> unionDistinct();

  /**
   * On a union step: appends the part to the union; else like addContribution.
   */
  IContribution<T> add(IContribution<?> part);

  List<CharSequence> getWhereParts();

  /**
   * Removes the WHERE conditions added so far.
   */
  IContribution<T> clearWhereParts();

  List<QL.ISelectElement> getSelectParts();

  IContribution<T> clearSelectParts();

  List<CharSequence> getFromParts();
}
