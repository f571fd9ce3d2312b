/*
 * Extends the core code server domain with local registrations, each made after the matching super
 * call so that the core setup runs first. It swaps the code transfer adapter, registers transfer
 * handlers for three code types, registers two extension-table entities for JPA, and replaces the
 * core state box query part with the one from LcmCodeBuilderParts.
 */
package ch.local.crm.server.configuration.code;

import ch.local.crm.server.complaint.LcmComplaintCategoryCodeTransferHandler;
import ch.local.crm.server.complaint.LcmComplaintCauseCodeTransferHandler;
import ch.local.crm.server.core.configuration.code.BsiXUcTemplate;
import ch.local.crm.server.core.configuration.code.LcmCodeTransferServerDomainAdapter;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeType;
import ch.local.crm.shared.complaint.LcmComplaintCauseCodeType;
import ch.local.crm.shared.configuration.code.ILcmCodeDomain;
import ch.local.crm.shared.configuration.code.LcmCodeDomainSupport;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCodeType;

import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.configuration.code.CodeServerDomain;
import com.drasavo.crm.server.core.configuration.code.CodeTransferServerDomainAdapter;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000f)
public class LcmCodeServerDomain extends CodeServerDomain implements ILcmCodeServerDomain {

  public LcmCodeServerDomain() {
    // The default constructor supplies LcmCodeDomainSupport, while subclasses can pass another
    // ILcmCodeDomain.
    this(new LcmCodeDomainSupport());
  }

  protected LcmCodeServerDomain(ILcmCodeDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeAdapters() {
    // Running the core setup first lets the lines below remove or add to what it registered.
    super.initializeAdapters();

    // replace the core code transfer adapter by the Lcm one
    DomainRegistry.unregisterAdapter(CodeTransferServerDomainAdapter.class);
    DomainRegistry.registerAdapter(LcmCodeTransferServerDomainAdapter.class);

    // Each handler is tied to one code type class, so transfers of that type go through it.
    ServerDomainRegistry.registerCodeTransferHandler(LcmComplaintCauseCodeType.class, LcmComplaintCauseCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(LcmComplaintCategoryCodeType.class, LcmComplaintCategoryCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(LcmNogaCodeCodeType.class, LcmNogaCodeCodeTransferHandler.class);
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // Both entities use their key Uid to decide the partition, and neither gets a row-level
    // constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXUcNogaCode.class)
        .partitionByUidProperty("key")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXUcTemplate.class)
        .partitionByUidProperty("key")
        .noRowLevelConstraint()
        .build());
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // The core state box part is removed before the nested classes of LcmCodeBuilderParts, here
    // LcmCodeStateBoxFieldPart, are registered in its place.
    ServerDomainRegistry.unregisterBuilderParts(CodeBuilderParts.CodeStateBoxFieldPart.class);
    ServerDomainRegistry.registerBuilderParts(LcmCodeBuilderParts.class.getDeclaredClasses());
  }
}
