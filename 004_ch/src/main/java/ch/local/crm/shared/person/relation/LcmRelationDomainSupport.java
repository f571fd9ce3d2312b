package ch.local.crm.shared.person.relation;

import com.drasavo.crm.shared.core.person.relation.RelationDomainSupport;

/**
 * Shared support of the relation domain of this project.
 */
public class LcmRelationDomainSupport extends RelationDomainSupport implements ILcmRelationDomain {
}
