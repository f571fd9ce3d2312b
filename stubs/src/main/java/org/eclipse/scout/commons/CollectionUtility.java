// Stand-in for the framework's CollectionUtility: collection helpers.
package org.eclipse.scout.commons;

import java.util.Arrays;
import java.util.HashSet;

public final class CollectionUtility {

  private CollectionUtility() {
  }

  @SafeVarargs
  public static <T> HashSet<T> hashSet(T... values) {
    return values == null ? new HashSet<T>() : new HashSet<T>(Arrays.asList(values));
  }
}
