/*
 * Form data that carries an external selection import between client and server. The name is a
 * value field, while the file and the failed lines are properties. Each getter looks up its holder
 * by class on every call, and the typed getters and setters only pass the value through that
 * holder.
 */
package ch.local.crm.shared.core.csvimport.externalselection;

import java.util.List;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * Form data of the external selection import: the selection name and the file with one number per
 * line; the answer carries the lines that could not be imported.
 */
public class LcmExternalSelectionImportFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public RemoteFileProperty getRemoteFileProperty() {
    return getPropertyByClass(RemoteFileProperty.class);
  }

  public RemoteFile getRemoteFile() {
    return getRemoteFileProperty().getValue();
  }

  public void setRemoteFile(RemoteFile remoteFile) {
    getRemoteFileProperty().setValue(remoteFile);
  }

  public NotImportedLinesProperty getNotImportedLinesProperty() {
    return getPropertyByClass(NotImportedLinesProperty.class);
  }

  public List<String> getNotImportedLines() {
    return getNotImportedLinesProperty().getValue();
  }

  public void setNotImportedLines(List<String> notImportedLines) {
    getNotImportedLinesProperty().setValue(notImportedLines);
  }

  /**
   * Name is a field, not a property, so its value is read through getName().getValue().
   */
  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class RemoteFileProperty extends AbstractPropertyData<RemoteFile> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Read after the import returns, through getNotImportedLines.
   */
  public static class NotImportedLinesProperty extends AbstractPropertyData<List<String>> {
    private static final long serialVersionUID = 1L;
  }
}
