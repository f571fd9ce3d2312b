// Stand-in for the host platform's CoreHtmlUtility: helpers for the HTML bodies of e-mails.
package com.drasavo.crm.shared.core.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CoreHtmlUtility {
  private static final Pattern IMG_SRC = Pattern.compile("(<img\\b[^>]*?\\bsrc\\s*=\\s*)([\"'])(.*?)\\2", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

  private CoreHtmlUtility() {
  }

  /**
   * Removes the locations of images that point outside the mail (anything but inline "cid:" and
   * "data:" sources), so that showing the mail loads nothing from elsewhere.
   */
  public static String cleanImageSourceLocations(String html) {
    if (html == null) {
      return null;
    }
    Matcher m = IMG_SRC.matcher(html);
    StringBuffer b = new StringBuffer();
    while (m.find()) {
      String src = m.group(3).trim().toLowerCase();
      String keep = src.startsWith("cid:") || src.startsWith("data:") ? m.group(3) : "";
      m.appendReplacement(b, Matcher.quoteReplacement(m.group(1) + m.group(2) + keep + m.group(2)));
    }
    m.appendTail(b);
    return b.toString();
  }

  /**
   * The text of an HTML document: without head, scripts, styles and tags, line breaks for block
   * ends, entities decoded.
   */
  public static String getPlainText(String html) {
    if (html == null) {
      return null;
    }
    String s = html.replaceAll("(?is)<(head|script|style)\\b.*?</\\1\\s*>", "");
    s = s.replaceAll("(?i)<br\\s*/?>|</(p|div|tr|li|h[1-6])\\s*>", "\n");
    s = s.replaceAll("(?s)<[^>]*>", "");
    s = s.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    s = s.replaceAll("[ \\t\\x0B\\f\\r]+", " ").replaceAll(" *\n *", "\n").replaceAll("\n{3,}", "\n\n");
    return s.trim();
  }

  /**
   * The fragment as an HTML document ("<html><body>" + fragment + "</body></html>"); null stays null.
   */
  public static String createHtml(String htmlBodyContent) {
    return htmlBodyContent == null ? null : "<html><body>" + htmlBodyContent + "</body></html>";
  }

  /**
   * An HTML head whose body and table cells use the default font size (12px) changed by the delta.
   */
  public static String getHTMLHeadWithCorrectFontSize(int fontSizeDelta) {
    return "<head><style type=\"text/css\">body,td{font-family:Arial,sans-serif;font-size:" + (12 + fontSizeDelta) + "px}</style></head>";
  }

  /**
   * A table cell of the width (pixels) holding the text (empty for null).
   */
  public static String getTd(String text, int widthPx) {
    return "<td style=\"width:" + widthPx + "px\">" + (text != null ? text : "") + "</td>";
  }

  /**
   * A table cell of the width (percent) holding the text in bold (empty for null).
   */
  public static String getTdBoldPercent(String text, int widthPercent) {
    return "<td style=\"width:" + widthPercent + "%\"><b>" + (text != null ? text : "") + "</b></td>";
  }
}
