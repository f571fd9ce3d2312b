// Stand-in for the platform's column part base: one column of an entity part, as select item and as constraint built from an operator and values.
package com.drasavo.crm.server.core.common.qb;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Operators (the numbers the parts pass): 0 none (the part builds its own constraint), 1 and 46
 * contains, 20 and 24 equals (IN for several values), 21 not equal, 22 and 51 and 52 at least,
 * 23 greater, 25 and 56 at most, 26 less, 55 at most the day (date without time), 31 not empty,
 * 33 empty, 36 starts with.
 */
public abstract class AbstractColumnPart<PARENT extends IEntityPart> {
  private final PARENT m_parent;
  private String m_alias;
  private boolean m_optionalColumn;

  protected AbstractColumnPart(PARENT parent) {
    m_parent = parent;
  }

  public PARENT getParent() {
    return m_parent;
  }

  public IQueryBuilder getBuilder() {
    return m_parent.getBuilder();
  }

  /**
   * The name of this part's select item.
   */
  public String getAlias() {
    if (m_alias == null) {
      m_alias = getBuilder().newAlias("col");
    }
    return m_alias;
  }

  public void setAlias(String alias) {
    m_alias = alias;
  }

  /**
   * The column (or expression) of this part; null if it contributes no column.
   */
  protected abstract CharSequence columnClause();

  protected abstract int getOperatorValue();

  protected abstract Object[] getConstraintValues();

  /**
   * Whether the column may lead to several rows per row of its parent (then it is read by a
   * sub-select instead of a join).
   */
  public boolean isOneToMany() {
    return false;
  }

  /**
   * Whether the column is only shown (a row without a value must stay in the result, so its
   * tables are outer-joined) rather than used as a constraint.
   */
  protected boolean isOptionalColumn() {
    return m_optionalColumn;
  }

  public void setOptionalColumn(boolean optionalColumn) {
    m_optionalColumn = optionalColumn;
  }

  public Uid getUsageUid() {
    return null;
  }

  public IContribution createColumns() {
    CharSequence col = columnClause();
    if (col == null) {
      return defaultNullColumn();
    }
    return QL.contribution().select(col, getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
  }

  protected IContribution defaultNullColumn() {
    return QL.contribution().select(QL.NULL_STRING, getAlias(), AggregationType.CONSTANT_VALUE, null);
  }

  public PostFetchColumn createPostFetchColumn() {
    return null;
  }

  public IContribution createConstraints() {
    CharSequence col = columnClause();
    if (col == null) {
      return null;
    }
    CharSequence cond = defaultConstraintClause(col);
    return cond != null ? QL.contribution().where(cond) : null;
  }

  /**
   * The contribution with the condition (empty for a null condition).
   */
  protected IContribution defaultConstraintContribution(ICondition condition) {
    IContribution c = QL.contribution();
    return condition != null ? c.where(condition) : c;
  }

  /**
   * The condition of this part's operator and values on the column (null: nothing to constrain).
   */
  protected ICondition defaultConstraintClause(CharSequence columnClause) {
    return defaultConstraintClause(columnClause, getConstraintValues());
  }

  /**
   * The condition of the given operator and values on the column.
   */
  protected ICondition defaultConstraintClause(CharSequence columnClause, int operator, Object... values) {
    CharSequence c = createCondition(operator, columnClause, values);
    return c == null ? null : c instanceof ICondition ? (ICondition) c : QL.condition(c);
  }

  /**
   * The condition of the positive form of this part's operator (see QueryBuilderUtility#toPositiveOperator) on the
   * column with its values.
   */
  protected ICondition defaultPositiveConstraintClause(CharSequence columnClause) {
    return defaultConstraintClause(columnClause, QueryBuilderUtility.toPositiveOperator(getOperatorValue()), getConstraintValues());
  }

  protected ICondition defaultConstraintClause(CharSequence columnClause, Object[] values) {
    CharSequence c = createCondition(getOperatorValue(), columnClause, values);
    return c == null ? null : c instanceof ICondition ? (ICondition) c : QL.condition(c);
  }

  /**
   * The condition of the operator on the column, values bound; null if there is nothing to
   * constrain (operator 0 or no value).
   */
  protected CharSequence createCondition(int operator, CharSequence col, Object[] values) {
    List<Object> vals = flatten(values);
    switch (operator) {
      case 31:
        return QL.isNotNull(col);
      case 33:
        return QL.isNull(col);
      case 0:
        return null;
      default:
    }
    if (vals.isEmpty()) {
      return null;
    }
    Object v = vals.get(0);
    switch (operator) {
      case 1:
      case 46:
        return QL.like(QL.upper(col), QL.upper(bind("%" + QueryBuilderUtility.toLikePattern(String.valueOf(v)) + "%")));
      case 36:
        return QL.like(QL.upper(col), QL.upper(bind(QueryBuilderUtility.toLikePattern(String.valueOf(v)) + "%")));
      case 21:
        return QL.ne(col, bind(v));
      case 22:
      case 51:
      case 52:
        return QL.ge(col, bind(v));
      case 23:
        return QL.gt(col, bind(v));
      case 25:
      case 56:
        return QL.le(col, bind(v));
      case 26:
        return QL.lt(col, bind(v));
      case 55:
        return v instanceof Date ? QL.lt(col, bind(nextDay((Date) v))) : QL.le(col, bind(v));
      default:
        if (vals.size() == 1) {
          return QL.eq(col, bind(v));
        }
        List<Object> binds = new ArrayList<Object>();
        for (Object o : vals) {
          binds.add(bind(o));
        }
        return QL.in(col, binds.toArray());
    }
  }

  protected String bind(Object value) {
    CoreBinds binds = getBuilder().getBinds();
    return binds.setObject(value, value.getClass());
  }

  private static Date nextDay(Date d) {
    Calendar c = Calendar.getInstance();
    c.setTime(d);
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    c.add(Calendar.DATE, 1);
    return c.getTime();
  }

  static List<Object> flatten(Object[] values) {
    List<Object> list = new ArrayList<Object>();
    if (values != null) {
      for (Object o : values) {
        addFlat(list, o);
      }
    }
    return list;
  }

  private static void addFlat(List<Object> list, Object o) {
    if (o == null) {
      return;
    }
    if (o instanceof Collection) {
      for (Object e : (Collection<?>) o) {
        addFlat(list, e);
      }
    }
    else if (o.getClass().isArray() && !(o instanceof byte[])) {
      for (int i = 0; i < Array.getLength(o); i++) {
        addFlat(list, Array.get(o, i));
      }
    }
    else if (!(o instanceof String) || !((String) o).isEmpty()) {
      list.add(o);
    }
  }
}
