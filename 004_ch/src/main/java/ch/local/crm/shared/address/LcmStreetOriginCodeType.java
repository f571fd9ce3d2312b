package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Where a street comes from (code type 141358, the type of BsiXStreet's ORIGIN_UID).
 */
public class LcmStreetOriginCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Must equal the code type id stored with the streets, or the stored origin does not resolve to
   * this type.
   */
  public static final Long ID = 141358L;

  /**
   * A street entered by a user (not delivered by the street directory).
   */
  public static class CreatedManuallyCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 141359L;
    /**
     * Built from the code id together with this code type class, so the uid is bound to this type.
     */
    public static final Uid UID = Uid.create(ID, LcmStreetOriginCodeType.class);
  }
}
