// Stand-in for the host platform's DocumentBaseService: keeps documents in BSI_DOCUMENT (attributes, content, the item they belong to).
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class DocumentBaseService extends AbstractService implements IDocumentBaseService {

  @Override
  public DocumentData create(DocumentData data) throws ProcessingException {
    BsiDocument document = ServerDomainRegistry.newJPAEntity(BsiDocument.class);
    document.setItemKey(data.getItemKey());
    storeAttributes(data, document);
    storeContent(data, document);
    JPA.persist(document);
    data.setDocumentKey(document.getKey());
    return data;
  }

  @Override
  public DocumentData create(DocumentData data, boolean returnContent) throws ProcessingException {
    create(data);
    if (!returnContent) {
      data.setContent(null);
    }
    return data;
  }

  @Override
  public void store(DocumentData data, boolean returnContent) throws ProcessingException {
    store(data);
    if (!returnContent) {
      data.setContent(null);
    }
  }

  @Override
  public int remove(boolean force, DocumentKey[] documentKeys) throws ProcessingException {
    int n = 0;
    for (DocumentKey key : documentKeys != null ? documentKeys : new DocumentKey[0]) {
      BsiDocument document = JPA.get(BsiDocument.class, key);
      if (document != null) {
        JPA.delete(document);
        n++;
      }
    }
    return n;
  }

  @Override
  public int removeJoinedDocuments(boolean force, IDomainKey itemKey) throws ProcessingException {
    List<DocumentKey> keys = new ArrayList<DocumentKey>();
    for (DocumentData d : getDocuments(itemKey)) {
      keys.add(d.getDocumentKey());
    }
    return remove(force, keys.toArray(new DocumentKey[keys.size()]));
  }

  @Override
  public void load(DocumentData data, boolean includeContent) throws ProcessingException {
    fillAttributes(JPA.get(BsiDocument.class, data.getDocumentKey()), data, includeContent);
  }

  @Override
  public void store(DocumentData data) throws ProcessingException {
    BsiDocument document = JPA.get(BsiDocument.class, data.getDocumentKey());
    if (document == null) {
      throw new ProcessingException("document " + data.getDocumentKey() + " not found");
    }
    storeAttributes(data, document);
    if (data.getContent() != null) {
      storeContent(data, document);
    }
  }

  @Override
  public DocumentData[] getDocuments(IDomainKey... itemKeys) throws ProcessingException {
    if (itemKeys == null || itemKeys.length == 0) {
      return new DocumentData[0];
    }
    BsiDocument_aliased d = new BsiDocument_aliased("d");
    CoreBinds binds = new CoreBinds();
    List<BsiDocument> result = binds.applyQueryParameters(JPA.createSQL92Query(BsiDocument.class,
        QL.select(QL.col(d.ALIAS)).from(d.TABLE).where(QL.in(d.itemKey, binds.setList(Arrays.asList(itemKeys)))).orderBy(d.location))).list();
    List<DocumentData> docs = new ArrayList<DocumentData>();
    for (BsiDocument document : result) {
      DocumentData data = new DocumentData();
      fillAttributes(document, data, false);
      docs.add(data);
    }
    return docs.toArray(new DocumentData[docs.size()]);
  }

  protected void fillAttributes(BsiDocument document, DocumentData data, boolean includeContent) throws ProcessingException {
    if (document == null) {
      return;
    }
    data.setDocumentKey(document.getKey());
    data.setItemKey(document.getItemKey());
    data.setName(document.getLocation());
    data.setDescription(document.getName());
    data.setFileExtension(document.getFileExtension());
    data.setDocumentTypeUid(document.getDocumentTypeUid());
    if (includeContent) {
      data.setContent(document.getContent());
    }
  }

  protected void storeAttributes(DocumentData data, BsiDocument document) throws ProcessingException {
    document.setName(data.getDescription());
    document.setDocumentTypeUid(data.getDocumentTypeUid());
  }

  /**
   * Stores the content with its file name (location), extension and size.
   */
  protected void storeContent(DocumentData data, BsiDocument document) throws ProcessingException {
    String name = data.getName();
    document.setLocation(name);
    String ext = data.getFileExtension();
    if (ext == null && name != null && name.lastIndexOf('.') >= 0) {
      ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    }
    document.setFileExtension(ext);
    document.setContent(data.getContent());
    document.setFileSize(data.getContent() != null ? Long.valueOf(data.getContent().length) : null);
  }
}
