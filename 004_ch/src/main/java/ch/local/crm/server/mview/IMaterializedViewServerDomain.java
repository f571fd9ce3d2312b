/*
 * Server domain contract for materialized views. It combines the shared domain interface with a
 * factory method that picks the refresh handler for a view key.
 */
package ch.local.crm.server.mview;

import ch.local.crm.shared.mview.IMaterializedViewDomain;
import ch.local.crm.shared.mview.MaterializedViewKey;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface IMaterializedViewServerDomain extends IServerDomain, IMaterializedViewDomain
{
  IRefreshHandler createRefreshHandler(MaterializedViewKey mvKey);
}
