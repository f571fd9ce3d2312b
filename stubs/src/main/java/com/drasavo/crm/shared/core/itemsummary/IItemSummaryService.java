// Stand-in for the host platform's IItemSummaryService: loads the item summary of an item and the data of its fields.
package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IItemSummaryService extends IService {

  ItemSummaryDescriptor loadItemSummaryDescriptor(IDomainKey key) throws ProcessingException;

  Map<String, ItemSummaryFieldData> loadItemSummaryData(ItemSummaryDescriptor descriptor, IDomainKey domainKey, ItemSummaryDescriptorWithData.DataLoadAmount dataLoadAmount) throws ProcessingException;
}
