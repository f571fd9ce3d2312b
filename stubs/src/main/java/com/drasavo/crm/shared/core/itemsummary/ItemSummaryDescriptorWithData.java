// Stand-in for the host platform's ItemSummaryDescriptorWithData: names how much data of an item summary is loaded.
package com.drasavo.crm.shared.core.itemsummary;

public class ItemSummaryDescriptorWithData {
  public enum DataLoadAmount {
    ALL
  }
}
