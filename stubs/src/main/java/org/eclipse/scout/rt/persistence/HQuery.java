// Stand-in for the framework's HQuery: a typed Hibernate query over SQL-92 text written with entity and property names.
package org.eclipse.scout.rt.persistence;

import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.transform.ResultTransformer;

/**
 * Results are converted to the query's result type: single values to T (numbers to keys or uids),
 * rows to Object[] with each column in the type of the property it selects. It is run as native SQL
 * (an SQLQuery; its methods beyond those of Query are not supported).
 */
public interface HQuery<T> extends SQLQuery {

  @Override
  List<T> list();

  @Override
  T uniqueResult();

  /**
   * The limit set with setMaxResults; null when none is set.
   */
  Integer getMaxResults();

  /**
   * The results as array of the result type.
   */
  T[] arrayResult();

  /**
   * Row level constraints registered for the queried entities are added unless disabled here.
   */
  HQuery<T> enableRowLevelConstraints(boolean enabled);

  /**
   * Switches the row level constraint off (or on again) for the entity under the table alias only.
   */
  HQuery<T> enableRowLevelConstraintForTableAlias(String tableAlias, boolean enabled);

  /**
   * Appends ORDER BY with the expressions (SQL-92 over property names) to the statement.
   */
  HQuery<T> orderBy(Object... orderByExpressions);

  /**
   * The SQL as sent to the database; with inlineBinds the bind values replace their placeholders.
   */
  String toNativeSQL(boolean inlineBinds);

  /**
   * Sets a bind collected by CoreBinds: value and the class it is bound as.
   */
  HQuery<T> setBind(String name, Object value, Class<?> type);

  /**
   * Like setResultTransformer: the transformer gets the converted rows.
   */
  HQuery<T> addResultDecorator(ResultTransformer transformer);

  @Override
  HQuery<T> setResultTransformer(ResultTransformer transformer);

  @Override
  HQuery<T> setMaxResults(int maxResults);

  @Override
  HQuery<T> setFirstResult(int firstResult);

  @Override
  HQuery<T> setFetchSize(int fetchSize);

  @Override
  HQuery<T> setReadOnly(boolean readOnly);

  @Override
  HQuery<T> setTimeout(int timeout);
}
