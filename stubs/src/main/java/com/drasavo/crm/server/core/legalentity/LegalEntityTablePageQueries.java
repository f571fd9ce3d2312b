// Stand-in for the host platform's legal entity table page queries: the part the company and the person table pages share (a base query over the root entity part with the aliases of the city and the default addresses; page queries over it that carry the page's parameter).
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public final class LegalEntityTablePageQueries {

  private LegalEntityTablePageQueries() {
  }

  /**
   * The legal entities of the root entity part (so the search form's constraints apply), with the aliases of their
   * city and default addresses for the columns a page adds.
   */
  public abstract static class AbstractLegalEntityTablePageBaseQuery<P, E extends IEntityPart> extends AbstractTablePageBaseQuery<AbstractTablePageData> {
    private final P m_param;
    private final E m_entity;
    private final BsiCity_aliased m_city;
    private final BsiDefaultAddressView_aliased m_defaultAddresses;

    protected AbstractLegalEntityTablePageBaseQuery(P param, Class<E> rootEntityPart) {
      m_param = param;
      m_entity = getBuilder().newRootEntityPart(rootEntityPart);
      m_city = new BsiCity_aliased(getBuilder().newAlias("ci"));
      m_defaultAddresses = new BsiDefaultAddressView_aliased(getBuilder().newAlias("da"));
    }

    public P getParam() {
      return m_param;
    }

    @Override
    public E getRootEntityPart() {
      return m_entity;
    }

    public BsiCity_aliased getCity() {
      return m_city;
    }

    public BsiDefaultAddressView_aliased getDefaultAddresses() {
      return m_defaultAddresses;
    }
  }

  /**
   * A page over the base query with the page's parameter.
   */
  @SuppressWarnings("rawtypes")
  public abstract static class AbstractLegalEntityTablePageQuery<T extends AbstractTablePageData, P, B extends AbstractTablePageQuery> extends AbstractTablePageQueryWrapper<T, B> {
    private final P m_param;

    protected AbstractLegalEntityTablePageQuery(P param, B baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public P getParam() {
      return m_param;
    }
  }
}
