/*
 * Binds the local utility domain interface to the inherited UtilityDomainSupport implementation,
 * adding nothing of its own.
 */
package ch.local.crm.shared.core.common;

import com.drasavo.crm.shared.core.common.UtilityDomainSupport;

public class LcmUtilityDomainSupport extends UtilityDomainSupport implements ILcmUtilityDomain {
  private static final long serialVersionUID = 1L;
}
