// Stand-in for the platform's joined entity part: an entity part joined to a parent part.
package com.drasavo.crm.server.core.common.qb;

import org.eclipse.scout.ql.QL.ICondition;

public interface IJoinedEntityPart<PARENT extends IEntityPart> extends IEntityPart {

  ICondition joinConstraint();

  boolean isOneToMany();

  CharSequence manyToOneJoinAttribute();
}
