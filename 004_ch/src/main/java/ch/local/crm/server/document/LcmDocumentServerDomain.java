/*
 * Configures the document domain at startup. It uses the extended domain support, swaps core
 * query-builder parts for the extended ones, registers the extended entity under the core document
 * type, and adds three scheduled jobs. Each hook calls its super first and then adjusts what the
 * core registered.
 */
package ch.local.crm.server.document;

import ch.local.crm.server.document.windream.LcmLbcOfferToWindreamExportJob;
import ch.local.crm.server.persistence.orm.BsiXDocument;
import ch.local.crm.shared.document.LcmDocumentDomainSupport;

import com.drasavo.crm.server.core.document.BsiDocument;
import com.drasavo.crm.server.core.document.DocumentBuilderParts;
import com.drasavo.crm.server.core.document.DocumentServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.document.IDocumentDomain;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000)
public class LcmDocumentServerDomain extends DocumentServerDomain implements ILcmDocumentServerDomain {

  public LcmDocumentServerDomain() {
    this(new LcmDocumentDomainSupport());
  }

  protected LcmDocumentServerDomain(IDocumentDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Unregistering has to come after super, because super is what registered these parts. The
    // keywords part has no replacement among the parts registered next.
    ServerDomainRegistry.unregisterBuilderParts(DocumentBuilderParts.DocumentNameAttributePart.class, DocumentBuilderParts.DocumentKeywordsFieldPart.class, DocumentBuilderParts.DocumentFullTextAttributePart.class);
    ServerDomainRegistry.registerBuilderParts(LcmDocumentBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // The extended entity is registered with BsiDocument as an extra registration type, with
    // default access checks and with neither partition nor row-level constraints.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXDocument.class)
        .addRegistrationType(BsiDocument.class)
        .accessCheckDefault()
        .noPartition()
        .noRowLevelConstraint()
        .build());
  }

  @Override
  protected void initializeJobs() {
    super.initializeJobs();
    ServerDomainRegistry.registerJob(new LcmSyncDocumentDomainIndexesJob());
    ServerDomainRegistry.registerJob(new LcmRecreateDocumentDomainIndexesJob());
    ServerDomainRegistry.registerJob(new LcmLbcOfferToWindreamExportJob());
  }
}
