package ch.local.crm.shared.external.join;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Search form of the external customers (customers of outside systems).
 */
public class LcmExtJoinSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Active getActive() {
    // Looks the field up by class, so the returned instance is the one this form data holds; its
    // value stays null until set.
    return getFieldByClass(Active.class);
  }

  /**
   * Only active (true) or only inactive (false) external customers; none: all.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
