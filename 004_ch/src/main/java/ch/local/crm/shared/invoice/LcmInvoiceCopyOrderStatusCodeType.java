package ch.local.crm.shared.invoice;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * State of an order for an invoice copy.
 */
public class LcmInvoiceCopyOrderStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The code IDs are this ID times 100 plus a running number, so 158548 × 100 + 1 = 15854801 for
   * created and + 2 = 15854802 for transmitted. Each UID pairs its ID with this class.
   */
  public static final Long ID = 158548L;

  /**
   * Ordered, not yet sent to the printing service.
   */
  public static class InvoiceCopyOrderCreatedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 15854801L;
    public static final Uid UID = Uid.create(ID, LcmInvoiceCopyOrderStatusCodeType.class);
  }

  /**
   * Sent to the printing service.
   */
  public static class InvoiceCopyOrderTransmittedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 15854802L;
    public static final Uid UID = Uid.create(ID, LcmInvoiceCopyOrderStatusCodeType.class);
  }
}
