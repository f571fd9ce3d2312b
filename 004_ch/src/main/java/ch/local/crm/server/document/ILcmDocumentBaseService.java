/*
 * Declares two document-service operations on top of the core document service: collecting a
 * template's attachment files for a language, and reading a document's raw content by key.
 */
package ch.local.crm.server.document;

import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentKey;

import java.io.File;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmDocumentBaseService extends IDocumentBaseService {

  List<File> getAttachmentsForTemplate(Uid templateUid, Uid languageUid) throws ProcessingException;

  byte[] getContentForDocumentKey(DocumentKey documentKey) throws ProcessingException;

}
