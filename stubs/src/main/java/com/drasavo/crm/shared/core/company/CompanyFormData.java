// Stand-in for the host platform's CompanyFormData: the data of the company form (here its advisor table).
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CompanyFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public AdvisorTable getAdvisorTable() {
    return getFieldByClass(AdvisorTable.class);
  }

  public static class AdvisorTable extends AbstractAdvisorTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public AdvisorTableRowData[] getRows() {
      return (AdvisorTableRowData[]) super.getRows();
    }

    public static class AdvisorTableRowData extends AbstractAdvisorTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public AddressesBox getAddressesBox() {
    return getFieldByClass(AddressesBox.class);
  }

  public static class AddressesBox extends AbstractAddressesBoxData {
    private static final long serialVersionUID = 1L;
  }
}
