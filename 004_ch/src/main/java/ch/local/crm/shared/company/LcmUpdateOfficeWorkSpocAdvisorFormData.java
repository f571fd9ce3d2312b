/*
 * Form data for changing the office work SPOC advisor across companies. It either replaces
 * OldAdvisor with NewAdvisor or removes ToDeleteAdvisor, each given as a user key. The three
 * values travel in field holders looked up by class.
 */
package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Replaces the office work SPOC advisor (old by new) in all companies, or removes one advisor from
 * all companies.
 */
public class LcmUpdateOfficeWorkSpocAdvisorFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Each getter returns the field holder for its nested class; the user key is read and written
   * through that holder's value.
   */
  public OldAdvisor getOldAdvisor() {
    return getFieldByClass(OldAdvisor.class);
  }

  public NewAdvisor getNewAdvisor() {
    return getFieldByClass(NewAdvisor.class);
  }

  public ToDeleteAdvisor getToDeleteAdvisor() {
    return getFieldByClass(ToDeleteAdvisor.class);
  }

  public static class OldAdvisor extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class NewAdvisor extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ToDeleteAdvisor extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }
}
