/*
 * Extends the user form data with six further fields on top of everything UserFormData already
 * holds. Each getter looks up the field object kept for its inner class; values are read and
 * written on that object.
 */
package ch.local.crm.shared.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserFormData;

import org.eclipse.scout.commons.annotations.Replace;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * User form data with the local user settings: row limit, item summary schema, employee key and
 * number, address change notification and user type.
 */
@Replace
public class LcmUserFormData extends UserFormData {
  private static final long serialVersionUID = 1L;

  public MaxRowCount getMaxRowCount() {
    return getFieldByClass(MaxRowCount.class);
  }

  public ItemSummarySchema getItemSummarySchema() {
    return getFieldByClass(ItemSummarySchema.class);
  }

  public SoecEmployeeKey getSoecEmployeeKey() {
    return getFieldByClass(SoecEmployeeKey.class);
  }

  public SoecEmployeeNo getSoecEmployeeNo() {
    return getFieldByClass(SoecEmployeeNo.class);
  }

  public AddressChangeNotificationGroup getAddressChangeNotificationGroup() {
    return getFieldByClass(AddressChangeNotificationGroup.class);
  }

  public UserType getUserType() {
    return getFieldByClass(UserType.class);
  }

  /**
   * A Long wrapper: the value stays null until set, which is distinct from a limit of 0.
   */
  public static class MaxRowCount extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class ItemSummarySchema extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Key and number are both kept as String, so leading zeros or non-digit characters survive
   * unchanged.
   */
  public static class SoecEmployeeKey extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class SoecEmployeeNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A Boolean wrapper, so the field has three states: null when unset, true or false.
   */
  public static class AddressChangeNotificationGroup extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class UserType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
