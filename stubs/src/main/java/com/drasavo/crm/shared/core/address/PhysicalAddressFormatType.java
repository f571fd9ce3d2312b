// Stand-in for the host platform's PhysicalAddressFormatType: how much of a postal address is formatted.
package com.drasavo.crm.shared.core.address;

public enum PhysicalAddressFormatType {
  /** Recipient and address. */
  FULL,
  /** The address without the recipient line. */
  WITHOUT_RECIPIENT
}
