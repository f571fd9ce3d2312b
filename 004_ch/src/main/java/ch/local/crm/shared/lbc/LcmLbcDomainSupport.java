/*
 * Implements ILcmLbcDomain purely through the inherited domain support base class.
 */
package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.domain.AbstractDomainSupport;

public class LcmLbcDomainSupport extends AbstractDomainSupport implements ILcmLbcDomain {
  private static final long serialVersionUID = 1L;
}
