/*
 * Registers the invoice domain with the server: its query-builder parts and its JPA entities,
 * through the two initialization hooks that AbstractServerDomain overrides. The public constructor
 * uses LcmInvoiceDomainSupport as the shared domain support. The protected one lets a subclass
 * pass any other ILcmInvoiceDomain to the superclass.
 */
package ch.local.crm.server.invoice;

import ch.local.crm.server.invoice.detail.LcmInvoiceDetailBuilderParts;
import ch.local.crm.server.invoice.installment.LcmInstallmentAgreementBuilderParts;
import ch.local.crm.server.invoice.installment.LcmInstallmentBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXExtInvoice;
import ch.local.crm.server.persistence.orm.BsiXInstallment;
import ch.local.crm.server.persistence.orm.BsiXInstallmentAgreement;
import ch.local.crm.server.persistence.orm.BsiXInvoiceAgreement;
import ch.local.crm.server.persistence.orm.BsiXInvoiceCopyOrder;
import ch.local.crm.server.persistence.orm.BsiXInvoiceDetail;
import ch.local.crm.shared.invoice.ILcmInvoiceDomain;
import ch.local.crm.shared.invoice.LcmInvoiceDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

public class LcmInvoiceServerDomain extends AbstractServerDomain implements ILcmInvoiceServerDomain {

  public LcmInvoiceServerDomain() {
    this(new LcmInvoiceDomainSupport());
  }

  protected LcmInvoiceServerDomain(ILcmInvoiceDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeQueryBuilder() {
    // getDeclaredClasses hands over every nested type of each holder class, including interfaces
    // and abstract classes. A new part added as a nested class of one of these holders is
    // therefore registered without any change here, and it is up to registerBuilderParts to decide
    // what to do with each type.
    ServerDomainRegistry.registerBuilderParts(LcmInvoiceBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmInvoiceDetailBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmNovisInvoiceActionHistoryBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmInstallmentAgreementBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmInstallmentBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    // All six entities get the same registration, without a partition and without a row-level
    // constraint. A new invoice entity would need its own registration block added in the same
    // way.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXInvoiceDetail.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXExtInvoice.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXInstallmentAgreement.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXInstallment.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXInvoiceAgreement.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXInvoiceCopyOrder.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());
  }
}
