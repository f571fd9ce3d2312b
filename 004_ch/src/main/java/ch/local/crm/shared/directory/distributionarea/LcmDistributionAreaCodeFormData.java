/*
 * Carries the values of a distribution area code form between client and server: the inherited
 * code fields plus two uid-valued fields, the directory and the sales structure. Each getter finds
 * its field by class in the form data.
 */
package ch.local.crm.shared.directory.distributionarea;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Form data of a distribution area code: the code and its directory and sales structure.
 */
public class LcmDistributionAreaCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public Directory getDirectory() {
    return getFieldByClass(Directory.class);
  }

  public StructureSales getStructureSales() {
    return getFieldByClass(StructureSales.class);
  }

  /**
   * The nested class itself is what getFieldByClass matches, so it is the field's identity.
   */
  public static class Directory extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class StructureSales extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
