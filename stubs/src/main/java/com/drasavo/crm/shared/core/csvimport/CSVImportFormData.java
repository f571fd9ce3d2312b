// Stand-in for the host platform's CSVImportFormData: the CSV import form: import type and the file's columns with the field each is mapped to.
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class CSVImportFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public ImportColumnTable getImportColumnTable() {
    return getFieldByClass(ImportColumnTable.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  /**
   * One row per column of the file: its 1-based position and the field it is imported into.
   */
  public static class ImportColumnTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ImportColumnTableRowData[] getRows() {
      return (ImportColumnTableRowData[]) super.getRows();
    }

    @Override
    public ImportColumnTableRowData addRow() {
      return (ImportColumnTableRowData) super.addRow();
    }

    public static class ImportColumnTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Long m_number;
      private Uid m_mapping;

      public Long getNumber() {
        return m_number;
      }

      public void setNumber(Long number) {
        m_number = number;
      }

      public Uid getMapping() {
        return m_mapping;
      }

      public void setMapping(Uid mapping) {
        m_mapping = mapping;
      }
    }
  }

  /**
   * The import type (ImportTypeCodeType).
   */
  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
