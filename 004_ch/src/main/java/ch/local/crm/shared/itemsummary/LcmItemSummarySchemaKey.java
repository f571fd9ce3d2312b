package ch.local.crm.shared.itemsummary;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;

/**
 * Key of a schema of an item summary.
 */
public class LcmItemSummarySchemaKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmItemSummarySchemaKey(ItemSummaryKey itemSummaryKey, Uid itemSummarySchemaUid) {
    // The value order sets the getter indexes: 0 for the item summary key, 1 for the schema UID.
    super(itemSummaryKey, itemSummarySchemaUid);
  }

  public ItemSummaryKey getItemSummaryKey() {
    return (ItemSummaryKey) getValue(0);
  }

  public Uid getItemSummarySchemaUid() {
    return (Uid) getValue(1);
  }
}
