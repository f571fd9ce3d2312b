// Stand-in for the host platform's Platform: answers with the product, the bundles and the development mode the launcher set from the settings.
package org.eclipse.core.runtime;

import java.util.LinkedHashMap;
import java.util.Map;

import org.osgi.framework.Bundle;

public final class Platform {
  private static final Map<String, Bundle> BUNDLES = new LinkedHashMap<String, Bundle>();
  private static volatile IProduct s_product;
  private static volatile boolean s_developmentMode;

  private Platform() {
  }

  public static IProduct getProduct() {
    return s_product;
  }

  /**
   * Sets the product; its defining bundle is the bundle of that symbolic name (registered with the version if unknown).
   */
  public static void setProduct(final String name, String bundleSymbolicName, String version) {
    Bundle b = getBundle(bundleSymbolicName);
    final Bundle defining = b != null ? b : registerBundle(bundleSymbolicName, version);
    s_product = new IProduct() {
      @Override
      public String getId() {
        return defining.getSymbolicName() + ".product";
      }

      @Override
      public String getName() {
        return name;
      }

      @Override
      public Bundle getDefiningBundle() {
        return defining;
      }
    };
  }

  public static boolean inDevelopmentMode() {
    return s_developmentMode;
  }

  public static void setDevelopmentMode(boolean developmentMode) {
    s_developmentMode = developmentMode;
  }

  /**
   * Registers a bundle (replacing one of the same symbolic name) and returns it.
   */
  public static synchronized Bundle registerBundle(String symbolicName, String version) {
    Bundle b = new PlatformBundle(symbolicName, version);
    // One bundle per symbolic name, the last registered; Eclipse's getBundle returns the highest
    // resolved version.
    BUNDLES.put(symbolicName, b);
    return b;
  }

  /**
   * @return the registered bundle of that symbolic name, null if none
   */
  public static synchronized Bundle getBundle(String symbolicName) {
    return BUNDLES.get(symbolicName);
  }

  /**
   * @return all registered bundles in the order of registration
   */
  public static synchronized Bundle[] getBundles() {
    return BUNDLES.values().toArray(new Bundle[0]);
  }
}
