// Stand-in for the host platform's ItemSummaryAdminFormData: the admin form of an item summary (name, item type, active, order and its layout).
package com.drasavo.crm.shared.core.itemsummary;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ItemSummaryAdminFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private ItemSummaryKey m_itemSummaryKey;
  private ItemSummaryDescriptor m_desc;
  private String m_name;
  private Long m_itemKeyDescriptor;
  private Boolean m_active;
  private Long m_sortcode;

  public ItemSummaryKey getItemSummaryKey() {
    return m_itemSummaryKey;
  }

  public void setItemSummaryKey(ItemSummaryKey itemSummaryKey) {
    m_itemSummaryKey = itemSummaryKey;
  }

  public ItemSummaryDescriptor getDesc() {
    return m_desc;
  }

  public void setDesc(ItemSummaryDescriptor desc) {
    m_desc = desc;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  public Long getItemKeyDescriptor() {
    return m_itemKeyDescriptor;
  }

  public void setItemKeyDescriptor(Long itemKeyDescriptor) {
    m_itemKeyDescriptor = itemKeyDescriptor;
  }

  public Boolean getActive() {
    return m_active;
  }

  public void setActive(Boolean active) {
    m_active = active;
  }

  public Long getSortcode() {
    return m_sortcode;
  }

  public void setSortcode(Long sortcode) {
    m_sortcode = sortcode;
  }
}
