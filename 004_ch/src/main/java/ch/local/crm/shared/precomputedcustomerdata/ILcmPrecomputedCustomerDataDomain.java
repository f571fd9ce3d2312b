package ch.local.crm.shared.precomputedcustomerdata;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The precomputed customer data of this CRM.
 */
public interface ILcmPrecomputedCustomerDataDomain extends IDomain {
}
