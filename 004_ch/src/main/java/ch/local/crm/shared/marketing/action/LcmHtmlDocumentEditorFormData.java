/*
 * Form data of the HTML editor. It holds the HTML text as a String value field, plus a plain
 * RemoteFile member for the archive that sits outside the form's fields.
 */
package ch.local.crm.shared.marketing.action;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * The HTML of an action language in the editor, and the stored archive after saving.
 */
public class LcmHtmlDocumentEditorFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Stays null until set, because it is a bean member rather than a field.
   */
  private RemoteFile m_remoteFile;

  public RemoteFile getRemoteFile() {
    return m_remoteFile;
  }

  public void setRemoteFile(RemoteFile remoteFile) {
    m_remoteFile = remoteFile;
  }

  public TextEditor getTextEditor() {
    return getFieldByClass(TextEditor.class);
  }

  public static class TextEditor extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
