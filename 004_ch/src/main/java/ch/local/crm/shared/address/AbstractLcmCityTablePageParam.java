package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.address.CityTablePageParam;

/**
 * Parameter of the city table pages of this project.
 */
public class AbstractLcmCityTablePageParam extends CityTablePageParam {
  /**
   * No fields of its own; it carries only what CityTablePageParam carries.
   */
  private static final long serialVersionUID = 1L;
}
