// Stand-in for the host platform's DocumentServerDomain: registers the entities of the document domain.
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.document.DocumentDomainSupport;
import com.drasavo.crm.shared.core.document.IDocumentDomain;

public class DocumentServerDomain extends AbstractServerDomain implements IDocumentServerDomain {

  public DocumentServerDomain() {
    this(new DocumentDomainSupport());
  }

  protected DocumentServerDomain(IDocumentDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public IDocumentDomain getDomainSupport() {
    return (IDocumentDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiDocument>(BsiDocument.class).noRowLevelConstraint().build());
  }

  @Override
  protected void initializeQueryBuilder() {
    ServerDomainRegistry.registerBuilderParts(DocumentBuilderParts.class.getDeclaredClasses());
  }
}
