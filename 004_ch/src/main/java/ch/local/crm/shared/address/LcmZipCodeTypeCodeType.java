/*
 * Defines the zip code types as five codes of one code type, each with a fixed id, a Uid built
 * from that id and this type class, and an external key. The two static checks sort a zip code
 * type Uid by whether its addresses carry a street, a PO box or both. Each check compares the
 * argument against the code Uid constants with equals, so the result depends only on which code's
 * Uid is passed.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Types of zip codes; the external keys are the post's zip type numbers (PLZ_TYP of the zip import).
 */
public class LcmZipCodeTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 117441L;

  /**
   * Whether addresses with this zip code type have a street (street, street and post office box, company).
   */
  public static boolean hasStreet(Uid zipCodeTypeUid) {
    // Street with PO box (ext key 10), street (20) and company (40) give true. PO box only (30)
    // and post internal (80) give false, so the Uid of PoBoxCode returns false here.
    return StreetPoBoxCode.UID.equals(zipCodeTypeUid) || StreetCode.UID.equals(zipCodeTypeUid) || CompanyCode.UID.equals(zipCodeTypeUid);
  }

  /**
   * Whether addresses with this zip code type have a post office box.
   */
  public static boolean hasPoBox(Uid zipCodeTypeUid) {
    // Only street with PO box (10) and PO box (30) match. Street and company give false here even
    // though hasStreet is true for them, so the two checks overlap only for StreetPoBoxCode.
    return StreetPoBoxCode.UID.equals(zipCodeTypeUid) || PoBoxCode.UID.equals(zipCodeTypeUid);
  }

  public static class StreetPoBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300221L;
    public static final Uid UID = Uid.create(ID, LcmZipCodeTypeCodeType.class);

    @Override
    protected String getConfiguredExtKey() {
      // The external keys run 10, 20, 30, 40 and 80 across the five codes, and the Java ids 300221
      // to 300225 follow the same order.
      return "10";
    }
  }

  public static class StreetCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300222L;
    public static final Uid UID = Uid.create(ID, LcmZipCodeTypeCodeType.class);

    @Override
    protected String getConfiguredExtKey() {
      return "20";
    }
  }

  public static class PoBoxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300223L;
    public static final Uid UID = Uid.create(ID, LcmZipCodeTypeCodeType.class);

    @Override
    protected String getConfiguredExtKey() {
      return "30";
    }
  }

  public static class CompanyCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300224L;
    public static final Uid UID = Uid.create(ID, LcmZipCodeTypeCodeType.class);

    @Override
    protected String getConfiguredExtKey() {
      return "40";
    }
  }

  /**
   * Post internal zip codes (ext key 80) are in neither hasStreet nor hasPoBox, so both checks
   * return false for them.
   */
  public static class PostInternalZipCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300225L;
    public static final Uid UID = Uid.create(ID, LcmZipCodeTypeCodeType.class);

    @Override
    protected String getConfiguredExtKey() {
      return "80";
    }
  }
}
