/*
 * Service behind the HTML editor of an action language. It loads and stores the editor form for
 * the action and language named in the param, and builds a RemoteFile archive from the editor
 * text. It also stores a subject and a file for an action and language.
 */
package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.IService;

public interface ILcmHtmlEditorProcessService extends IService {

  LcmHtmlDocumentEditorFormData loadHtmlEditorForm(LcmHtmlDocumentEditorFormParam param) throws ProcessingException;

  LcmHtmlDocumentEditorFormData storeHtmlEditorForm(LcmHtmlDocumentEditorFormData formData, LcmHtmlDocumentEditorFormParam param) throws ProcessingException;

  RemoteFile getFileHtmlArchiveFromTextEditor(LcmHtmlDocumentEditorFormData formData, LcmHtmlDocumentEditorFormParam param) throws ProcessingException;

  void storeActionLanguage(ActionKey actionKey, Uid languageUid, String subject, RemoteFile remoteFile) throws ProcessingException;
}
