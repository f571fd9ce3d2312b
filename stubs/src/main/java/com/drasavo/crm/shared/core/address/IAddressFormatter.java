// Stand-in for the host platform's IAddressFormatter: formats an address bean as text (one line per address line).
package com.drasavo.crm.shared.core.address;

public interface IAddressFormatter<T extends AbstractAddressBean> {

  String format(T addressBean, PhysicalAddressFormatType type);
}
