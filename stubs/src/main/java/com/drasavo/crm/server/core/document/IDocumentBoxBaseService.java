// Stand-in for the host platform's IDocumentBoxBaseService: loads and stores the documents box of a form for the form's item.
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.document.AbstractDocumentsBoxData;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IDocumentBoxBaseService extends IServerService {

  void loadDocuments(AbstractDocumentsBoxData box, IDomainRootKey itemKey) throws ProcessingException;

  void storeDocuments(AbstractDocumentsBoxData box, IDomainRootKey itemKey) throws ProcessingException;
}
