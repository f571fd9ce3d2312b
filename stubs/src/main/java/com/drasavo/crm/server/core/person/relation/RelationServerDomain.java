// Stand-in for the host platform's RelationServerDomain: the server side of the domain of relations between persons (registers the relations and their person memberships).
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.person.BsiPersonRelation;
import com.drasavo.crm.shared.core.person.relation.IRelationDomain;
import com.drasavo.crm.shared.core.person.relation.RelationDomainSupport;

public class RelationServerDomain extends AbstractServerDomain {

  public RelationServerDomain() {
    this(new RelationDomainSupport());
  }

  protected RelationServerDomain(IRelationDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiRelation>(BsiRelation.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPersonRelation>(BsiPersonRelation.class).noRowLevelConstraint().build());
  }
}
