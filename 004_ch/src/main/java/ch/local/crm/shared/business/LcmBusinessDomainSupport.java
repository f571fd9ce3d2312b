/*
 * Joins the core BusinessDomainSupport behaviour with ILcmBusinessDomain and adds no members of
 * its own.
 */
package ch.local.crm.shared.business;

import com.drasavo.crm.shared.core.business.BusinessDomainSupport;

public class LcmBusinessDomainSupport extends BusinessDomainSupport implements ILcmBusinessDomain {
  private static final long serialVersionUID = 1L;
}
