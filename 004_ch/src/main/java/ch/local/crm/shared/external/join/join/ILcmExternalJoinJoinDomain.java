package ch.local.crm.shared.external.join.join;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The domain of the joins between external joins.
 */
public interface ILcmExternalJoinJoinDomain extends IDomain {
}
