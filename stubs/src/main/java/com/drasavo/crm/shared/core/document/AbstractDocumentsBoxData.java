// Stand-in for the host platform's AbstractDocumentsBoxData: the documents box of a form (the documents filed with the form's item).
package com.drasavo.crm.shared.core.document;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractDocumentsBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  private final List<DocumentData> m_documents = new ArrayList<DocumentData>();

  public DocumentData[] getDocuments() {
    return m_documents.toArray(new DocumentData[m_documents.size()]);
  }

  public void setDocuments(DocumentData[] documents) {
    m_documents.clear();
    if (documents != null) {
      for (DocumentData d : documents) {
        m_documents.add(d);
      }
    }
    setValueSet(true);
  }
}
