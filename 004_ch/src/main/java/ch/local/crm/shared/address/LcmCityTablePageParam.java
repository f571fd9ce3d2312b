package ch.local.crm.shared.address;

/**
 * Parameter of the city table page.
 */
public class LcmCityTablePageParam extends AbstractLcmCityTablePageParam {
  /**
   * Adds no fields to the base parameter.
   */
  private static final long serialVersionUID = 1L;
}
