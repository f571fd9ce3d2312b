package ch.local.crm.shared.person.relation;

import com.drasavo.crm.shared.core.person.relation.IRelationDomain;

/**
 * The relation domain (relations between persons) of this project.
 */
public interface ILcmRelationDomain extends IRelationDomain {
}
