// Stand-in for the host platform's IDocumentBaseService: creates, loads and stores documents and finds the documents of items.
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IDocumentBaseService extends IServerService {

  DocumentData create(DocumentData data) throws ProcessingException;

  void load(DocumentData data, boolean includeContent) throws ProcessingException;

  void store(DocumentData data) throws ProcessingException;

  /**
   * @return the documents filed with the given items (without content)
   */
  DocumentData[] getDocuments(IDomainKey... itemKeys) throws ProcessingException;

  /**
   * Creates the document; its content is dropped from the answer unless returnContent.
   */
  DocumentData create(DocumentData data, boolean returnContent) throws ProcessingException;

  void store(DocumentData data, boolean returnContent) throws ProcessingException;

  /**
   * Deletes the documents (force: also those the user may not delete); answers how many were deleted.
   */
  int remove(boolean force, DocumentKey[] documentKeys) throws ProcessingException;

  /**
   * Deletes the documents filed with the item (force: also those the user may not delete); answers how many.
   */
  int removeJoinedDocuments(boolean force, IDomainKey itemKey) throws ProcessingException;
}
