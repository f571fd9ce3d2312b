// Stand-in for the host platform's AbstractDocumentTableBoxData: a form's box with a table of documents (one row per document and its state).
package com.drasavo.crm.shared.core.document;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public abstract class AbstractDocumentTableBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public DocumentTable getDocumentTable() {
    return getFieldByClass(DocumentTable.class);
  }

  public static class DocumentTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public DocumentTableRowData[] getRows() {
      return (DocumentTableRowData[]) super.getRows();
    }

    public static class DocumentTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private DocumentData m_documentData;

      public DocumentData getDocumentData() {
        return m_documentData;
      }

      public void setDocumentData(DocumentData documentData) {
        m_documentData = documentData;
      }
    }
  }
}
