// Stand-in for the framework's BundleInspector: lists the platform's bundles whose symbolic names match the given prefixes.
package org.eclipse.scout.commons.osgi;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public final class BundleInspector {

  private BundleInspector() {
  }

  /**
   * @return the bundles whose symbolic name starts with one of the prefixes, grouped in the order of the prefixes (all
   *         bundles when no prefix is given)
   */
  public static Bundle[] getOrderedBundleList(String... prefixes) {
    Bundle[] all = Platform.getBundles();
    if (prefixes == null || prefixes.length == 0) {
      return all;
    }
    List<Bundle> result = new ArrayList<Bundle>();
    for (String p : prefixes) {
      for (Bundle b : all) {
        if (b.getSymbolicName() != null && b.getSymbolicName().startsWith(p) && !result.contains(b)) {
          result.add(b);
        }
      }
    }
    return result.toArray(new Bundle[result.size()]);
  }
}
