// Stand-in for the framework's StringUtility: null-safe string helpers.
package org.eclipse.scout.commons;

public final class StringUtility {

  private StringUtility() {
  }

  /**
   * @return true if the string is not null and holds a character other than whitespace
   */
  public static boolean hasText(CharSequence s) {
    if (s == null) {
      return false;
    }
    for (int i = 0; i < s.length(); i++) {
      if (!Character.isWhitespace(s.charAt(i))) {
        return true;
      }
    }
    return false;
  }

  public static boolean isNullOrEmpty(CharSequence s) {
    return s == null || s.length() == 0;
  }

  /**
   * Splits at the regular expression; a null or empty string gives an empty array.
   */
  public static String[] split(String s, String regex) {
    if (s == null || s.length() == 0) {
      return new String[0];
    }
    return s.split(regex);
  }

  /**
   * @return at most len characters from start on; "" for null or when start lies beyond the end
   */
  public static String substring(String s, int start, int len) {
    if (s == null || start >= s.length() || len <= 0) {
      return "";
    }
    int from = Math.max(0, start);
    return s.substring(from, Math.min(s.length(), from + len));
  }

  /**
   * Joins the parts that are neither null nor empty with the delimiter.
   */
  public static String join(String delimiter, Object... parts) {
    StringBuilder b = new StringBuilder();
    if (parts != null) {
      for (Object o : parts) {
        String s = o != null ? o.toString() : null;
        if (s != null && s.length() > 0) {
          if (b.length() > 0 && delimiter != null) {
            b.append(delimiter);
          }
          b.append(s);
        }
      }
    }
    return b.toString();
  }
}
