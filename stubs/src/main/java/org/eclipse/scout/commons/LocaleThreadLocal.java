// Stand-in for the framework's LocaleThreadLocal: the locale of the current thread (the default locale when none is set).
package org.eclipse.scout.commons;

import java.util.Locale;

public final class LocaleThreadLocal {
  private static final ThreadLocal<Locale> THREAD_LOCAL = new ThreadLocal<Locale>();

  private LocaleThreadLocal() {
  }

  public static Locale get() {
    Locale l = THREAD_LOCAL.get();
    return l != null ? l : Locale.getDefault();
  }

  /**
   * Sets the locale of the current thread; null removes it.
   */
  public static void set(Locale locale) {
    if (locale == null) {
      THREAD_LOCAL.remove();
    }
    else {
      THREAD_LOCAL.set(locale);
    }
  }
}
