/*
 * Holds the three criteria for searching directories, each a value field reached by its class
 * through its getter.
 */
package ch.local.crm.shared.directory;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of directories: directory number, name, only active ones.
 */
public class LcmDirectorySearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public DirectoryNo getDirectoryNo() {
    return getFieldByClass(DirectoryNo.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  /**
   * DirectoryNo is typed String, so a number such as "007" keeps its leading zeros exactly as
   * entered.
   */
  public static class DirectoryNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Active may be true, false, or null when the field was left unset.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
