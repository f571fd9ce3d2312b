package ch.local.crm.shared.core.processframe.wizard;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search of the contact center inbox with the follow-up reason of cases and whose cases it shows (3: those of the
 * user's organization units, else the user's own).
 */
public class LcmContactCenterInboxSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Fields are looked up by class, so each nested class must stay unique within this form data.
   */
  public LcmFollowUpReason getLcmFollowUpReason() {
    return getFieldByClass(LcmFollowUpReason.class);
  }

  public LcmResponsibleGroup getLcmResponsibleGroup() {
    return getFieldByClass(LcmResponsibleGroup.class);
  }

  /**
   * The value is a Long rather than a flag; null counts like any value other than 3.
   */
  public static class LcmResponsibleGroup extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class LcmFollowUpReason extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
