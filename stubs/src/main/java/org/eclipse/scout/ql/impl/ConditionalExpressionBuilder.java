// Stand-in for the framework's QL ConditionalExpressionBuilder: a condition given as SQL text.
package org.eclipse.scout.ql.impl;

import org.eclipse.scout.ql.QL;

public class ConditionalExpressionBuilder implements QL.ICondition {
  private final String m_text;

  public ConditionalExpressionBuilder(CharSequence text) {
    m_text = text.toString();
  }

  @Override
  public int length() {
    return m_text.length();
  }

  @Override
  public char charAt(int index) {
    return m_text.charAt(index);
  }

  @Override
  public CharSequence subSequence(int start, int end) {
    return m_text.subSequence(start, end);
  }

  @Override
  public String toString() {
    return m_text;
  }
}
