/*
 * Defines the action status code type with three codes, each a nested class holding its own
 * numeric ID and a Uid built from that ID and the enclosing code type class.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Outcome of an action sent to the ordering system (column type Uid_129669).
 */
public class LcmNovisLcmActionStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * This ID names the code type as a whole; the code IDs below are separate numbers.
   */
  public static final Long ID = 129669L;

  public static class OkCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990501L;
    /**
     * All three Uids name LcmNovisLcmActionStatusCodeType.class, so only the ID tells OkCode,
     * WarningCode and FailedCode apart.
     */
    public static final Uid UID = Uid.create(ID, LcmNovisLcmActionStatusCodeType.class);
  }

  public static class WarningCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990502L;
    public static final Uid UID = Uid.create(ID, LcmNovisLcmActionStatusCodeType.class);
  }

  public static class FailedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990503L;
    public static final Uid UID = Uid.create(ID, LcmNovisLcmActionStatusCodeType.class);
  }
}
