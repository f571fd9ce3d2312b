// Stand-in for the host platform's AbstractAddressTableData: a table of the addresses (address beans) of a person or company.
package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public abstract class AbstractAddressTableData extends AbstractTableFieldBeanData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractAddressTableRowData[] getRows() {
    return (AbstractAddressTableRowData[]) super.getRows();
  }

  @Override
  public AbstractAddressTableRowData addRow() {
    return (AbstractAddressTableRowData) super.addRow();
  }

  public abstract static class AbstractAddressTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private AbstractAddressBean m_addressBean;

    public AbstractAddressBean getAddressBean() {
      return m_addressBean;
    }

    public void setAddressBean(AbstractAddressBean addressBean) {
      m_addressBean = addressBean;
    }
  }
}
