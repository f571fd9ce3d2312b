// Stand-in for the host platform's DocumentPageService: the document table page (the documents of an item, or all documents).
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.document.DocumentTablePageData;
import com.drasavo.crm.shared.core.document.DocumentTablePageParam;
import com.drasavo.crm.shared.core.document.IDocumentPageService;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class DocumentPageService extends AbstractService implements IDocumentPageService {

  protected static class DocumentTablePageQuery extends AbstractTablePageQuery<DocumentTablePageData> {
    private final DocumentTablePageParam m_param;
    private final DocumentBuilderParts.IDocumentEntityPart m_root;

    public DocumentTablePageQuery(DocumentTablePageParam param) {
      m_param = param;
      m_root = getBuilder().newRootEntityPart(DocumentBuilderParts.IDocumentEntityPart.class);
    }

    public DocumentTablePageParam getParam() {
      return m_param;
    }

    @Override
    public DocumentBuilderParts.IDocumentEntityPart getRootEntityPart() {
      return m_root;
    }

    public BsiDocument_aliased getDocument() {
      return m_root.getDocument();
    }

    /**
     * Called before the query is built; vetoes when the user may not see the documents.
     */
    public void checkPermissions() throws ProcessingException {
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      checkPermissions();
      BsiDocument_aliased d = getDocument();
      IContribution c = QL.contribution()
          .select(QL.col(d.key, "documentKey"), QL.col(d.itemKey, "domainKey"), QL.col(d.fileExtension, "fileExtension"), QL.col(d.documentTypeUid, "type"), QL.col(d.location, "document"))
          .from(d.TABLE);
      if (m_param != null && m_param.getItemKey() != null) {
        c.where(QL.eq(d.itemKey, getBinds().setDomainKey(m_param.getItemKey())));
      }
      return c;
    }
  }

  @Override
  public AbstractTablePageData getDocumentTableData(DocumentTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    return new DocumentTablePageQuery(param).execute(formData, customColumns);
  }
}
