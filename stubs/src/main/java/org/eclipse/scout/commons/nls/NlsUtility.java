// Stand-in for the framework's NlsUtility: the locale texts and formats default to.
package org.eclipse.scout.commons.nls;

import java.util.Locale;

import org.eclipse.scout.commons.LocaleThreadLocal;

public final class NlsUtility {

  private NlsUtility() {
  }

  /**
   * @return the locale of the current thread, else the JVM's default locale
   */
  public static Locale getDefaultLocale() {
    return LocaleThreadLocal.get();
  }
}
