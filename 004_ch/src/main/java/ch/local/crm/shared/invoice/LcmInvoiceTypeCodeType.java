/*
 * Defines the invoice type code type with two codes, using the same ID scheme as the status codes:
 * type ID 108396 plus a two-digit suffix gives 10839601 and 10839602.
 */
package ch.local.crm.shared.invoice;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Kind of invoice.
 */
public class LcmInvoiceTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 108396L;

  /**
   * An invoice of the billing system.
   */
  public static class StandardInvoiceCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10839601L;
    public static final Uid UID = Uid.create(ID, LcmInvoiceTypeCodeType.class);
  }

  /**
   * An invoice of the direct sales and marketing platform.
   */
  public static class DsmpInvoiceCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10839602L;
    public static final Uid UID = Uid.create(ID, LcmInvoiceTypeCodeType.class);
  }
}
