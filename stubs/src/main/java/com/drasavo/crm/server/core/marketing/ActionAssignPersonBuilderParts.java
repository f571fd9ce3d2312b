// Stand-in for the host platform's ActionAssignPersonBuilderParts: the query builder parts that select persons as recipients of a marketing action.
package com.drasavo.crm.server.core.marketing;

import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;

public final class ActionAssignPersonBuilderParts {

  private ActionAssignPersonBuilderParts() {
  }

  /**
   * The person candidates of a recipient selection.
   */
  public interface IActionAssignPersonEntityPart extends IEntityPart {

    BsiPerson_aliased getPerson();
  }

  /**
   * Root of a recipient selection over persons; the person search parts apply to it too.
   */
  public static class ActionAssignPersonEntityPart extends PersonBuilderParts.AbstractPersonEntityPart<IEntityPart> implements IActionAssignPersonEntityPart {

    public ActionAssignPersonEntityPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, parent);
    }
  }
}
