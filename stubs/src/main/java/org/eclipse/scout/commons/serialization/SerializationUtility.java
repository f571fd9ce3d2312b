// Stand-in for the framework's SerializationUtility: the class loader and bundle prefixes used to resolve classes of serialized objects.
package org.eclipse.scout.commons.serialization;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.eclipse.scout.commons.StringUtility;

public final class SerializationUtility {
  public static final String BUNDLE_ORDER_PREFIXES_PROPERTY = "org.eclipse.scout.commons.serialization.bundleOrderPrefixes";

  private SerializationUtility() {
  }

  /**
   * No OSGi framework runs, so all classes come from the application class path.
   */
  public static ClassLoader getClassLoader() {
    return SerializationUtility.class.getClassLoader();
  }

  /**
   * @return the comma separated prefixes of the system property {@value #BUNDLE_ORDER_PREFIXES_PROPERTY}; without it the
   *         first segment of the product's bundle name and "org.eclipse.scout"
   */
  public static String[] getBundleOrderPrefixes() {
    List<String> prefixes = new ArrayList<String>();
    String s = System.getProperty(BUNDLE_ORDER_PREFIXES_PROPERTY);
    if (StringUtility.hasText(s)) {
      for (String p : StringUtility.split(s, ",")) {
        if (StringUtility.hasText(p)) {
          prefixes.add(p.trim());
        }
      }
    }
    else {
      IProduct product = Platform.getProduct();
      if (product != null && product.getDefiningBundle() != null) {
        String name = product.getDefiningBundle().getSymbolicName();
        prefixes.add(name.indexOf('.') > 0 ? name.substring(0, name.indexOf('.')) : name);
      }
      prefixes.add("org.eclipse.scout");
    }
    return prefixes.toArray(new String[prefixes.size()]);
  }
}
