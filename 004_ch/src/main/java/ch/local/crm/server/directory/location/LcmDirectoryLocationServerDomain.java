/*
 * Server-side domain for directory locations. It wraps the shared domain support and, during
 * initialisation, registers the query-builder parts and the code transfer handler for the location
 * code type.
 */
package ch.local.crm.server.directory.location;

import ch.local.crm.shared.directory.location.LcmDirectoryLocationCodeType;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationDomainSupport;

import com.drasavo.crm.server.core.configuration.code.NullCodeTransferHandler;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomain;

public class LcmDirectoryLocationServerDomain extends AbstractServerDomain implements ILcmDirectoryLocationServerDomain {

  public LcmDirectoryLocationServerDomain() {
    // The default constructor uses the shared LcmDirectoryLocationDomainSupport; the protected one
    // lets a subclass pass another IDomain.
    this(new LcmDirectoryLocationDomainSupport());
  }

  protected LcmDirectoryLocationServerDomain(IDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeQueryBuilder() {
    // Hands over every nested type of LcmDirectoryLocationBuilderParts, interfaces as well as
    // classes.
    ServerDomainRegistry.registerBuilderParts(LcmDirectoryLocationBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeAdapters() {
    ServerDomainRegistry.registerCodeTransferHandler(LcmDirectoryLocationCodeType.class, NullCodeTransferHandler.class);
  }
}
