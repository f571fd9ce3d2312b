// Stand-in for the host platform's PersonBuilderParts: the query builder parts of the person domain; here the person entity part others join to.
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

public final class PersonBuilderParts {

  private PersonBuilderParts() {
  }

  /**
   * An entity part over the person table (BsiPerson).
   */
  public interface IPersonEntityPart extends IEntityPart {

    BsiPerson_aliased getPerson();
  }

  /**
   * Base of the person entity parts: the person table under a new alias of the builder; subclasses join it
   * to their parent part.
   */
  public abstract static class AbstractPersonEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IPersonEntityPart {
    private final BsiPerson_aliased m_person;

    protected AbstractPersonEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
    }

    @Override
    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_person.key;
    }

    @Override
    protected CharSequence tableClause() {
      return m_person.TABLE;
    }
  }
}
