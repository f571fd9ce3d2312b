// Stand-in for the framework's StringUtility: null-safe string helpers.
package org.eclipse.scout.commons;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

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

  /**
   * @return value as text, valueWhenNull when value is null
   */
  public static String nvl(Object value, String valueWhenNull) {
    return value != null ? value.toString() : valueWhenNull;
  }

  /**
   * @return value as text, valueWhenEmpty when value is null or has no text
   */
  public static String substituteWhenEmpty(Object value, String valueWhenEmpty) {
    return value != null && hasText(value.toString()) ? value.toString() : valueWhenEmpty;
  }

  public static String valueOf(Object o) {
    return o != null ? o.toString() : null;
  }

  public static int length(CharSequence s) {
    return s != null ? s.length() : 0;
  }

  public static String trim(String s) {
    return s != null ? s.trim() : null;
  }

  public static String lowercase(String s) {
    return s != null ? s.toLowerCase() : null;
  }

  /**
   * Removes the character c from the start of s.
   */
  public static String ltrim(String s, char c) {
    if (s == null) {
      return null;
    }
    int i = 0;
    while (i < s.length() && s.charAt(i) == c) {
      i++;
    }
    return s.substring(i);
  }

  /**
   * Pads s on the left with pad up to len characters.
   */
  public static String lpad(String s, String pad, int len) {
    StringBuilder b = new StringBuilder(s != null ? s : "");
    if (pad == null || pad.isEmpty()) {
      return b.toString();
    }
    while (b.length() < len) {
      b.insert(0, pad);
    }
    return b.toString();
  }

  /**
   * Null-safe; two nulls are equal.
   */
  public static boolean equalsIgnoreCase(String a, String b) {
    return a == null ? b == null : a.equalsIgnoreCase(b);
  }

  /**
   * @return true if the regular expression (case-insensitive, ^ and $ at line bounds) is found in s
   */
  public static boolean contains(String s, String regex) {
    if (s == null || regex == null) {
      return false;
    }
    return Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE).matcher(s).find();
  }

  /**
   * @return prefix + s + suffix when s has text, "" otherwise
   */
  public static String box(String prefix, String s, String suffix) {
    if (!hasText(s)) {
      return "";
    }
    return (prefix != null ? prefix : "") + s + (suffix != null ? suffix : "");
  }

  /**
   * Tokens alternate text, delimiter, text, ...; a delimiter is written only between two texts that are not empty; a
   * delimiter that ends the tokens is written last whenever a text was written (e.g. the line break of a change line).
   */
  public static String concatenateTokens(String... tokens) {
    StringBuilder b = new StringBuilder();
    String pendingDelimiter = null;
    for (int i = 0; tokens != null && i < tokens.length; i += 2) {
      String text = tokens[i];
      if (text != null && text.length() > 0) {
        if (b.length() > 0 && pendingDelimiter != null) {
          b.append(pendingDelimiter);
        }
        b.append(text);
        pendingDelimiter = i + 1 < tokens.length ? tokens[i + 1] : null;
      }
    }
    if (b.length() > 0 && tokens.length % 2 == 0) {
      b.append(tokens[tokens.length - 1]);
    }
    return b.toString();
  }

  /**
   * @return the trimmed content of the first &lt;tagName ...&gt;...&lt;/tagName&gt; in text, null if there is none
   */
  public static String getTag(String text, String tagName) {
    if (text == null || tagName == null) {
      return null;
    }
    String t = Pattern.quote(tagName);
    Matcher m = Pattern.compile("<" + t + "(\\s[^>]*)?>(.*?)</" + t + ">", Pattern.DOTALL).matcher(text);
    return m.find() ? m.group(2).trim() : null;
  }

  /**
   * @return the lines of s (split at \r\n, \n or \r), an empty array for null
   */
  public static String[] getLines(String s) {
    if (s == null || s.isEmpty()) {
      return new String[0];
    }
    return s.split("\\r\\n|\\n|\\r", -1);
  }

  public static String replaceNewLines(String s, String replacement) {
    return s != null ? s.replaceAll("\\r\\n|\\n|\\r", Matcher.quoteReplacement(replacement)) : null;
  }

  /**
   * Removes any of the suffixes from the end of s, as long as one matches.
   */
  public static String removeSuffixes(String s, String... suffixes) {
    if (s == null || suffixes == null) {
      return s;
    }
    boolean found = true;
    while (found) {
      found = false;
      for (String suffix : suffixes) {
        if (suffix != null && !suffix.isEmpty() && s.endsWith(suffix)) {
          s = s.substring(0, s.length() - suffix.length());
          found = true;
        }
      }
    }
    return s;
  }

  public static String htmlEncode(String s) {
    return htmlEncode(s, false);
  }

  /**
   * Escapes &amp; &lt; &gt; &quot; and ', writes line breaks as &lt;br/&gt; and, if replaceSpace, spaces as &amp;nbsp;.
   */
  public static String htmlEncode(String s, boolean replaceSpace) {
    if (s == null) {
      return "";
    }
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&':
          b.append("&amp;");
          break;
        case '<':
          b.append("&lt;");
          break;
        case '>':
          b.append("&gt;");
          break;
        case '"':
          b.append("&quot;");
          break;
        case '\'':
          b.append("&#39;");
          break;
        case '\r':
          break;
        case '\n':
          b.append("<br/>");
          break;
        case ' ':
          b.append(replaceSpace ? "&nbsp;" : " ");
          break;
        default:
          b.append(c);
      }
    }
    return b.toString();
  }

  /**
   * Reverses {@link #htmlEncode(String, boolean)}.
   */
  public static String htmlDecode(String s) {
    if (s == null) {
      return "";
    }
    return s.replaceAll("(?i)<br\\s*/?>", "\n").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
  }

  /**
   * The text as UTF-8, deflated (zlib); null for null.
   */
  public static byte[] compress(String text) {
    if (text == null) {
      return null;
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (DeflaterOutputStream zip = new DeflaterOutputStream(out)) {
      zip.write(text.getBytes(StandardCharsets.UTF_8));
    }
    catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return out.toByteArray();
  }

  /**
   * Inflates (zlib) the bytes and reads them as UTF-8 text; null for null.
   */
  public static String decompress(byte[] compressed) {
    if (compressed == null) {
      return null;
    }
    Inflater inflater = new Inflater();
    try {
      inflater.setInput(compressed);
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      while (!inflater.finished()) {
        int n = inflater.inflate(buf);
        if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
          break;
        }
        bos.write(buf, 0, n);
      }
      return new String(bos.toByteArray(), StandardCharsets.UTF_8);
    }
    catch (DataFormatException e) {
      throw new IllegalArgumentException("not compressed data", e);
    }
    finally {
      inflater.end();
    }
  }
}
