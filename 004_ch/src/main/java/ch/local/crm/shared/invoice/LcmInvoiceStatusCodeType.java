/*
 * Defines the invoice status code type and its four codes; each code ID is the type ID followed by
 * a two-digit sequence number, and each UID pairs that ID with this type class.
 */
package ch.local.crm.shared.invoice;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * State of an invoice (from bill candidate to paid).
 */
public class LcmInvoiceStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Type ID 108581 gives the code IDs 10858101 to 10858104.
   */
  public static final Long ID = 108581L;

  /**
   * A checked bill candidate, not yet invoiced.
   */
  public static class BillcandidateOkCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10858101L;
    public static final Uid UID = Uid.create(ID, LcmInvoiceStatusCodeType.class);
  }

  /**
   * Invoiced.
   */
  public static class InvoiceCreatedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10858102L;
    public static final Uid UID = Uid.create(ID, LcmInvoiceStatusCodeType.class);
  }

  /**
   * Paid.
   */
  public static class InvoicePaidCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10858103L;
    public static final Uid UID = Uid.create(ID, LcmInvoiceStatusCodeType.class);
  }

  /**
   * Deleted.
   */
  public static class InvoiceDeletedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10858104L;
    /**
     * This UID is the configured default of the parameter listing states excluded from the
     * customer balance, so replacing it also changes that default.
     */
    public static final Uid UID = Uid.create(ID, LcmInvoiceStatusCodeType.class);
  }
}
