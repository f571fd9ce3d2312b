// Stand-in for the host platform's ItemSummaryService: finds the active item summary configured for an item's type and loads the data of its fields through the registered field handlers.
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.itemsummary.handler.ItemSummaryHtmlServerHandler;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryService;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptorWithData;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryFieldData;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;
import com.drasavo.crm.shared.core.itemsummary.html.ItemSummaryHtmlFieldDescriptor;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class ItemSummaryService extends AbstractService implements IItemSummaryService {

  @Override
  public ItemSummaryDescriptor loadItemSummaryDescriptor(IDomainKey key) throws ProcessingException {
    return loadMatchingItemSummaryDescriptor(key);
  }

  /**
   * The first active summary (by sort code) of the key's item type in the master or current partition whose stored
   * search selects the item; a summary without a search selects every item.
   */
  protected ItemSummaryDescriptor loadMatchingItemSummaryDescriptor(IDomainKey key) throws ProcessingException {
    CoreBinds b = new CoreBinds();
    BsiItemSummary_aliased is = new BsiItemSummary_aliased("is");
    List<Object[]> rows = b.applyQueryParameters(
        JPA.createSQL92Query(Object[].class, QL.select(is.key, is.searchFormData)
            .from(is.TABLE)
            .where(
                QL.eq(is.itemKeyDescriptor, b.setDomainKeyDescriptor(key.getDescriptor())),
                QL.eq(is.active, b.setBoolean(true)),
                QL.in(is.partitionUid, b.setList(Arrays.asList(PartitionCodeType.MasterPartitionCode.UID, PartitionUid.get()), Uid.class))
            ).orderBy(is.sortcode))).list();
    for (Object[] row : rows) {
      byte[] searchFormData = (byte[]) row[1];
      if (searchFormData == null || searchFormData.length == 0 || isMatch(key, CoreUtility.convertToObject(searchFormData, AbstractFormData.class))) {
        return loadItemSummaryDescriptorInternal((ItemSummaryKey) row[0]);
      }
    }
    return null;
  }

  protected ItemSummaryDescriptor loadItemSummaryDescriptorInternal(ItemSummaryKey itemSummaryKey) throws ProcessingException {
    BsiItemSummary bean = JPA.get(BsiItemSummary.class, itemSummaryKey);
    return bean == null ? null : CoreUtility.convertToObject(bean.getDescriptor(), ItemSummaryDescriptor.class);
  }

  /**
   * Whether a stored search selects the item. Running a stored search needs the search service of the item's type,
   * which is not part of this host: a summary with a search selects no item here.
   */
  protected boolean isMatch(IDomainKey key, AbstractFormData searchFormData) throws ProcessingException {
    return searchFormData == null;
  }

  @Override
  public Map<String, ItemSummaryFieldData> loadItemSummaryData(ItemSummaryDescriptor descriptor, IDomainKey domainKey, ItemSummaryDescriptorWithData.DataLoadAmount dataLoadAmount) throws ProcessingException {
    Map<String, ItemSummaryFieldData> result = new LinkedHashMap<String, ItemSummaryFieldData>();
    for (Map.Entry<String, Serializable> e : descriptor.getFieldDescriptors().entrySet()) {
      if (e.getValue() instanceof ItemSummaryHtmlFieldDescriptor) {
        result.put(e.getKey(), newHtmlHandler().loadData((ItemSummaryHtmlFieldDescriptor) e.getValue(), domainKey, null));
      }
    }
    return result;
  }

  private static ItemSummaryHtmlServerHandler newHtmlHandler() throws ProcessingException {
    Class<?> c = ServerDomainRegistry.getItemSummaryServerHandlerFor(ItemSummaryHtmlFieldDescriptor.class);
    try {
      return c == null ? new ItemSummaryHtmlServerHandler() : (ItemSummaryHtmlServerHandler) c.getConstructor().newInstance();
    }
    catch (ReflectiveOperationException ex) {
      throw new ProcessingException("cannot create item summary handler " + c, ex);
    }
  }
}
