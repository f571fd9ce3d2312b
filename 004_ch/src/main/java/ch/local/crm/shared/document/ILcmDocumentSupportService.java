/*
 * Document service contract whose create, load and store methods take and return the local
 * document data.
 */
package ch.local.crm.shared.document;

import com.drasavo.crm.shared.core.document.IDocumentSupportService;
import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Document operations of the client, with the local document data.
 */
public interface ILcmDocumentSupportService extends IDocumentSupportService {

  /**
   * The boolean chooses whether the returned data includes the document content.
   */
  LcmDocumentData create(LcmDocumentData documentData, boolean returnContent) throws ProcessingException;

  /**
   * includeContent decides in the same way whether the loaded data carries the content.
   */
  LcmDocumentData load(LcmDocumentData documentData, boolean includeContent) throws ProcessingException;

  LcmDocumentData store(LcmDocumentData documentData, boolean returnContent) throws ProcessingException;
}
