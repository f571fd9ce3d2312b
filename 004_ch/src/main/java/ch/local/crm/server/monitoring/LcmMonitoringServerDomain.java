/*
 * Server-side monitoring domain, registered with a priority of 2000. It wraps a shared domain
 * support object and, during JPA initialisation, registers the performance-monitor entity with the
 * domain registry.
 */
package ch.local.crm.server.monitoring;

import ch.local.crm.server.persistence.orm.BsiXPerformanceMonitor;
import ch.local.crm.shared.monitoring.ILcmMonitoringDomain;
import ch.local.crm.shared.monitoring.LcmMonitoringDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000f)
public class LcmMonitoringServerDomain extends AbstractServerDomain implements ILcmMonitoringServerDomain {
  /**
   * The default constructor supplies a fresh LcmMonitoringDomainSupport; subclasses can pass
   * another ILcmMonitoringDomain through the protected constructor.
   */
  public LcmMonitoringServerDomain() {
    this(new LcmMonitoringDomainSupport());
  }

  protected LcmMonitoringServerDomain(ILcmMonitoringDomain domainSupport) {
    super(domainSupport);
  }

  /**
   * Narrows the inherited return type; the cast holds because both constructors only accept an
   * ILcmMonitoringDomain.
   */
  @Override
  public ILcmMonitoringDomain getDomainSupport() {
    return (ILcmMonitoringDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    // The entity is registered with no partition and no row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXPerformanceMonitor.class).noPartition().noRowLevelConstraint().build());
  }
}
