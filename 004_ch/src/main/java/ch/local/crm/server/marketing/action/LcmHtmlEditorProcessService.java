/*
 * Serves the HTML editor dialog of an action language by reading the document page out of a zipped
 * HTML archive into the editor text, and by writing edited text back into such an archive. Loading
 * takes the archive sent by the client or, failing that, the stored content of the action language
 * row. Storing merges the text into the stored archive, persists the row and returns the new
 * archive. Reading and writing both find the page as the first non-directory entry whose
 * lower-cased name starts with document.htm, so entries named document.htm and document.html both
 * match.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.shared.common.LcmFileUtility;
import ch.local.crm.shared.marketing.action.ILcmHtmlEditorProcessService;
import ch.local.crm.shared.marketing.action.LcmHtmlDocumentEditorFormData;
import ch.local.crm.shared.marketing.action.LcmHtmlDocumentEditorFormParam;

import com.drasavo.crm.server.core.marketing.action.BsiActionLanguage;
import com.drasavo.crm.server.core.marketing.action.IActionBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageKey;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmHtmlEditorProcessService extends AbstractService implements ILcmHtmlEditorProcessService {

  @Override
  public LcmHtmlDocumentEditorFormData loadHtmlEditorForm(LcmHtmlDocumentEditorFormParam param) throws ProcessingException {
    // A missing parameter gives the user a veto with a save-and-reopen message rather than an
    // empty editor.
    if (param == null) {
      throw new VetoException(TEXTS.get("SaveAndReopenDialog"));
    }
    else {
      LcmHtmlDocumentEditorFormData formData = DomainRegistry.newFormData(LcmHtmlDocumentEditorFormData.class);
      RemoteFile remoteFile = param.getFileHtmlArchive();
      // When the client sends no archive, the stored content of the action language is loaded
      // instead. If no row exists for the key, an empty editor is opened.
      if (remoteFile == null) {
        IActionBaseService svc = SERVICES.getService(IActionBaseService.class);
        BsiActionLanguage crmActionLanguage = JPA.get(BsiActionLanguage.class, ActionLanguageKey.createEx(param.getActionKey(), param.getLanguageUid()));
        if (crmActionLanguage == null) {
          return formData;
        }
        // The stored zip bytes are turned into a remote file so they take the same unzip path as
        // an archive sent by the client.
        remoteFile = svc.getActionLanguageOrReactionRemoteFile(crmActionLanguage.getContentHtml(), true);

      }
      return readZipFile(formData, remoteFile);
    }
  }

  private LcmHtmlDocumentEditorFormData readZipFile(LcmHtmlDocumentEditorFormData formData, RemoteFile remoteFile) throws ProcessingException {
    // The editor value is set only when an entry matches, so an archive without a document page
    // returns the form data with the editor left untouched. The loop stops at the first match, and
    // any later matching entries are ignored.
    File[] files = CoreFileUtility.unzipArchive(CoreFileUtility.createFileFrom(remoteFile));
    for (File file : files) {
      if (file != null && file.getName() != null && file.getName().toLowerCase().startsWith("document.htm") && !file.isDirectory()) {
        formData.getTextEditor().setValue(CoreFileUtility.getContentAsString(file));
        break;
      }
    }
    return formData;
  }

  @Override
  public LcmHtmlDocumentEditorFormData storeHtmlEditorForm(LcmHtmlDocumentEditorFormData formData, LcmHtmlDocumentEditorFormParam param) throws ProcessingException {
    // An existing row keeps its other zip entries. For a missing row, a new entity is created
    // under the same composite key before the content is merged.
    BsiActionLanguage crmActionLanguage = JPA.get(BsiActionLanguage.class, ActionLanguageKey.createEx(param.getActionKey(), param.getLanguageUid()));
    if (crmActionLanguage == null) {
      crmActionLanguage = new BsiActionLanguage();
      crmActionLanguage.setCompositeKey(ActionLanguageKey.createEx(param.getActionKey(), param.getLanguageUid()));
    }
    crmActionLanguage.setContentHtml(addDocumentHtmlToZip(crmActionLanguage.getContentHtml(), formData.getTextEditor().getValue().getBytes()));
    JPA.persist(crmActionLanguage);
    IActionBaseService svc = SERVICES.getService(IActionBaseService.class);
    // The returned remote file holds the merged archive that was just persisted, so the client
    // gets the content now stored.
    RemoteFile remoteFile = svc.getActionLanguageOrReactionRemoteFile(crmActionLanguage.getContentHtml(), true);
    formData.setRemoteFile(remoteFile);
    return formData;
  }

  @Override
  public RemoteFile getFileHtmlArchiveFromTextEditor(LcmHtmlDocumentEditorFormData formData, LcmHtmlDocumentEditorFormParam param) throws ProcessingException {
    byte[] zipFile = null;
    // Unlike storing, this builds the merged archive from the archive the client sent and writes
    // nothing to the database. An I/O failure while extracting it is rethrown carrying only its
    // message.
    if (param.getFileHtmlArchive() != null) {
      try {
        zipFile = addDocumentHtmlToZip(param.getFileHtmlArchive().extractData(), formData.getTextEditor().getValue().getBytes());
      }
      catch (IOException e) {
        throw new ProcessingException(e.getMessage());
      }
    }
    else {
      throw new ProcessingException("file html archive must not be null!");
    }
    IActionBaseService svc = SERVICES.getService(IActionBaseService.class);
    return svc.getActionLanguageOrReactionRemoteFile(zipFile, true);
  }

  /**
   * Replaces the document entry of the archive and keeps every other entry with its mapped value.
   * When the archive is empty or cannot be unzipped (null map), a new zip holds only the document.
   */
  private byte[] addDocumentHtmlToZip(byte[] zipFileContent, byte[] htmlFileContent) throws ProcessingException {
    File zipFile = CoreFileUtility.createFileFromContent(zipFileContent, "archive.zip");
    Map<File, String> files = LcmFileUtility.unzipArchive(zipFile);
    if (files == null) {
      files = new LinkedHashMap<File, String>();
    }
    File oldDocumentHtml = null;
    for (Map.Entry<File, String> entry : files.entrySet()) {
      File file = entry.getKey();
      if (file != null && file.getName() != null && file.getName().toLowerCase().startsWith("document.htm") && !file.isDirectory()) {
        oldDocumentHtml = file;
        break;
      }
    }
    // The new page is added under its own File key, so the old entry has to be removed explicitly
    // or the zip could carry two document pages.
    files.remove(oldDocumentHtml);
    // The page is always written as document.html, whatever the old entry was named; for example,
    // a document.htm entry is replaced by document.html.
    files.put(CoreFileUtility.createFileFromContent(htmlFileContent, "document.html"), "");
    return CoreFileUtility.getContentAsByteArray(LcmFileUtility.createZipFile("archive.zip", files));

  }

  @Override
  public void storeActionLanguage(ActionKey actionKey, Uid languageUid, String subject, RemoteFile remoteFile) throws ProcessingException {
    // This only inserts. When a row already exists for the action and language, the subject and
    // content passed in are ignored and the row is left unchanged.
    byte[] contentHtml = CoreFileUtility.getContentAsByteArray(remoteFile);
    BsiActionLanguage actionLanguage = JPA.get(BsiActionLanguage.class, ActionLanguageKey.createEx(actionKey, languageUid));
    if (actionLanguage == null) {
      actionLanguage = new BsiActionLanguage();
      actionLanguage.setCompositeKey(ActionLanguageKey.createEx(actionKey, languageUid));
      actionLanguage.setSubject(subject);
      actionLanguage.setContentHtml(contentHtml);
      JPA.persist(actionLanguage);
    }
  }
}
