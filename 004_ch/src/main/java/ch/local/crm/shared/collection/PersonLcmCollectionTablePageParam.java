package ch.local.crm.shared.collection;

/**
 * Parameter of the PersonLcmCollection table page.
 */
public class PersonLcmCollectionTablePageParam extends AbstractLcmCollectionTablePageParam {
  /**
   * Adds no fields; the person page gets its own parameter type.
   */
  private static final long serialVersionUID = 1L;
}
