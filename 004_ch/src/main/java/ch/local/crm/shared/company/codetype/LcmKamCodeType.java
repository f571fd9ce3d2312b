/*
 * Declares a code type with four fixed codes as nested classes, each holding an ID constant and a
 * UID built from that ID and this code type class. Callers can compare a stored UID against these
 * UID constants directly.
 */
package ch.local.crm.shared.company.codetype;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The key account management (KAM) class of an external customer (column KAM_UID of the external join): A to D.
 */
public class LcmKamCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Identifies the code type itself; the four codes each use a different number of their own.
   */
  public static final Long ID = 157020L;

  public static class KamACode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995301L;
    /**
     * The three codes below repeat this pattern, so a new code needs an unused ID and the same
     * Uid.create call with this type's class, not the code's own class.
     */
    public static final Uid UID = Uid.create(ID, LcmKamCodeType.class);
  }

  public static class KamBCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995302L;
    public static final Uid UID = Uid.create(ID, LcmKamCodeType.class);
  }

  public static class KamCCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995303L;
    public static final Uid UID = Uid.create(ID, LcmKamCodeType.class);
  }

  public static class KamDCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995304L;
    public static final Uid UID = Uid.create(ID, LcmKamCodeType.class);
  }
}
