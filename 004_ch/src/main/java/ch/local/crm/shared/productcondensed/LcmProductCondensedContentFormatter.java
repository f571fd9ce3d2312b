package ch.local.crm.shared.productcondensed;

/**
 * The content of a condensed product (an HTML fragment of the directory entry) prepared for
 * display.
 */
public final class LcmProductCondensedContentFormatter {

  private LcmProductCondensedContentFormatter() {
  }

  /**
   * The content as an HTML document, for table cells.
   */
  public static String formatContent(String content) {
    return formatContent(content, true);
  }

  /**
   * The content trimmed; wrapped in &lt;html&gt; when asHtmlDocument is set and it is not wrapped
   * yet. Null stays null.
   */
  public static String formatContent(String content, boolean asHtmlDocument) {
    if (content == null) {
      return null;
    }
    // Trimmed first, so leading whitespace cannot hide an existing tag.
    String s = content.trim();
    // Case-insensitive, so "<HTML>" counts as wrapped; "" becomes "<html></html>".
    if (asHtmlDocument && !s.regionMatches(true, 0, "<html>", 0, 6)) {
      s = "<html>" + s + "</html>";
    }
    return s;
  }
}
