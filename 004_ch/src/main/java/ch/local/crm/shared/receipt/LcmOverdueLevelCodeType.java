/*
 * Declares a code type with three nested dunning-level codes. Each code's ID is the type's ID
 * followed by a two-digit suffix, 01 to 03, and each code builds its Uid from that ID and the
 * enclosing type class.
 */
package ch.local.crm.shared.receipt;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Dunning level of a receipt.
 */
public class LcmOverdueLevelCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Base of the code IDs below: 121670 * 100 + 1 gives 12167001 for the first level.
   */
  public static final Long ID = 121670L;

  /**
   * First reminder.
   */
  public static class Level1CodeType extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 12167001L;
    /**
     * The Uid is built from this code's ID and the enclosing LcmOverdueLevelCodeType class, not
     * from Level1CodeType itself. The same holds for the other two levels.
     */
    public static final Uid UID = Uid.create(ID, LcmOverdueLevelCodeType.class);
  }

  /**
   * Second reminder.
   */
  public static class Level2CodeType extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 12167002L;
    public static final Uid UID = Uid.create(ID, LcmOverdueLevelCodeType.class);
  }

  /**
   * Third reminder (last before collection).
   */
  public static class Level3CodeType extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 12167003L;
    public static final Uid UID = Uid.create(ID, LcmOverdueLevelCodeType.class);
  }
}
