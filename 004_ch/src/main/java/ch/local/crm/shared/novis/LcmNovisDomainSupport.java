/*
 * Plain domain support base, unchanged, marked with the ILcmNovisDomain interface.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainSupport;

public class LcmNovisDomainSupport extends AbstractDomainSupport implements ILcmNovisDomain {
  private static final long serialVersionUID = 1L;
}
