package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * A speed dial code: the phone number it dials (kept as the code description).
 */
public class LcmSpeedDialCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public LcmPhoneNumber getLcmPhoneNumber() {
    return getFieldByClass(LcmPhoneNumber.class);
  }

  /**
   * Plain text, so no number format is enforced here.
   */
  public static class LcmPhoneNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
