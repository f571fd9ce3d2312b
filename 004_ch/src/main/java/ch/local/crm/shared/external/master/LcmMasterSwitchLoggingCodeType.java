/*
 * Declares a code type with five codes. Each code pairs a numeric ID with a UID built from that ID
 * and this type's class.
 */
package ch.local.crm.shared.external.master;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Why the master of a customer's external customers changed (entries of the master switch
 * history).
 */
public class LcmMasterSwitchLoggingCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Type ID; the five code IDs follow it in sequence, 113375 to 113379.
   */
  public static final Long ID = 113374L;

  public static class AddCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * ID is declared before UID because the UID initializer reads it, and Java rejects a forward
     * reference by simple name in a static field initializer.
     */
    public static final Long ID = 113375L;
    /**
     * Every code passes the type class, not its own class, so only the ID tells two UIDs of this
     * type apart; a new code needs an unused ID.
     */
    public static final Uid UID = Uid.create(ID, LcmMasterSwitchLoggingCodeType.class);
  }

  public static class DigOutCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113376L;
    public static final Uid UID = Uid.create(ID, LcmMasterSwitchLoggingCodeType.class);
  }

  public static class DigOutMasterCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113377L;
    public static final Uid UID = Uid.create(ID, LcmMasterSwitchLoggingCodeType.class);
  }

  public static class SetAsMasterCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113378L;
    public static final Uid UID = Uid.create(ID, LcmMasterSwitchLoggingCodeType.class);
  }

  public static class DetachedAsMasterCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113379L;
    /**
     * Last of the five codes; adding one means a nested class with the same three fields.
     */
    public static final Uid UID = Uid.create(ID, LcmMasterSwitchLoggingCodeType.class);
  }
}
