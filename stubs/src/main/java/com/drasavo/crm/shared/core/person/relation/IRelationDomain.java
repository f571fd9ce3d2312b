// Stand-in for the host platform's IRelationDomain: the shared side of the domain of relations between persons.
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IRelationDomain extends IDomain {
}
