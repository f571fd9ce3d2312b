/*
 * Binds the local e-mail domain interface to the general e-mail support without adding behaviour.
 */
package ch.local.crm.shared.emailimport;

import com.drasavo.crm.shared.core.emailimport.EmailDomainSupport;

public class LcmEmailDomainSupport extends EmailDomainSupport implements ILcmEmailDomain {
  private static final long serialVersionUID = 1L;
}
