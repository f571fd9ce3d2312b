// Stand-in for the framework's QL SelectElement: one item of a select list (expression, its name, whether it is an aggregate).
package org.eclipse.scout.ql;

public class SelectElement implements QL.ISelectElement {
  private final String m_expression;
  private final String m_alias;
  private final AggregationType m_aggregationType;

  public SelectElement(Object expression, String alias, AggregationType aggregationType) {
    m_expression = QL.text(expression);
    m_alias = alias;
    m_aggregationType = aggregationType;
  }

  public String getExpression() {
    return m_expression;
  }

  @Override
  public String getAlias() {
    return m_alias;
  }

  public AggregationType getAggregationType() {
    return m_aggregationType;
  }

  @Override
  public int length() {
    return toString().length();
  }

  @Override
  public char charAt(int index) {
    return toString().charAt(index);
  }

  @Override
  public CharSequence subSequence(int start, int end) {
    return toString().subSequence(start, end);
  }

  @Override
  public String toString() {
    return m_alias != null ? m_expression + " AS " + m_alias : m_expression;
  }
}
