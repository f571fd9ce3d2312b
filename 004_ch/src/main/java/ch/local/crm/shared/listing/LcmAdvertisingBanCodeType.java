package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Whether a listing may be used for advertising (marked with a star in the directory).
 */
public class LcmAdvertisingBanCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Each code id is this type id followed by two digits: 109360 and 01 give 10936001.
   */
  public static final Long ID = 109360L;

  /**
   * No advertising wanted (star).
   */
  public static class AdvertisingStarCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10936001L;
    /**
     * Built from this code's own ID and this type class. Changing one ID without the other puts
     * the pair out of step.
     */
    public static final Uid UID = Uid.create(ID, LcmAdvertisingBanCodeType.class);
  }

  /**
   * Advertising allowed (no star).
   */
  public static class NoAdvertisingStarCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * Ends in 02 and follows the star code, the same pattern as the other code types here.
     */
    public static final Long ID = 10936002L;
    public static final Uid UID = Uid.create(ID, LcmAdvertisingBanCodeType.class);
  }
}
