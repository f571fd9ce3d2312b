/*
 * Search criteria for the external selection list, held as two value fields that are looked up by
 * class.
 */
package ch.local.crm.shared.core.csvimport.externalselection;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of the external selections: name and active flag.
 */
public class LcmExternalSelectionSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boxed, so the field can also hold null besides true and false.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
