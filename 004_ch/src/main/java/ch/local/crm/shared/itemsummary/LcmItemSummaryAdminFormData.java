package ch.local.crm.shared.itemsummary;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryAdminFormData;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The item summary admin form with the item summary schemas (user groups) the summary is shown to.
 */
public class LcmItemSummaryAdminFormData extends ItemSummaryAdminFormData {
  private static final long serialVersionUID = 1L;

  public ItemSummarySchema getItemSummarySchema() {
    return getFieldByClass(ItemSummarySchema.class);
  }

  /**
   * Holds several schema UIDs at once as an array; a single schema is an array of one.
   */
  public static class ItemSummarySchema extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }
}
