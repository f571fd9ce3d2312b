/*
 * Job server domain that plugs in its own domain support and swaps builder parts after the base
 * query builder setup.
 */
package ch.local.crm.server.common.monitoring;

import ch.local.crm.server.monitoring.LcmJobBuilderParts;
import ch.local.crm.shared.common.monitoring.ILcmJobDomain;
import ch.local.crm.shared.common.monitoring.LcmJobDomainSupport;

import com.drasavo.crm.server.core.common.monitoring.JobBuilderParts;
import com.drasavo.crm.server.core.common.monitoring.JobServerDomain;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000)
public class LcmJobServerDomain extends JobServerDomain implements ILcmJobServerDomain {

  public LcmJobServerDomain() {
    this(new LcmJobDomainSupport());
  }

  protected LcmJobServerDomain(ILcmJobDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILcmJobDomain getDomainSupport() {
    // The cast holds for instances built through these constructors, which only hand an
    // ILcmJobDomain to super.
    return (ILcmJobDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    // The base setup runs first; then the base job name field part is removed and every nested
    // class of LcmJobBuilderParts is registered, so those replace or extend the base ones.
    super.initializeQueryBuilder();

    /**
     * unregister overridden builderparts
     */
    ServerDomainRegistry.unregisterBuilderParts(new Class[]{JobBuilderParts.JobNameFieldPart.class});

    /**
     * register extending builderparts
     */
    ServerDomainRegistry.registerBuilderParts(LcmJobBuilderParts.class.getDeclaredClasses());
  }
}
