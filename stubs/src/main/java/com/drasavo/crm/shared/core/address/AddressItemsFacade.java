// Stand-in for the host platform's address items facade: the addresses box of a form seen as address items (find and add electronic addresses, keeping one default per channel).
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AddressItemsFacade {
  private final AbstractAddressesBoxData m_box;

  public AddressItemsFacade(AbstractAddressesBoxData box) {
    m_box = box;
  }

  /**
   * The electronic addresses of the box (rows not deleted).
   */
  public List<IElectronicAddressItemFacade> getElectronicAddressItems() {
    List<IElectronicAddressItemFacade> items = new ArrayList<IElectronicAddressItemFacade>();
    for (final AbstractAddressesBoxData.AddressTable.AddressTableRowData row : m_box.getAddressTable().getRows()) {
      if (row.getRowState() != AbstractTableRowData.STATUS_DELETED && row.getAddressBean() instanceof ElectronicAddressBean) {
        items.add(new IElectronicAddressItemFacade() {
          @Override
          public ElectronicAddressBean getAddressBean() {
            return (ElectronicAddressBean) row.getAddressBean();
          }

          @Override
          public void setAddressBean(ElectronicAddressBean addressBean) {
            row.setAddressBean(addressBean);
            if (row.getRowState() == AbstractTableRowData.STATUS_NON_CHANGED) {
              row.setRowState(AbstractTableRowData.STATUS_UPDATED);
            }
          }
        });
      }
    }
    return items;
  }

  /**
   * The default address of the channel, null if none.
   */
  public IElectronicAddressItemFacade getDefaultElectronicAddress(Uid channelUid) {
    for (IElectronicAddressItemFacade item : getElectronicAddressItems()) {
      if (CompareUtility.equals(item.getAddressBean().getChannelUid(), channelUid) && item.getAddressBean().isDefaultAddress()) {
        return item;
      }
    }
    return null;
  }

  /**
   * Adds a new address of the channel with the value as the channel's default (the former default
   * is no longer default).
   */
  public IElectronicAddressItemFacade createDefaultElectronicAddress(Uid channelUid, String value) {
    IElectronicAddressItemFacade old = getDefaultElectronicAddress(channelUid);
    if (old != null) {
      old.getAddressBean().setDefaultAddress(false);
      old.setAddressBean(old.getAddressBean());
    }
    IAddressDomain domain = DomainRegistry.getDomain(IAddressDomain.class);
    ElectronicAddressBean bean = domain != null ? domain.createElectronicAddressBean(channelUid) : new ElectronicAddressBean();
    bean.setChannelUid(channelUid);
    bean.setChannelValue(value);
    bean.setDefaultAddress(true);
    AbstractAddressesBoxData.AddressTable.AddressTableRowData row = m_box.getAddressTable().addRow();
    row.setAddressBean(bean);
    row.setRowState(AbstractTableRowData.STATUS_INSERTED);
    return getDefaultElectronicAddress(channelUid);
  }
}
