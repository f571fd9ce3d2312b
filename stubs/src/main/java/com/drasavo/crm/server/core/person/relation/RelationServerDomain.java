// Stand-in for the host platform's RelationServerDomain: the server side of the domain of relations between persons (no entities of its own here).
package com.drasavo.crm.server.core.person.relation;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.shared.core.person.relation.IRelationDomain;
import com.drasavo.crm.shared.core.person.relation.RelationDomainSupport;

public class RelationServerDomain extends AbstractServerDomain {

  public RelationServerDomain() {
    this(new RelationDomainSupport());
  }

  protected RelationServerDomain(IRelationDomain domainSupport) {
    super(domainSupport);
  }
}
