package ch.local.crm.shared.address;

/**
 * Parameter of the table of all alternative house numbers.
 */
public class AllLcmHousenumberAlternativeTablePageParam extends AbstractLcmHousenumberAlternativeTablePageParam {
  /**
   * No fields of its own, like its parent.
   */
  private static final long serialVersionUID = 1L;
}
