// Stand-in for the framework's QL ExpressionBuilderUtility: helpers that render parts of expressions.
package org.eclipse.scout.ql.impl;

import java.util.Collection;

public final class ExpressionBuilderUtility {

  private ExpressionBuilderUtility() {
  }

  /**
   * The expression in parentheses unless it is a plain name, number, bind or literal.
   */
  public static CharSequence wrap(CharSequence expression) {
    if (expression == null) {
      return "NULL";
    }
    String s = expression.toString().trim();
    if (s.matches("[A-Za-z_:][A-Za-z0-9_.$#]*|-?\\d+(\\.\\d+)?|'([^']|'')*'") || (s.startsWith("(") && s.endsWith(")"))) {
      return s;
    }
    return "(" + s + ")";
  }

  /**
   * Appends the parts separated by the separator.
   */
  public static StringBuilder concatenate(StringBuilder sb, CharSequence separator, Collection<? extends CharSequence> parts) {
    boolean first = true;
    for (CharSequence p : parts) {
      if (!first) {
        sb.append(separator);
      }
      sb.append(p);
      first = false;
    }
    return sb;
  }
}
