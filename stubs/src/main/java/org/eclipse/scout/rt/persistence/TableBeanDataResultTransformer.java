// Stand-in for the framework's TableBeanDataResultTransformer: the same transformer as the platform's, under the framework's name.
package org.eclipse.scout.rt.persistence;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class TableBeanDataResultTransformer extends com.drasavo.crm.server.core.persistence.TableBeanDataResultTransformer {
  private static final long serialVersionUID = 1L;

  public TableBeanDataResultTransformer(AbstractTableFieldBeanData tableData) {
    super(tableData);
  }
}
