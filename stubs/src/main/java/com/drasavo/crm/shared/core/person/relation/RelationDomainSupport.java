// Stand-in for the host platform's RelationDomainSupport: the default shared support of the relation domain.
package com.drasavo.crm.shared.core.person.relation;

public class RelationDomainSupport implements IRelationDomain {
}
