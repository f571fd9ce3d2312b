// Stand-in for the platform's query builder utility.
package com.drasavo.crm.server.core.common.qb;

public final class QueryBuilderUtility {

  private QueryBuilderUtility() {
  }

  /**
   * A user search text as SQL LIKE pattern: '*' becomes '%', '?' becomes '_'; null and blank give
   * null.
   */
  public static String toLikePattern(String text) {
    if (text == null || text.trim().isEmpty()) {
      return null;
    }
    return text.trim().replace('*', '%').replace('?', '_');
  }

  /**
   * The positive form of a negated operator ("not equal" 21 gives "equal" 20); other operators are returned unchanged.
   */
  public static int toPositiveOperator(int operator) {
    return operator == 21 ? 20 : operator;
  }
}
