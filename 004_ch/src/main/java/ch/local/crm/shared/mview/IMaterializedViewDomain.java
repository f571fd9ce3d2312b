package ch.local.crm.shared.mview;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The domain of the materialized views the server refreshes by job.
 */
public interface IMaterializedViewDomain extends IDomain {
}
