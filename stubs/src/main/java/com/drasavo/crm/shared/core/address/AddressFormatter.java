// Stand-in for the host platform's address formatter: a postal address as its lines (recipient, additional lines, street, post office box, zip code and city), an electronic address as its value.
package com.drasavo.crm.shared.core.address;

import java.util.ArrayList;
import java.util.List;

public class AddressFormatter implements IAddressFormatter<AbstractAddressBean> {

  /**
   * The address with all its lines.
   */
  public String format(AbstractAddressBean addressBean) {
    return format(addressBean, PhysicalAddressFormatType.FULL);
  }

  @Override
  public String format(AbstractAddressBean addressBean, PhysicalAddressFormatType type) {
    if (addressBean instanceof ElectronicAddressBean) {
      return ((ElectronicAddressBean) addressBean).getChannelValue();
    }
    if (!(addressBean instanceof PhysicalAddressBean)) {
      return null;
    }
    PhysicalAddressBean a = (PhysicalAddressBean) addressBean;
    List<String> lines = new ArrayList<String>();
    if (type == PhysicalAddressFormatType.FULL) {
      add(lines, getRecipient(a));
    }
    add(lines, a.getAdditionalLine1());
    add(lines, a.getAdditionalLine2());
    add(lines, a.getStreet());
    add(lines, a.getPoBoxText() != null ? a.getPoBoxText() : a.getPoBoxName());
    add(lines, join(a.getZipCode(), a.getCity()));
    return String.join("\n", lines);
  }

  /**
   * The recipient line of the address.
   */
  protected String getRecipient(PhysicalAddressBean addressBean) {
    return addressBean.getRecipient() != null ? addressBean.getRecipient().getName() : null;
  }

  private static String join(String a, String b) {
    return ((a != null ? a : "") + " " + (b != null ? b : "")).trim();
  }

  private static void add(List<String> lines, String line) {
    if (line != null && !line.trim().isEmpty()) {
      lines.add(line.trim());
    }
  }
}
