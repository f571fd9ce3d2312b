/*
 * Extends the generic code form data with two directory references, each a Uid value field found
 * by its nested class.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Form data of a directory location code: the code and its two directories.
 */
public class LcmDirectoryLocationCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Returns the field holder, whose value is null until set. Nothing here requires the two
   * directories to differ.
   */
  public Directory1 getDirectory1() {
    return getFieldByClass(Directory1.class);
  }

  public Directory2 getDirectory2() {
    return getFieldByClass(Directory2.class);
  }

  public static class Directory1 extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Directory2 extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
