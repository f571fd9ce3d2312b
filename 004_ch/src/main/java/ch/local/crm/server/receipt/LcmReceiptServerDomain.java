/*
 * Registers the receipt domain's server-side parts by overriding three initialization hooks of
 * AbstractServerDomain. It registers query builder parts, the time machine adapter for receipts
 * and the JPA entities for receipts, receipt changes, the customer balance view and account
 * statements. The domain support object given to the constructor comes back, typed, from
 * getDomainSupport.
 */
package ch.local.crm.server.receipt;

import ch.local.crm.server.persistence.orm.BsiXAccountStatement;
import ch.local.crm.server.persistence.orm.BsiXAccountStatementItem;
import ch.local.crm.server.persistence.orm.BsiXExtReceipt;
import ch.local.crm.server.persistence.orm.BsiXReceiptChange;
import ch.local.crm.server.receipt.accountstatement.LcmAccountStatementBuilderParts;
import ch.local.crm.server.receipt.accountstatement.LcmAccountStatementItemBuilderParts;
import ch.local.crm.shared.receipt.ILcmReceiptDomain;
import ch.local.crm.shared.receipt.LcmReceiptDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000f)
public class LcmReceiptServerDomain extends AbstractServerDomain implements ILcmReceiptServerDomain {

  /**
   * The public constructor supplies a default LcmReceiptDomainSupport, while the protected one
   * lets a subclass pass any other ILcmReceiptDomain.
   */
  public LcmReceiptServerDomain() {
    this(new LcmReceiptDomainSupport());
  }

  protected LcmReceiptServerDomain(ILcmReceiptDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILcmReceiptDomain getDomainSupport() {
    // The cast relies on the base class returning the object passed to the constructor, which both
    // constructors type as ILcmReceiptDomain.
    return (ILcmReceiptDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    // getDeclaredClasses yields the nested classes of each holder class, so every part nested in
    // these three holders is registered and a new part only has to be nested there.
    ServerDomainRegistry.registerBuilderParts(LcmReceiptBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmAccountStatementBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmAccountStatementItemBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeAdapters() {
    DomainRegistry.registerAdapter(LcmReceiptTimemachineServerDomainAdapter.class);
  }

  @Override
  protected void initializeJPAEntities() {
    // None of the five entities uses a partition or a row-level constraint. Only the receipt and
    // the receipt change call accessCheckDefault, and only the receipt and the balance view add
    // their own class as a registration type.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXExtReceipt.class).noPartition().addRegistrationType(BsiXExtReceipt.class).noRowLevelConstraint().accessCheckDefault().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXReceiptChange.class).accessCheckDefault().noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXReceiptCustomerBalanceView.class).addRegistrationType(BsiXReceiptCustomerBalanceView.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXAccountStatement.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXAccountStatementItem.class).noPartition().noRowLevelConstraint().build());
  }
}
