// Stand-in for the platform's table page query wrapper: one table page over a shared base query, narrowed by adaptContribution.
package com.drasavo.crm.server.core.persistence.query;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.TableBeanDataResultTransformer;

/**
 * Uses the base query's builder, binds, root part and contribution; the table page data is the
 * wrapper's own type T.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class AbstractTablePageQueryWrapper<T extends AbstractTablePageData, B extends AbstractTablePageQuery> extends AbstractTablePageQuery<T> {
  private final B m_baseQuery;

  protected AbstractTablePageQueryWrapper(B baseQuery) {
    m_baseQuery = baseQuery;
  }

  protected B getTablePageBaseQuery() {
    return m_baseQuery;
  }

  @Override
  public void checkPermissions() throws ProcessingException {
    m_baseQuery.checkPermissions();
  }

  @Override
  public IQueryBuilder getBuilder() {
    return m_baseQuery.getBuilder();
  }

  @Override
  public CoreBinds getBinds() {
    return m_baseQuery.getBinds();
  }

  @Override
  public IEntityPart getRootEntityPart() {
    return m_baseQuery.getRootEntityPart();
  }

  @Override
  public IContribution createQueryContribution() throws ProcessingException {
    IContribution contrib = m_baseQuery.createQueryContribution();
    m_baseQuery.adaptContribution(contrib);
    return contrib;
  }

  @Override
  protected boolean isRowLevelConstraintsEnabled() {
    return super.isRowLevelConstraintsEnabled() && m_baseQuery.isRowLevelConstraintsEnabled();
  }

  @Override
  protected T createTablePageData() throws ProcessingException {
    Class<?> c = TypeCastUtility.getGenericsParameterClass(getClass(), AbstractTablePageQueryWrapper.class);
    try {
      return (T) c.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException | RuntimeException e) {
      throw new ProcessingException("cannot create table page data of " + getClass().getName(), e);
    }
  }

  @Override
  protected TableBeanDataResultTransformer createResultTransformer(HQuery<?> query, T tablePageData) throws ProcessingException {
    return m_baseQuery.createResultTransformer(query, tablePageData);
  }

  @Override
  public void fetchTablePageData(HQuery<?> query, T tablePageData) throws ProcessingException {
    m_baseQuery.fetchTablePageData(query, tablePageData);
  }

  @Override
  public void postProcessData(T tablePageData) throws ProcessingException {
    m_baseQuery.postProcessData(tablePageData);
  }
}
