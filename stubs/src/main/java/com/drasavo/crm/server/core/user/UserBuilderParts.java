// Stand-in for the host platform's UserBuilderParts: the query builder parts of the user domain; here the user entity part others join to.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

public final class UserBuilderParts {

  private UserBuilderParts() {
  }

  /**
   * An entity part over the user table (BsiUser).
   */
  public interface IUserEntityPart extends IEntityPart {

    BsiUser_aliased getUser();
  }

  /**
   * Base of the user entity parts: the user table under a new alias of the builder; subclasses join it
   * to their parent part.
   */
  public abstract static class AbstractUserEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IUserEntityPart {
    private final BsiUser_aliased m_user;

    protected AbstractUserEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_user = new BsiUser_aliased(getBuilder().newAlias("u"));
    }

    @Override
    public BsiUser_aliased getUser() {
      return m_user;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_user.key;
    }

    @Override
    protected CharSequence tableClause() {
      return m_user.TABLE;
    }
  }
}
