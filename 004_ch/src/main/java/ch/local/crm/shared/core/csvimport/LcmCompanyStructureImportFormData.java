/*
 * Scout form data for the company structure import. It holds the uploaded file as a RemoteFile
 * property, plus value fields for the file name, import name and encoding. Field and property
 * holders are looked up by class, and the file has direct get and set shortcuts.
 */
package ch.local.crm.shared.core.csvimport;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * Form data of the company structure import: the uploaded CSV file, its encoding, and the file and
 * import names the log entries carry.
 */
public class LcmCompanyStructureImportFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public FileName getFileName() {
    return getFieldByClass(FileName.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public FileEncoding getFileEncoding() {
    return getFieldByClass(FileEncoding.class);
  }

  /**
   * getRemoteFile and setRemoteFile both go through this holder, so they always read and write the
   * same value.
   */
  public RemoteFileProperty getRemoteFileProperty() {
    return getPropertyByClass(RemoteFileProperty.class);
  }

  public RemoteFile getRemoteFile() {
    return getRemoteFileProperty().getValue();
  }

  public void setRemoteFile(RemoteFile remoteFile) {
    getRemoteFileProperty().setValue(remoteFile);
  }

  public static class FileName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Encoding name stored as free text; nothing here checks that it names a known charset.
   */
  public static class FileEncoding extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class RemoteFileProperty extends AbstractPropertyData<RemoteFile> {
    private static final long serialVersionUID = 1L;
  }
}
