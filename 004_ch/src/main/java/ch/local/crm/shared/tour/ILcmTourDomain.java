package ch.local.crm.shared.tour;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared side of the local tour domain.
 */
public interface ILcmTourDomain extends IDomain {
}
