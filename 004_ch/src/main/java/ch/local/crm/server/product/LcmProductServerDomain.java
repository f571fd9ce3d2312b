/*
 * Registers the product domain's server-side parts with ServerDomainRegistry: query builder parts,
 * JPA entities, one job and a code transfer handler. Each overridden initialize method is a hook
 * that registers one kind of item. The public constructor uses LcmProductDomainSupport, and the
 * protected one lets a subclass supply another ILcmProductDomain.
 */
package ch.local.crm.server.product;

import ch.local.crm.server.persistence.orm.BsiXExtCustomerProduct;
import ch.local.crm.server.persistence.orm.BsiXExtInitialProduct;
import ch.local.crm.server.persistence.orm.BsiXExtProduct;
import ch.local.crm.server.persistence.orm.BsiXExtProductCondensed;
import ch.local.crm.server.persistence.orm.BsiXExtProductProductCondensed;
import ch.local.crm.server.persistence.orm.BsiXProductCondensed;
import ch.local.crm.server.persistence.orm.BsiXProductTreeMeta;
import ch.local.crm.server.persistence.orm.BsiXSiloSub2CreateOffer;
import ch.local.crm.server.persistence.orm.BsiXSiloSub2OfferDir;
import ch.local.crm.shared.product.ILcmProductDomain;
import ch.local.crm.shared.product.LcmProductDomainSupport;
import ch.local.crm.shared.product.LcmProductTypeCodeType;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

public class LcmProductServerDomain extends AbstractServerDomain implements ILcmProductServerDomain {
  public LcmProductServerDomain() {
    this(new LcmProductDomainSupport());
  }

  /**
   * Hands the domain support object to AbstractServerDomain; the public constructor passes a new
   * LcmProductDomainSupport.
   */
  protected LcmProductServerDomain(ILcmProductDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeQueryBuilder() {
    // getDeclaredClasses returns every member type declared in each holder class, including
    // interfaces and abstract classes, and each array is handed over whole.
    ServerDomainRegistry.registerBuilderParts(LcmProductBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmProductCondensedBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmNovisProductActionHistoryBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmProductTypeBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    // Of the ten entities registered here, only BsiXProductCondensed calls accessCheckDefault; all
    // ten use noPartition and noRowLevelConstraint.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXProductCondensed.class)
            .noPartition()
            .accessCheckDefault()
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXExtProduct.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXExtProductCondensed.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXExtInitialProduct.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXExtCustomerProduct.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXProductTreeMeta.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());

    // BsiXUcProducttype also adds itself as a registration type; it is the row that
    // LcmProductTypeCodeBaseService reads and writes, and its aliased form is used by
    // LcmProductTypeBuilderParts.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXUcProducttype.class)
            .noPartition()
            .addRegistrationType(BsiXUcProducttype.class)
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXExtProductProductCondensed.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXSiloSub2CreateOffer.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXSiloSub2OfferDir.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());
  }

  @Override
  protected void initializeJobs() {
    // A single LcmUpdateVATJob instance is created and registered here.
    ServerDomainRegistry.registerJob(new LcmUpdateVATJob());
  }

  @Override
  protected void initializeAdapters() {
    // Links LcmProductTypeCodeType to LcmProductTypeCodeTransferHandler, so transfers of that code
    // type go through the handler class.
    ServerDomainRegistry.registerCodeTransferHandler(LcmProductTypeCodeType.class, LcmProductTypeCodeTransferHandler.class);
  }
}
