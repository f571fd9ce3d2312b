// Stand-in for the host platform's AbstractAddressesBoxData: the addresses box of the person and company forms (the table of their addresses).
package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractAddressesBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public AddressTable getAddressTable() {
    return getFieldByClass(AddressTable.class);
  }

  public static class AddressTable extends AbstractAddressTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public AddressTableRowData[] getRows() {
      return (AddressTableRowData[]) super.getRows();
    }

    @Override
    public AddressTableRowData addRow() {
      return (AddressTableRowData) super.addRow();
    }

    public static class AddressTableRowData extends AbstractAddressTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }
}
