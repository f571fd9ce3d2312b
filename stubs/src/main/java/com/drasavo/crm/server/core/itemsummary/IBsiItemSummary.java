// Stand-in for the host platform's IBsiItemSummary: the properties of an item summary (a configured summary of an item type: which search form data selects the items, active, partition, order).
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;
import java.util.Date;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;

@SuppressWarnings("unused")
public interface IBsiItemSummary extends IPersistenceEntity<ItemSummaryKey> {

  ItemSummaryKey getKey();

  void setKey(ItemSummaryKey key);

  String getName();

  void setName(String name);

  Long getItemKeyDescriptor();

  void setItemKeyDescriptor(Long itemKeyDescriptor);

  Boolean getActive();

  void setActive(Boolean active);

  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  Long getSortcode();

  void setSortcode(Long sortcode);

  byte[] getSearchFormData();

  void setSearchFormData(byte[] searchFormData);

  byte[] getDescriptor();

  void setDescriptor(byte[] descriptor);
}
