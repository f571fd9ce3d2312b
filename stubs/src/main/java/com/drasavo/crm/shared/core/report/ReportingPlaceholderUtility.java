// Stand-in for the host platform's ReportingPlaceholderUtility: finds and replaces the placeholders of a template text: ${Name} (a variable contributed by the report variable extensions) and #{Name} (a variable of the template itself).
package com.drasavo.crm.shared.core.report;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

public final class ReportingPlaceholderUtility {
  /**
   * Group 1: the marker ($ or #), group 2: the name, group 3: the parameters (";key=value;...", may be empty).
   */
  static final Pattern PLACEHOLDER = Pattern.compile("([$#])\\{([A-Za-z0-9_.]+)((?:;[^}]*)?)\\}");

  private ReportingPlaceholderUtility() {
  }

  public static Set<PlaceholderDescription> parseTextForPlaceholders(String text) {
    Set<PlaceholderDescription> result = new LinkedHashSet<PlaceholderDescription>();
    if (text != null) {
      Matcher m = PLACEHOLDER.matcher(text);
      while (m.find()) {
        result.add(new PlaceholderDescription(m.group(2), typeOf(m.group(1)), parseParameters(m.group(3))));
      }
    }
    return result;
  }

  /**
   * The names of the placeholders of that type.
   */
  public static Set<String> placeholderDescriptionToPlaceholderName(Collection<PlaceholderDescription> descriptions, ReportingPlaceholderType type) {
    Set<String> names = new LinkedHashSet<String>();
    if (descriptions != null) {
      for (PlaceholderDescription d : descriptions) {
        if (d.getType() == type) {
          names.add(d.getName());
        }
      }
    }
    return names;
  }

  /**
   * Replaces the placeholders of that type that have a value; plain values are HTML-encoded, HTML values inserted as
   * they are. Placeholders without value stay.
   */
  public static String replacePlaceholdersHtml(String html, Map<String, PlaceholderValue> values, ReportingPlaceholderType type) {
    if (html == null || values == null) {
      return html;
    }
    Matcher m = PLACEHOLDER.matcher(html);
    StringBuffer sb = new StringBuffer();
    while (m.find()) {
      PlaceholderValue v = typeOf(m.group(1)) == type ? values.get(m.group(2)) : null;
      String replacement = v == null ? m.group() : v.isHtml() ? String.valueOf(v.getValue()) : encodeHtml(v.getValue());
      m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * Replaces the placeholders that have a value (matched by name and type); plain values are HTML-encoded, HTML values
   * inserted as they are. Placeholders without value stay.
   */
  public static String replacePlaceholdersHtml(String html, Map<PlaceholderDescription, PlaceholderValue> values) {
    return replace(html, values, true);
  }

  /**
   * Replaces the placeholders that have a value (matched by name and type) by their plain text.
   */
  public static String replacePlaceholders(String text, Map<PlaceholderDescription, PlaceholderValue> values) {
    return replace(text, values, false);
  }

  private static String replace(String text, Map<PlaceholderDescription, PlaceholderValue> values, boolean html) {
    if (text == null || values == null) {
      return text;
    }
    Matcher m = PLACEHOLDER.matcher(text);
    StringBuffer sb = new StringBuffer();
    while (m.find()) {
      PlaceholderValue v = values.get(new PlaceholderDescription(m.group(2), typeOf(m.group(1))));
      String replacement = v == null ? m.group() : !html || v.isHtml() ? String.valueOf(v.getValue() == null ? "" : v.getValue()) : encodeHtml(v.getValue());
      m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  private static Map<String, Object> parseParameters(String text) {
    Map<String, Object> params = new LinkedHashMap<String, Object>();
    for (String p : text.split(";")) {
      int i = p.indexOf('=');
      if (i > 0) {
        params.put(p.substring(0, i).trim(), p.substring(i + 1).trim());
      }
    }
    return params;
  }

  /**
   * The text as a placeholder name: the characters a name may not have are left out; null stays null.
   */
  public static String cleanPlaceholder(String text) {
    return text == null ? null : text.replaceAll("[^A-Za-z0-9_.]", "");
  }

  /**
   * The name, or the name with the lowest number appended (2, 3, ...) that is not among the illegal names.
   */
  public static String getUniqueName(String name, Set<String> illegalNames) {
    if (name == null || illegalNames == null || !illegalNames.contains(name)) {
      return name;
    }
    int i = 2;
    while (illegalNames.contains(name + i)) {
      i++;
    }
    return name + i;
  }

  static ReportingPlaceholderType typeOf(String marker) {
    return "$".equals(marker) ? ReportingPlaceholderType.ContributedVariable : ReportingPlaceholderType.CustomVariable;
  }

  private static String encodeHtml(String s) {
    return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
