// Stand-in for the framework's HTMLUtility: encoding text for HTML and reading the plain text of HTML.
package org.eclipse.scout.commons;

public final class HTMLUtility {

  private HTMLUtility() {
  }

  /**
   * Escapes the HTML special characters of the text; line breaks become &lt;br/&gt;.
   */
  public static String encodeText(String s) {
    return StringUtility.htmlEncode(s, false);
  }

  /**
   * @return the text of the HTML: script/style dropped, block ends and &lt;br&gt; as line breaks, tags removed, entities
   *         decoded; null for null
   */
  public static String getPlainText(String html) {
    if (html == null) {
      return null;
    }
    String s = html.replaceAll("(?is)<(script|style|head)[^>]*>.*?</\\1>", "");
    s = s.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("(?i)</(p|div|tr|li|h[1-6])>", "\n");
    s = s.replaceAll("(?s)<[^>]*>", "");
    s = s.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&apos;", "'").replace("&amp;", "&");
    return s.replaceAll("[ \\t]+\\n", "\n").replaceAll("\\n{3,}", "\n\n").trim();
  }
}
