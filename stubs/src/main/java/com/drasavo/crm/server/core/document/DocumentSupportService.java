// Stand-in for the host platform's DocumentSupportService: the client's document operations, done by the registered document base service; the given data object is filled and returned.
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.IDocumentSupportService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class DocumentSupportService extends AbstractService implements IDocumentSupportService {

  @Override
  public DocumentData create(DocumentData documentData, boolean returnContent) throws ProcessingException {
    SERVICES.getService(IDocumentBaseService.class).create(documentData);
    if (!returnContent) {
      documentData.setContent(null);
    }
    return documentData;
  }

  @Override
  public DocumentData load(DocumentData documentData, boolean includeContent) throws ProcessingException {
    SERVICES.getService(IDocumentBaseService.class).load(documentData, includeContent);
    return documentData;
  }

  @Override
  public DocumentData store(DocumentData documentData, boolean returnContent) throws ProcessingException {
    SERVICES.getService(IDocumentBaseService.class).store(documentData);
    if (!returnContent) {
      documentData.setContent(null);
    }
    return documentData;
  }
}
