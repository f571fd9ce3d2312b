/*
 * Extends the base legal-entity server domain with this module's query builder parts and JPA
 * entities. The public constructor supplies LcmLegalEntityDomainSupport, and getDomainSupport
 * narrows the base result, which relies on subclasses passing an ILcmLegalEntityDomain to the
 * protected constructor. Both initialize methods call super first, so base registrations exist
 * before they are replaced or extended.
 */
package ch.local.crm.server.legalentity;

import ch.local.crm.server.persistence.orm.BsiXCustomerChurning;
import ch.local.crm.server.persistence.orm.BsiXCustomerOnlineChurning;
import ch.local.crm.server.persistence.orm.BsiXCustomerQuadrant;
import ch.local.crm.server.persistence.orm.BsiXCustomerQuadrantHistory;
import ch.local.crm.shared.legalentity.ILcmLegalEntityDomain;
import ch.local.crm.shared.legalentity.LcmLegalEntityDomainSupport;

import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.legalentity.BsiLegalEntityView;
import com.drasavo.crm.server.core.legalentity.LegalEntityBuilderParts;
import com.drasavo.crm.server.core.legalentity.LegalEntityServerDomain;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000f)
public class LcmLegalEntityServerDomain extends LegalEntityServerDomain implements ILcmLegalEntityServerDomain {

  public LcmLegalEntityServerDomain() {
    this(new LcmLegalEntityDomainSupport());
  }

  protected LcmLegalEntityServerDomain(ILcmLegalEntityDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILcmLegalEntityDomain getDomainSupport() {
    return (ILcmLegalEntityDomain) super.getDomainSupport();
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    //replace default KeywordsFieldPart with own implementation
    ServerDomainRegistry.unregisterBuilderParts(LegalEntityBuilderParts.LegalEntityKeywordsFieldPart.class);
    // The default keywords part is unregistered before the replacement is added. Every nested
    // class declared in LcmLegalEntityBuilderParts is registered, so adding a nested class there
    // also registers it.
    ServerDomainRegistry.registerBuilderParts(LcmLegalEntityBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // The four customer classification entities are registered with no partition and no row-level
    // constraint, so their rows are not filtered per user.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCustomerQuadrant.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCustomerQuadrantHistory.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCustomerChurning.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCustomerOnlineChurning.class).noPartition().noRowLevelConstraint().build());

    // The view entity is also registered under the base BsiLegalEntityView type, and it carries a
    // row-level constraint, unlike the entities above.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXLegalEntityView.class)
        .addRegistrationType(BsiLegalEntityView.class)
        .rowLevelConstraint(new BsiLegalEntityViewRowLevelConstraint())
        .build());
  }
}
