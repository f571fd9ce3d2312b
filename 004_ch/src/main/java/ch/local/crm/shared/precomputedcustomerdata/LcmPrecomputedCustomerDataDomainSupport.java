/*
 * Ties the precomputed customer data domain interface to the shared base domain support, adding
 * nothing of its own.
 */
package ch.local.crm.shared.precomputedcustomerdata;

import com.drasavo.crm.shared.core.domain.AbstractDomainSupport;

public class LcmPrecomputedCustomerDataDomainSupport extends AbstractDomainSupport implements ILcmPrecomputedCustomerDataDomain {
  private static final long serialVersionUID = 1L;
}
