// Stand-in for the platform's table page query: builds the query of a table page (its select, the search form's constraints), runs it and fills the table page data.
package com.drasavo.crm.server.core.persistence.query;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

import com.drasavo.crm.server.core.common.qb.BuilderPartRegistry;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilder;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.TableBeanDataResultTransformer;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

/**
 * execute: createQueryContribution, adaptContribution, the defaults (joins) of the root entity part, the constraints of the registered field and
 * form parts whose fields are set in the search form data (applied to the root entity part), then
 * the query runs and each row goes into the table page data by column alias.
 */
public abstract class AbstractTablePageQuery<T extends AbstractTablePageData> {
  private final IQueryBuilder m_builder;
  private final Set<String> m_rowLevelOff = new HashSet<String>();

  protected AbstractTablePageQuery() {
    m_builder = new QueryBuilder();
  }

  public IQueryBuilder getBuilder() {
    return m_builder;
  }

  public CoreBinds getBinds() {
    return m_builder.getBinds();
  }

  public abstract IEntityPart getRootEntityPart();

  public abstract IContribution createQueryContribution() throws ProcessingException;

  protected void adaptContribution(IContribution contrib) throws ProcessingException {
  }

  /**
   * Row level constraints stay on for the query unless switched off for a table alias.
   */
  protected void enableRowLevelConstraintForTableAlias(String tableAlias, boolean on) {
    if (on) {
      m_rowLevelOff.remove(tableAlias);
    }
    else {
      m_rowLevelOff.add(tableAlias);
    }
  }

  protected boolean isRowLevelConstraintsEnabled() {
    return m_rowLevelOff.isEmpty();
  }

  @SuppressWarnings("unchecked")
  protected T createTablePageData() throws ProcessingException {
    Class<?> c = TypeCastUtility.getGenericsParameterClass(getClass(), AbstractTablePageQuery.class);
    try {
      return (T) c.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException | RuntimeException e) {
      throw new ProcessingException("cannot create table page data of " + getClass().getName(), e);
    }
  }

  /**
   * The complete statement: the query contribution with adaptations and search constraints.
   */
  public IContribution createContribution(AbstractFormData formData) throws ProcessingException {
    IContribution contrib = createQueryContribution();
    adaptContribution(contrib);
    IEntityPart root = getRootEntityPart();
    if (root != null) {
      // the joins and defaults of the root entity part (the columns of the tables it joins); its
      // joins follow the root table, since the joins the page adds may name the tables they join
      IContribution defaults = QL.contribution();
      root.appendDefaults(defaults);
      List<CharSequence> from = contrib.getFromParts();
      from.addAll(Math.min(1, from.size()), defaults.getFromParts());
      defaults.getFromParts().clear();
      contrib.addContribution(defaults);
    }
    if (formData != null && root != null) {
      contrib.addContribution(BuilderPartRegistry.createFormConstraints(root, formData));
    }
    return contrib;
  }

  /**
   * Checks that the caller may see the page (called first by execute); allows everything here.
   */
  public void checkPermissions() throws ProcessingException {
  }

  public T execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    checkPermissions();
    IContribution contrib = createContribution(formData);
    if (customColumns != null && getRootEntityPart() != null) {
      contrib.addContribution(BuilderPartRegistry.createCustomColumns(getRootEntityPart(), customColumns));
    }
    HQuery<Object[]> query = getBinds().applyQueryParameters(JPA.createSQL92Query(Object[].class, contrib.toString()));
    query.enableRowLevelConstraints(isRowLevelConstraintsEnabled());
    T data = createTablePageData();
    fetchTablePageData(query, data);
    postProcessData(data);
    return data;
  }

  protected TableBeanDataResultTransformer createResultTransformer(HQuery<?> query, T tablePageData) throws ProcessingException {
    return new TableBeanDataResultTransformer(tablePageData);
  }

  public void fetchTablePageData(HQuery<?> query, T tablePageData) throws ProcessingException {
    query.setResultTransformer(createResultTransformer(query, tablePageData)).list();
  }

  public void postProcessData(T tablePageData) throws ProcessingException {
  }
}
