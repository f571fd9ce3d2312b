// Stand-in for the host platform's IDocumentSupportService: the document operations offered to the client (create, load, store).
package com.drasavo.crm.shared.core.document;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IDocumentSupportService extends IService {

  DocumentData create(DocumentData documentData, boolean returnContent) throws ProcessingException;

  DocumentData load(DocumentData documentData, boolean includeContent) throws ProcessingException;

  DocumentData store(DocumentData documentData, boolean returnContent) throws ProcessingException;
}
