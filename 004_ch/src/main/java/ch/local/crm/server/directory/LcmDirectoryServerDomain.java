/*
 * Registers the directory module with ServerDomainRegistry: query builder parts, code transfer
 * handlers for directory and directory edition codes, and four JPA entities. Each initialize
 * method only passes classes to the registry and keeps no state of its own.
 */
package ch.local.crm.server.directory;

import ch.local.crm.shared.directory.LcmDirectoryCodeType;
import ch.local.crm.shared.directory.LcmDirectoryDomainSupport;
import ch.local.crm.shared.directory.LcmDirectoryEditionCodeType;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomain;

public class LcmDirectoryServerDomain extends AbstractServerDomain implements ILcmDirectoryServerDomain {
  /**
   * The public constructor pairs the domain with LcmDirectoryDomainSupport, and the protected one
   * lets a subclass supply a different IDomain.
   */
  public LcmDirectoryServerDomain() {
    this(new LcmDirectoryDomainSupport());
  }

  protected LcmDirectoryServerDomain(IDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeQueryBuilder() {
    // getDeclaredClasses returns every member class declared in these holder classes, so a nested
    // class added there is registered without a change here.
    ServerDomainRegistry.registerBuilderParts(LcmDirectoryBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmDirectoryEditionBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeAdapters() {
    // Each code type is linked to the handler used when its codes are exported or imported as
    // configuration.
    ServerDomainRegistry.registerCodeTransferHandler(LcmDirectoryCodeType.class, LcmDirectoryCodeTransferHandler.class);
    ServerDomainRegistry.registerCodeTransferHandler(LcmDirectoryEditionCodeType.class, LcmDirectoryEditionCodeTransferHandler.class);
  }

  @Override
  protected void initializeJPAEntities() {
    // All four entities are registered the same way: under their own class, without a partition
    // and without a row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXUcDirectory.class)
        .noPartition()
        .addRegistrationType(BsiXUcDirectory.class)
        .noRowLevelConstraint()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXUcDirectoryLanguage.class)
        .noPartition()
        .addRegistrationType(BsiXUcDirectoryLanguage.class)
        .noRowLevelConstraint()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXUcDirectoryLocation.class)
        .noPartition()
        .addRegistrationType(BsiXUcDirectoryLocation.class)
        .noRowLevelConstraint()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXUcDirectoryEdition.class)
        .noPartition()
        .addRegistrationType(BsiXUcDirectoryEdition.class)
        .noRowLevelConstraint()
        .build());
  }
}
