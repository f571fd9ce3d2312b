/*
 * Code form data for a sales structure node that adds a field for the node's user.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * A sales structure node with the user it belongs to.
 */
public class LcmStructureSalesCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public User getUser() {
    return getFieldByClass(User.class);
  }

  /**
   * Its value is a UserKey and may be null when no user is set.
   */
  public static class User extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }
}
