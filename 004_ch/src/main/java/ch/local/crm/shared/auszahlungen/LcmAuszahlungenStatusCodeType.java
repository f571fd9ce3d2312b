package ch.local.crm.shared.auszahlungen;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * State of a payout (refund of a credit balance to a customer).
 */
public class LcmAuszahlungenStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 161558L;

  /**
   * The customer has been asked for the account the refund goes to.
   */
  public static class RefundCustomerHasBeenNotifiedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * Code IDs are the type ID 161558 with a two-digit suffix: 01, 02, 03.
     */
    public static final Long ID = 16155801L;
    /**
     * The UID pairs ID with the type class, so changing ID gives a new UID.
     */
    public static final Uid UID = Uid.create(ID, LcmAuszahlungenStatusCodeType.class);
  }

  /**
   * The customer's bank data has been entered and read.
   */
  public static class RefundEntryReadCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 16155802L;
    public static final Uid UID = Uid.create(ID, LcmAuszahlungenStatusCodeType.class);
  }

  /**
   * The refund has been exported to the accounting system.
   */
  public static class RefundXMLExportToAbacusCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 16155803L;
    public static final Uid UID = Uid.create(ID, LcmAuszahlungenStatusCodeType.class);
  }
}
