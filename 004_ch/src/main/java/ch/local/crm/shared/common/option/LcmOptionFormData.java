package ch.local.crm.shared.common.option;

import com.drasavo.crm.shared.core.common.option.OptionFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The personal options with the user's item summary schema and whether the item summary opens as a
 * popup.
 */
public class LcmOptionFormData extends OptionFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Fields are looked up by class, so each nested field class must be distinct within this form
   * data.
   */
  public ItemSummarySchema getItemSummarySchema() {
    return getFieldByClass(ItemSummarySchema.class);
  }

  public ItemSummaryPopup getItemSummaryPopup() {
    return getFieldByClass(ItemSummaryPopup.class);
  }

  public static class ItemSummarySchema extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A boxed Boolean, so the value can also be null.
   */
  public static class ItemSummaryPopup extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
