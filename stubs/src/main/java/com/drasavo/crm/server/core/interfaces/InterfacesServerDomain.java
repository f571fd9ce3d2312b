// Stand-in for the host platform's InterfacesServerDomain: the server domain of the interfaces (data imports); subclasses register their import processors in initializeInterfacesProcessor.
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.shared.core.interfaces.IInterfacesDomain;
import com.drasavo.crm.shared.core.interfaces.InterfacesDomainSupport;

public class InterfacesServerDomain extends AbstractServerDomain {

  public InterfacesServerDomain() {
    this(new InterfacesDomainSupport());
  }

  protected InterfacesServerDomain(IInterfacesDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IInterfacesDomain getDomainSupport() {
    return (IInterfacesDomain) super.getDomainSupport();
  }

  @Override
  public void initialize() {
    super.initialize();
    initializeInterfacesProcessor();
  }

  /**
   * Registers the import processors (ServerDomainRegistry.registerInterfacesProcessor).
   */
  protected void initializeInterfacesProcessor() {
  }
}
