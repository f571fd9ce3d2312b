/*
 * Returns the registered row-level helper cast to LcmRowLevelHelper, exposing its extra
 * conditions.
 */
package ch.local.crm.server.domain;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

public final class LcmRowLevelUtility {

  public static LcmRowLevelHelper helper() {
    return (LcmRowLevelHelper) ServerDomainRegistry.getRowLevelHelper();
  }

}
