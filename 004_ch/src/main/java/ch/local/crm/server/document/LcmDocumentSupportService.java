/*
 * Narrows the core document support operations to LcmDocumentData. Each method delegates to the
 * core implementation and casts its result back.
 */
package ch.local.crm.server.document;

import ch.local.crm.shared.document.ILcmDocumentSupportService;
import ch.local.crm.shared.document.LcmDocumentData;

import com.drasavo.crm.server.core.document.DocumentSupportService;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;

@Priority(2000)
public class LcmDocumentSupportService extends DocumentSupportService implements ILcmDocumentSupportService {

  /**
   * The cast throws ClassCastException if the core implementation returns some other DocumentData
   * type.
   */
  public LcmDocumentData create(LcmDocumentData documentData, boolean returnContent) throws ProcessingException {
    return (LcmDocumentData) super.create(documentData, returnContent);
  }

  public LcmDocumentData load(LcmDocumentData documentData, boolean includeContent) throws ProcessingException {
    return (LcmDocumentData) super.load(documentData, includeContent);
  }

  public LcmDocumentData store(LcmDocumentData documentData, boolean returnContent) throws ProcessingException {
    return (LcmDocumentData) super.store(documentData, returnContent);
  }
}
