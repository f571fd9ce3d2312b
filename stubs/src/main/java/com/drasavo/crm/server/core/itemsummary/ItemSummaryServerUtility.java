// Stand-in for the host platform's ItemSummaryServerUtility: adds an attribute's columns to the columns an item summary's data row loads.
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;
import com.drasavo.crm.shared.core.itemsummary.html.ItemSummaryHtmlFieldDescriptor.ItemSummaryHtmlAttributeDescriptor;

import java.util.Map;

public final class ItemSummaryServerUtility {

  private ItemSummaryServerUtility() {
  }

  /**
   * Appends the attribute's columns to the global column descriptor and records at which index of the data row the
   * attribute's value stands (by placeholder name).
   */
  public static void buildSqlForAttribute(ItemSummaryDescriptor descriptor, ItemSummaryHtmlAttributeDescriptor attribute, Map<String, Integer> columnIndexMap, CustomColumnDescriptor globalColDesc) {
    columnIndexMap.put(attribute.getPlaceholderName(), globalColDesc.getColumns().size());
    globalColDesc.getColumns().addAll(attribute.getColDesc().getColumns());
  }
}
