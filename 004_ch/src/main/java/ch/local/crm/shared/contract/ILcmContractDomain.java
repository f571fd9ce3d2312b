package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The domain of customer contracts.
 */
public interface ILcmContractDomain extends IDomain {
}
