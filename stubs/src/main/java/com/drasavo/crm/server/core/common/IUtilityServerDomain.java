// Stand-in for the host platform's utility server domain: general server utilities (full text search texts).
package com.drasavo.crm.server.core.common;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.common.IUtilityDomain;

public interface IUtilityServerDomain extends IUtilityDomain, IServerDomain {

  /**
   * The search text for a full text condition (QL.contains) from the user's keywords: blanks
   * collapsed, wildcards removed; null if no keyword is left.
   */
  String toFullTextQuery(String keywords);
}
