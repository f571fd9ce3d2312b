/*
 * Supplies the server side of the process domain, swapping in LCM case query parts and LCM entity
 * mappings. The default constructor passes an LcmProcessDomainSupport to the base class, while the
 * protected one accepts any domain support. Each initialize hook calls the inherited version first
 * and then adjusts the shared ServerDomainRegistry, so the LCM registrations add to, or replace,
 * what the base has set up. The class also hands out LCM-specific duplicators and search helpers.
 */
package ch.local.crm.server.core.process;

import ch.local.crm.server.core.process.pcase.LcmCaseBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXBackOfficeAssignment;
import ch.local.crm.server.persistence.orm.BsiXCase;
import ch.local.crm.server.persistence.orm.BsiXCaseStep;
import ch.local.crm.server.persistence.orm.BsiXCaseStepHistory;
import ch.local.crm.server.persistence.orm.BsiXUcProcess;
import ch.local.crm.server.persistence.orm.BsiXUcProcessRejectOrderInfo;
import ch.local.crm.server.process.BsiXEditComplaintStep;
import ch.local.crm.server.process.LcmCaseSearchHelper;
import ch.local.crm.server.process.LcmProcessDuplicator;
import ch.local.crm.shared.process.LcmProcessDomainSupport;

import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.process.BsiUcProcess;
import com.drasavo.crm.server.core.process.ProcessServerDomain;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.shared.core.common.text.MultiLanguageText;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessDuplicator;
import com.drasavo.crm.shared.core.process.ProcessVersion;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000f)
public class LcmProcessServerDomain extends ProcessServerDomain implements ILcmProcessServerDomain {

  public LcmProcessServerDomain() {
    this(new LcmProcessDomainSupport());
  }

  protected LcmProcessServerDomain(IProcessDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();

    // Every nested class declared in LcmCaseBuilderParts is registered as a builder part.
    ServerDomainRegistry.registerBuilderParts(LcmCaseBuilderParts.class.getDeclaredClasses());
    // These two base company parts are removed after super has registered them; if super were
    // called later, they would come back.
    ServerDomainRegistry.unregisterBuilderParts(CaseBuilderParts.CaseCompanyFieldPart.class);
    ServerDomainRegistry.unregisterBuilderParts(CaseBuilderParts.CaseCompanyNameFieldPart.class);

  }

  @Override
  protected void initializeJPAEntities() {
    // The base entities are registered first. Several LCM entities below are also registered under
    // a base type (BsiUcProcess, BsiCase, BsiCaseStep), so queries on those types resolve to the
    // LCM subclasses.
    super.initializeJPAEntities();
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCaseStepHistory.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXBackOfficeAssignment.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXUcProcess.class).
        addRegistrationType(BsiUcProcess.class).partitionByUidProperty("key").noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCase.class).
        addRegistrationType(BsiCase.class).accessCheckDefault().partitionByProperty("partitionUid").noRowLevelConstraint().build());
    // Case steps have no partition column of their own, so they are partitioned through the
    // partitionUid of their joinCase. They are also the only entity here with a custom row-level
    // constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCaseStep.class).addRegistrationType(BsiCaseStep.class).accessCheckDefault().partitionByManyToOne("joinCase", "partitionUid").rowLevelConstraint(new BsiCaseStepRowLevelConstraint()).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXEditComplaintStep.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXUcProcessRejectOrderInfo.class).noPartition().noRowLevelConstraint().build());
  }

  /**
   * Copies a source process into a new process with the given primary id, version and name, using
   * the LCM duplicator.
   */
  public IProcessDuplicator createProcessDuplicator(Uid sourceProcessUid, String targetPrimaryProcessId, ProcessVersion targetVersion, MultiLanguageText targetName) {
    return new LcmProcessDuplicator(sourceProcessUid, targetPrimaryProcessId, targetVersion, targetName);
  }

  @Override
  public LcmCaseSearchHelper getCaseSearchHelper() {
    // A new, stateless helper is created on every call.
    return new LcmCaseSearchHelper();
  }

}
