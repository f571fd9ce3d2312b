package ch.local.crm.shared.receipt;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Reason why dunning of a receipt is blocked.
 */
public class LcmOverdueBlockCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Code ids below are this id times 100 plus a running number, for example 121671 * 100 + 1 =
   * 12167101. Keep that scheme when adding a reason.
   */
  public static final Long ID = 121671L;

  /**
   * Blocked while the receipt is in internal collection.
   */
  public static class InternalCollection extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 12167101L;
    public static final Uid UID = Uid.create(ID, LcmOverdueBlockCodeType.class);
  }

  /**
   * Blocked after internal collection was closed.
   */
  public static class ClosedInternalCollection extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 12167102L;
    /**
     * Next running number after InternalCollection; a further reason would take 12167103.
     */
    public static final Uid UID = Uid.create(ID, LcmOverdueBlockCodeType.class);
  }
}
