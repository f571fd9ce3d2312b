// Stand-in for the framework's TEXTS: short access to ScoutTexts.
package org.eclipse.scout.rt.shared;

public final class TEXTS {

  private TEXTS() {
  }

  public static String get(String key, String... messageArguments) {
    return ScoutTexts.get(key, messageArguments);
  }

  public static String get(java.util.Locale locale, String key, String... messageArguments) {
    return ScoutTexts.get(locale, key, messageArguments);
  }
}
