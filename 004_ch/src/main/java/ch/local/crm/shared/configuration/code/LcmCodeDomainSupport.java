/*
 * Binds the core code domain support to the ILcmCodeDomain interface.
 */
package ch.local.crm.shared.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.CodeDomainSupport;

public class LcmCodeDomainSupport extends CodeDomainSupport implements ILcmCodeDomain {
  private static final long serialVersionUID = 1L;
}
