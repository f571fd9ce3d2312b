package ch.local.crm.shared.collection;

/**
 * Parameter of the AllLcmCollection table page.
 */
public class AllLcmCollectionTablePageParam extends AbstractLcmCollectionTablePageParam {
  /**
   * No filters of its own; it only inherits those of the base parameter.
   */
  private static final long serialVersionUID = 1L;
}
