// Stand-in for the host platform's CityBuilderParts: the query builder parts that put the city table into a query.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

public final class CityBuilderParts {

  private CityBuilderParts() {
  }

  public interface ICityEntityPart extends IEntityPart {
    BsiCity_aliased getBsiCity();
  }

  /**
   * A city in the query, under its own alias; its key is the primary attribute.
   */
  public abstract static class AbstractCityEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICityEntityPart {
    private final BsiCity_aliased m_city;

    protected AbstractCityEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_city = new BsiCity_aliased(builder.newAlias("city"));
    }

    @Override
    public BsiCity_aliased getBsiCity() {
      return m_city;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_city.key;
    }

    @Override
    protected CharSequence tableClause() {
      return m_city.TABLE;
    }
  }

  /**
   * The city as root of a query.
   */
  public static class CityEntityPart extends AbstractCityEntityPart<IEntityPart> {
    public CityEntityPart(IQueryBuilder builder, Object entity) {
      super(builder, null);
    }
  }
}
