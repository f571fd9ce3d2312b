package ch.local.crm.shared.live.correction.report;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The processing state of a reported duplicate.
 */
public class LcmDuplicateStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 113634L;

  /**
   * Reported and not handled yet (the SQL default of the status column).
   */
  public static class OpenCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * Declared in this code type, whose own ID is 113634.
     */
    public static final Long ID = 115564L;
    /**
     * Built from this code's ID together with this code type class.
     */
    public static final Uid UID = Uid.create(ID, LcmDuplicateStatusCodeType.class);
  }
}
