package ch.local.crm.shared.collection;

/**
 * Parameter of the LcmInvoiceLcmCollection table page.
 */
public class LcmInvoiceLcmCollectionTablePageParam extends AbstractLcmCollectionTablePageParam {
  /**
   * Adds no fields; the invoice page gets its own parameter type.
   */
  private static final long serialVersionUID = 1L;
}
