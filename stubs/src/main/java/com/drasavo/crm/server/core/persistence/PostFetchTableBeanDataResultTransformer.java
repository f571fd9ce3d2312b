// Stand-in for the platform's post-fetch table bean result transformer: like TableBeanDataResultTransformer, for a given query.
package com.drasavo.crm.server.core.persistence;

import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Post-fetch columns are selected by the table page query itself (as correlated sub-selects), so
 * the rows are complete when they reach this transformer.
 */
public class PostFetchTableBeanDataResultTransformer extends org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer {
  private static final long serialVersionUID = 1L;
  private final transient HQuery<?> m_query;

  public PostFetchTableBeanDataResultTransformer(HQuery<?> query, AbstractTableFieldBeanData tableData) {
    super(tableData);
    m_query = query;
  }

  public HQuery<?> getQuery() {
    return m_query;
  }
}
