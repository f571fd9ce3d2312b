/*
 * Registers the local case-frame extension with the server domain. The no-argument constructor
 * supplies an LcmProcessFrameDomainSupport, and getDomainSupport narrows the inherited support to
 * ILcmProcessFrameDomain. The two initialize hooks each call the inherited version first, then add
 * their own JPA entity registrations and query builder parts.
 */
package ch.local.crm.server.processframe;

import ch.local.crm.server.core.processframe.BsiXCaseFrame;
import ch.local.crm.shared.processframe.ILcmProcessFrameDomain;
import ch.local.crm.shared.processframe.LcmProcessFrameDomainSupport;

import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.server.core.processframe.ProcessFrameServerDomain;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000)
public class LcmProcessFrameServerDomain extends ProcessFrameServerDomain implements ILcmProcessFrameServerDomain {

  public LcmProcessFrameServerDomain() {
    this(new LcmProcessFrameDomainSupport());
  }

  protected LcmProcessFrameServerDomain(ILcmProcessFrameDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILcmProcessFrameDomain getDomainSupport() {
    // The cast holds because both constructors pass an ILcmProcessFrameDomain to super.
    return (ILcmProcessFrameDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // BsiXCaseFrame is registered under its own type and also under BsiCaseFrame, and is
    // partitioned by its own partitionUid property.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXCaseFrame.class)
            .addRegistrationType(BsiCaseFrame.class)
            .accessCheckDefault()
            .partitionByProperty("partitionUid")
            .noRowLevelConstraint()
            .build());

    // The history entity takes its partition from the case frame reached through caseFrameKey,
    // using that frame's partitionUid.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXCaseFrameResponsibleHistory.class)
            .accessCheckDefault()
            .partitionByManyToOne("caseFrameKey", "partitionUid")
            .noRowLevelConstraint()
            .build());
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();

    // Registers every member class declared in LcmCaseFrameBuilderParts, not the outer class
    // itself.
    ServerDomainRegistry.registerBuilderParts(LcmCaseFrameBuilderParts.class.getDeclaredClasses());
  }
}
