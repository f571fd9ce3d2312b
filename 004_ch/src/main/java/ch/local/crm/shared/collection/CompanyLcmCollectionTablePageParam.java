package ch.local.crm.shared.collection;

/**
 * Parameter of the CompanyLcmCollection table page.
 */
public class CompanyLcmCollectionTablePageParam extends AbstractLcmCollectionTablePageParam {
  /**
   * No filters of its own; everything comes from the base parameter.
   */
  private static final long serialVersionUID = 1L;
}
