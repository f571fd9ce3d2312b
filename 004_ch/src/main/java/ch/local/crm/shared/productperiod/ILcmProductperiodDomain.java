package ch.local.crm.shared.productperiod;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The domain of product periods.
 */
public interface ILcmProductperiodDomain extends IDomain {
}
