// Stand-in for the framework's AbstractTablePageData: the rows a table page shows, and whether the result was cut at a row limit.
package org.eclipse.scout.rt.shared.data.page;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public abstract class AbstractTablePageData extends AbstractTableFieldBeanData {
  private static final long serialVersionUID = 1L;

  private boolean m_limitedResult;

  public boolean isLimitedResult() {
    return m_limitedResult;
  }

  public void setLimitedResult(boolean limitedResult) {
    m_limitedResult = limitedResult;
  }
}
