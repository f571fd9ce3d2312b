package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.List;

/**
 * The product types, a tree: the codes here are its fixed top nodes; the product types below them are kept in the database (BSI_X_UC_PRODUCTTYPE).
 */
public class LcmProductTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Code IDs below are this ID followed by two digits: 108580 gives 10858001 to 10858006, whatever
   * the nesting depth.
   */
  public static final Long ID = 108580L;

  /**
   * The print product types: the print advertising code and all product types below it.
   */
  public static List<Uid> getPrintProductCodes() {
    return CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, AdvertisingCode.PrintCode.UID, true, true, false);
  }

  /**
   * The online product types: the online advertising code and all product types below it.
   */
  public static List<Uid> getOnlineProductCodes() {
    return CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, AdvertisingCode.OnlineCode.UID, true, true, false);
  }

  /**
   * The search product types (online products shown in search results) and all product types
   * below them.
   */
  public static List<Uid> getSearchProductCodes() {
    // SearchCode sits inside OnlineCode, so every search code is also among the online product
    // codes.
    return CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, AdvertisingCode.OnlineCode.SearchCode.UID, true, true, false);
  }

  /**
   * Directory listings.
   */
  public static class ListingCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10858001L;
    /**
     * ID has to stay declared above UID: Long is no compile-time constant, so a UID initialized
     * first would be built from a null ID.
     */
    public static final Uid UID = Uid.create(ID, LcmProductTypeCodeType.class);
  }

  /**
   * Advertising.
   */
  public static class AdvertisingCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10858002L;
    /**
     * UID is built from the ID and the code type class, not from the nested class it sits in.
     */
    public static final Uid UID = Uid.create(ID, LcmProductTypeCodeType.class);

    /**
     * Print advertising.
     */
    public static class PrintCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 10858003L;
      public static final Uid UID = Uid.create(ID, LcmProductTypeCodeType.class);
    }

    /**
     * Online advertising.
     */
    public static class OnlineCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 10858004L;
      public static final Uid UID = Uid.create(ID, LcmProductTypeCodeType.class);

      /**
       * Online advertising shown in search results.
       */
      public static class SearchCode extends AbstractCoreCode {
        private static final long serialVersionUID = 1L;
        public static final Long ID = 10858005L;
        public static final Uid UID = Uid.create(ID, LcmProductTypeCodeType.class);
      }
    }

    /**
     * Mobile advertising.
     */
    public static class MobileCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 10858006L;
      public static final Uid UID = Uid.create(ID, LcmProductTypeCodeType.class);
    }
  }
}
