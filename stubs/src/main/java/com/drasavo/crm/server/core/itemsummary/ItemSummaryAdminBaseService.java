// Stand-in for the host platform's ItemSummaryAdminBaseService: creates, loads and stores item summaries (BsiItemSummary) from their admin form.
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryAdminService;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryAdminFormData;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;
import com.drasavo.crm.shared.core.itemsummary.html.ItemSummaryHtmlFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.html.ItemSummaryHtmlFieldDescriptor.ItemSummaryHtmlAttributeDescriptor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class ItemSummaryAdminBaseService extends AbstractService implements IItemSummaryAdminService {

  @Override
  public void create(AbstractFormData formDataInput) throws ProcessingException {
    ItemSummaryAdminFormData formData = (ItemSummaryAdminFormData) formDataInput;
    rebuildRuntimeData(formData.getDesc());
    BsiItemSummary bean = ServerDomainRegistry.newJPAEntity(BsiItemSummary.class);
    fromFormDataToEntityBean(formData, bean);
    JPA.persist(bean);
    formData.setItemSummaryKey(bean.getKey());
  }

  @Override
  public ItemSummaryAdminFormData load(ItemSummaryAdminFormData formData) throws ProcessingException {
    fromEntityBeanToFormData(getBean(formData), formData);
    return formData;
  }

  @Override
  public void store(ItemSummaryAdminFormData formData) throws ProcessingException {
    rebuildRuntimeData(formData.getDesc());
    fromFormDataToEntityBean(formData, getBean(formData));
  }

  private static BsiItemSummary getBean(ItemSummaryAdminFormData formData) throws ProcessingException {
    BsiItemSummary bean = JPA.get(BsiItemSummary.class, formData.getItemSummaryKey());
    if (bean == null) {
      throw new VetoException("item summary " + formData.getItemSummaryKey() + " does not exist");
    }
    return bean;
  }

  /**
   * Collects the columns the html fields' attributes read into the descriptor's global column descriptor.
   */
  protected void rebuildRuntimeData(ItemSummaryDescriptor desc) throws ProcessingException {
    if (desc == null) {
      return;
    }
    CustomColumnDescriptor globalColDesc = new CustomColumnDescriptor();
    Map<String, Integer> columnIndexMap = new HashMap<String, Integer>();
    for (Serializable field : desc.getFieldDescriptors().values()) {
      if (field instanceof ItemSummaryHtmlFieldDescriptor) {
        for (ItemSummaryHtmlAttributeDescriptor attribute : ((ItemSummaryHtmlFieldDescriptor) field).getAttributeList()) {
          if (attribute.getColDesc() != null) {
            ItemSummaryServerUtility.buildSqlForAttribute(desc, attribute, columnIndexMap, globalColDesc);
          }
        }
      }
    }
    desc.setGlobalColDesc(globalColDesc);
  }

  protected void fromFormDataToEntityBean(ItemSummaryAdminFormData formData, BsiItemSummary bean) throws ProcessingException {
    bean.setName(formData.getName());
    bean.setItemKeyDescriptor(formData.getItemKeyDescriptor());
    bean.setActive(formData.getActive());
    bean.setSortcode(formData.getSortcode());
    if (bean.getPartitionUid() == null) {
      bean.setPartitionUid(PartitionUid.get());
    }
    bean.setDescriptor(formData.getDesc() != null ? CoreUtility.convertToByte(formData.getDesc()) : null);
  }

  protected void fromEntityBeanToFormData(BsiItemSummary bean, ItemSummaryAdminFormData formData) throws ProcessingException {
    formData.setItemSummaryKey(bean.getKey());
    formData.setName(bean.getName());
    formData.setItemKeyDescriptor(bean.getItemKeyDescriptor());
    formData.setActive(bean.getActive());
    formData.setSortcode(bean.getSortcode());
    formData.setDesc(bean.getDescriptor() != null ? CoreUtility.convertToObject(bean.getDescriptor(), ItemSummaryDescriptor.class) : null);
  }
}
