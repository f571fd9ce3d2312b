/*
 * Server domain of the webservice module, registered with priority 2000. It plugs the module into
 * the server core by overriding its initialization hooks, and each hook calls super first. It
 * registers the query builder parts of the SOAP and REST logs and three JPA entities: the
 * webservice log, the webservice queue and the REST log. It also registers three jobs: the
 * recoverable queue job and the two log cleanup jobs.
 */
package ch.local.crm.server.webservice;

import ch.local.crm.server.log.rest.LcmRestLogBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXRestLog;
import ch.local.crm.server.persistence.orm.BsiXWebserviceLog;
import ch.local.crm.server.persistence.orm.BsiXWebserviceQueue;
import ch.local.crm.server.webservice.cleanup.RestWebserviceLogCleanupJob;
import ch.local.crm.server.webservice.cleanup.SoapWebserviceLogCleanupJob;
import ch.local.crm.shared.webservice.ILcmWebserviceDomain;
import ch.local.crm.shared.webservice.LcmWebserviceDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000)
public class LcmWebserviceServerDomain extends AbstractServerDomain implements ILcmWebserviceServerDomain {

  public LcmWebserviceServerDomain() {
    // The default constructor uses LcmWebserviceDomainSupport; the protected one lets a subclass
    // pass another ILcmWebserviceDomain.
    this(new LcmWebserviceDomainSupport());
  }

  protected LcmWebserviceServerDomain(ILcmWebserviceDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILcmWebserviceDomain getDomainSupport() {
    // The cast holds because both constructors hand an ILcmWebserviceDomain to super.
    return (ILcmWebserviceDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Every nested class declared in each builder-parts holder is registered, so a part added
    // there is picked up without changing this method.
    ServerDomainRegistry.registerBuilderParts(
        LcmWebserviceLogBuilderParts.class.getDeclaredClasses());

    ServerDomainRegistry.registerBuilderParts(
        LcmRestLogBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // All three entities are registered alike: no partition, no row-level constraint and the
    // default access check.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXWebserviceLog.class)
        .noPartition()
        .addRegistrationType(BsiXWebserviceLog.class)
        .noRowLevelConstraint()
        .accessCheckDefault()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXWebserviceQueue.class)
        .noPartition()
        .addRegistrationType(BsiXWebserviceQueue.class)
        .noRowLevelConstraint()
        .accessCheckDefault()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXRestLog.class)
        .noPartition()
        .addRegistrationType(BsiXRestLog.class)
        .noRowLevelConstraint()
        .accessCheckDefault()
        .build());

  }

  @Override
  protected void initializeJobs() {
    super.initializeJobs();

    // Webservice recoverable queue job
    ServerDomainRegistry.registerJob(new LcmWebserviceRecoverableQueueJob());
    ServerDomainRegistry.registerJob(new RestWebserviceLogCleanupJob());
    ServerDomainRegistry.registerJob(new SoapWebserviceLogCleanupJob());
  }

}
