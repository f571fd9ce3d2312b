// Stand-in for the host platform's CommunicationServerDomain: registers the entities of the communication domain.
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.communication.CommunicationDomainSupport;
import com.drasavo.crm.shared.core.communication.ICommunicationDomain;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class CommunicationServerDomain extends AbstractServerDomain implements ICommunicationServerDomain {

  public CommunicationServerDomain() {
    this(new CommunicationDomainSupport());
  }

  protected CommunicationServerDomain(ICommunicationDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ICommunicationDomain getDomainSupport() {
    return (ICommunicationDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCommunication>(BsiCommunication.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcReaction>(BsiUcReaction.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCommunicationPerson>(BsiCommunicationPerson.class).noRowLevelConstraint().build());
  }

  @Override
  protected void initializeQueryBuilder() {
    ServerDomainRegistry.registerBuilderParts(CommunicationBuilderParts.class.getDeclaredClasses());
  }

  /**
   * Communications are not restricted per row here (no communication permissions are defined).
   */
  public static class BsiCommunicationRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiCommunicationRowLevelConstraint() {
      super(BsiCommunication.class, null, null, null);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      return null;
    }
  }
}
