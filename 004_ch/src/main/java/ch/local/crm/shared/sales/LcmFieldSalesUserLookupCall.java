package ch.local.crm.shared.sales;

/**
 * The sales user lookup of the field sales (the only kind LcmSalesUserLookupService answers).
 */
public class LcmFieldSalesUserLookupCall extends LcmSalesUserLookupCall {
  /**
   * Adds nothing; the subclass only marks the field sales lookup.
   */
  private static final long serialVersionUID = 1L;
}
