/*
 * Code type with the two base address types, primary and private, each holding a fixed ID and a
 * UID made from that ID and this class. LcmAddressTypeCodeType extends it and pairs both types
 * with a PO box code.
 */
package ch.local.crm.shared.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The types of addresses (what an address is used for): primary (business) and private.
 */
public class AddressTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 71068L;

  public static class PrimaryAddressCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990701L;
    /**
     * Bound to AddressTypeCodeType.class, so this UID stays the same when the code is reached
     * through the subclass.
     */
    public static final Uid UID = Uid.create(ID, AddressTypeCodeType.class);
  }

  public static class PrivateAddressCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990702L;
    public static final Uid UID = Uid.create(ID, AddressTypeCodeType.class);
  }
}
