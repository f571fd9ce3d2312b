// Stand-in for the host platform's RowLevelUtility: access to the registered row level helper.
package com.drasavo.crm.server.core.domain;

public final class RowLevelUtility {

  private RowLevelUtility() {
  }

  public static DefaultRowLevelHelper helper() {
    return ServerDomainRegistry.getRowLevelHelper();
  }
}
