/*
 * Binds the local parameter domain interface to the inherited ParameterDomainSupport
 * implementation, adding no members.
 */
package ch.local.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.configuration.parameter.ParameterDomainSupport;

public class LcmParameterDomainSupport extends ParameterDomainSupport implements ILcmParameterDomain {
  private static final long serialVersionUID = 1L;
}
