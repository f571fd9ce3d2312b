// Stand-in for the framework's ScoutTexts: translated texts from the resource bundle resources.texts.Texts on the class path.
package org.eclipse.scout.rt.shared;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class ScoutTexts {
  public static final String BUNDLE_NAME = "resources.texts.Texts";

  private ScoutTexts() {
  }

  /**
   * @return the text of the key in the default locale with {0}, {1}, ... replaced by the arguments; "{undefined text
   *         key}" when the key is unknown
   */
  public static String get(String key, String... messageArguments) {
    return get(Locale.getDefault(), key, messageArguments);
  }

  public static String get(Locale locale, String key, String... messageArguments) {
    if (key == null) {
      return null;
    }
    String text;
    try {
      text = ResourceBundle.getBundle(BUNDLE_NAME, locale, ScoutTexts.class.getClassLoader()).getString(key);
    }
    catch (MissingResourceException e) {
      return "{undefined text " + key + "}";
    }
    if (messageArguments != null) {
      for (int i = 0; i < messageArguments.length; i++) {
        text = text.replace("{" + i + "}", messageArguments[i] == null ? "" : messageArguments[i]);
      }
    }
    return text;
  }
}
