// Stand-in for the framework's ConfigIniUtility: the settings of config.ini, handed over by the launcher; per-class entries are written "<fqcn>#<property>=value".
package org.eclipse.scout.commons;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigIniUtility {
  private static volatile Map<String, String> s_properties = Collections.emptyMap();

  private ConfigIniUtility() {
  }

  /**
   * Replaces all settings.
   */
  public static void setProperties(Map<String, String> all) {
    s_properties = Collections.unmodifiableMap(new LinkedHashMap<String, String>(all));
  }

  /**
   * @return the value of the setting, null if not set
   */
  public static String getProperty(String key) {
    return s_properties.get(key);
  }

  /**
   * @return the "<fqcn>#<property>" settings of that class and its superclasses keyed by property, those of a subclass
   *         winning (empty map if none)
   */
  public static Map<String, String> getProperties(Class<?> beanType) {
    Map<String, String> result = new HashMap<String, String>();
    for (Class<?> c = beanType; c != null; c = c.getSuperclass()) {
      String prefix = c.getName() + "#";
      for (Map.Entry<String, String> e : s_properties.entrySet()) {
        if (e.getKey().startsWith(prefix)) {
          result.putIfAbsent(e.getKey().substring(prefix.length()), e.getValue());
        }
      }
    }
    return result;
  }
}
