/*
 * Code type of a listing's connection kind, with five codes: phone, mobile, fax, e-mail and URL.
 * Each code holds a numeric ID and a Uid built from that ID and this type class.
 */
package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Kind of connection of a listing.
 */
public class LcmConnectionTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The code IDs below are this type ID followed by a two-digit number, from 10875501 to 10875505.
   */
  public static final Long ID = 108755L;

  /**
   * Fixed-line phone.
   */
  public static class PhoneCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10875501L;
    /**
     * The Uid is built from the code ID and the owning code type class. Every other code in this
     * type repeats this with its own ID.
     */
    public static final Uid UID = Uid.create(ID, LcmConnectionTypeCodeType.class);
  }

  /**
   * Mobile phone.
   */
  public static class MobileCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10875502L;
    public static final Uid UID = Uid.create(ID, LcmConnectionTypeCodeType.class);
  }

  /**
   * Fax.
   */
  public static class FaxCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10875503L;
    public static final Uid UID = Uid.create(ID, LcmConnectionTypeCodeType.class);
  }

  /**
   * E-mail address.
   */
  public static class EmailCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10875504L;
    public static final Uid UID = Uid.create(ID, LcmConnectionTypeCodeType.class);
  }

  /**
   * Web address.
   */
  public static class UrlCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10875505L;
    public static final Uid UID = Uid.create(ID, LcmConnectionTypeCodeType.class);
  }
}
