/*
 * Adds two fields to CodeFormData: the directory number as text and the languages as an array of
 * uids. Each getter looks up its field by the nested class through getFieldByClass, so that class
 * is the field's identity.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Form data of a directory code: the code and its directory number and languages.
 */
public class LcmDirectoryCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public DirectoryNo getDirectoryNo() {
    return getFieldByClass(DirectoryNo.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public static class DirectoryNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a whole Uid array as one value, so a directory can have several languages.
   */
  public static class Language extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }
}
