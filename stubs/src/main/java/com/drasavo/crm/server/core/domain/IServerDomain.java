// Stand-in for the host platform's IServerDomain: the server half of a domain; it registers the domain's entities, query builder parts, adapters, jobs and permission checks.
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IServerDomain extends IDomain {

  /**
   * Called once at start, before the persistence is built.
   */
  void initialize();
}
