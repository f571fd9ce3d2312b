/*
 * Parameter naming the action and language whose HTML is edited, together with the archive file
 * the client holds. All three members are nullable and set separately.
 */
package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import java.io.Serializable;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * Which action language the HTML editor edits, and the HTML archive the client holds (null: the stored one).
 */
public class LcmHtmlDocumentEditorFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private ActionKey m_actionKey;
  private Uid m_languageUid;
  /**
   * Only a reference is kept: the setter stores the passed RemoteFile as it is.
   */
  private RemoteFile m_fileHtmlArchive;

  /**
   * The action key and the language Uid together pick the action language to load or store.
   */
  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  public void setLanguageUid(Uid languageUid) {
    m_languageUid = languageUid;
  }

  public RemoteFile getFileHtmlArchive() {
    return m_fileHtmlArchive;
  }

  public void setFileHtmlArchive(RemoteFile fileHtmlArchive) {
    m_fileHtmlArchive = fileHtmlArchive;
  }
}
