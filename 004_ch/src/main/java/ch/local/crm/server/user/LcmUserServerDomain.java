/*
 * Extends the user server domain. After the inherited setup, it registers every nested class of
 * LcmUserBuilderParts as query-builder parts and registers three extra JPA entities. The
 * no-argument constructor supplies LcmUserDomainSupport as the domain support.
 */
package ch.local.crm.server.user;

import ch.local.crm.server.core.user.BsiXUserLogin;
import ch.local.crm.server.itemsummary.LcmItemSummarySchema;
import ch.local.crm.shared.user.LcmUserDomainSupport;

import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.user.UserServerDomain;
import com.drasavo.crm.shared.core.user.IUserDomain;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000f)
public class LcmUserServerDomain extends UserServerDomain {

  public LcmUserServerDomain() {
    this(new LcmUserDomainSupport());
  }

  protected LcmUserServerDomain(IUserDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // getDeclaredClasses returns every member class, including the interfaces and abstract bases,
    // and all of them are handed over in one call after the inherited parts are registered.
    ServerDomainRegistry.registerBuilderParts(LcmUserBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // Each entity is registered with the default access check, no row-level constraint and no
    // partition. The super call runs first, so the inherited entities are registered before these.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXUser.class).accessCheckDefault().noRowLevelConstraint().noPartition().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(LcmItemSummarySchema.class).accessCheckDefault().noRowLevelConstraint().noPartition().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXUserLogin.class).accessCheckDefault().noRowLevelConstraint().noPartition().build());
  }
}
