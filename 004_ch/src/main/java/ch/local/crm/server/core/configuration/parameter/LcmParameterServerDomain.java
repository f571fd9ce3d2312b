/*
 * A parameter server domain that uses LcmParameterDomainSupport by default, while subclasses can
 * pass another domain support.
 */
package ch.local.crm.server.core.configuration.parameter;

import ch.local.crm.shared.core.configuration.parameter.LcmParameterDomainSupport;

import com.drasavo.crm.server.core.configuration.parameter.ParameterServerDomain;
import com.drasavo.crm.shared.core.configuration.parameter.IParameterDomain;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000)
public class LcmParameterServerDomain extends ParameterServerDomain implements ILcmParameterServerDomain {

  public LcmParameterServerDomain() {
    // The public constructor fixes the support to LcmParameterDomainSupport; subclasses use the
    // protected one to supply their own.
    this(new LcmParameterDomainSupport());
  }

  protected LcmParameterServerDomain(IParameterDomain domainSupport) {
    super(domainSupport);
  }

}
