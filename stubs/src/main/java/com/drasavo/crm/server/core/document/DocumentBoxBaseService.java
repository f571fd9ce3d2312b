// Stand-in for the host platform's DocumentBoxBaseService: fills a documents box with the item's documents and stores the box's documents (new ones are filed with the item).
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.shared.core.document.AbstractDocumentsBoxData;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class DocumentBoxBaseService extends AbstractService implements IDocumentBoxBaseService {

  @Override
  public void loadDocuments(AbstractDocumentsBoxData box, IDomainRootKey itemKey) throws ProcessingException {
    if (box == null || itemKey == null) {
      return;
    }
    box.setDocuments(SERVICES.getService(IDocumentBaseService.class).getDocuments(itemKey));
  }

  @Override
  public void storeDocuments(AbstractDocumentsBoxData box, IDomainRootKey itemKey) throws ProcessingException {
    if (box == null || itemKey == null || !box.isValueSet()) {
      return;
    }
    IDocumentBaseService svc = SERVICES.getService(IDocumentBaseService.class);
    for (DocumentData d : box.getDocuments()) {
      if (d.getDocumentKey() == null) {
        d.setItemKey(itemKey);
        svc.create(d);
      }
      else {
        svc.store(d);
      }
    }
  }
}
