// Stand-in for the host platform's UserServerDomain: registers the entities of the user domain.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.user.team.BsiTeamUser;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.user.IUserDomain;
import com.drasavo.crm.shared.core.user.UserDomainSupport;

public class UserServerDomain extends AbstractServerDomain implements IUserServerDomain {

  public UserServerDomain() {
    this(new UserDomainSupport());
  }

  protected UserServerDomain(IUserDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public IUserDomain getDomainSupport() {
    return (IUserDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUser>(BsiUser.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUserAcl>(BsiUserAcl.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUserSubstitute>(BsiUserSubstitute.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUserRole>(BsiUserRole.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiRolePermission>(BsiRolePermission.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiTeamUser>(BsiTeamUser.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUserNotify>(BsiUserNotify.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUserPartition>(BsiUserPartition.class).noRowLevelConstraint().build());
  }
}
