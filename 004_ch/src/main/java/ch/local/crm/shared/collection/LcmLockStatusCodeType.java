/*
 * Defines the code type for the processing state of a lock candidate, with four codes: new,
 * processed, not to be processed, and error. Each code exposes a Long id and a Uid built from that
 * id and this code type class.
 */
package ch.local.crm.shared.collection;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Processing state of a lock candidate (a customer to lock for overdue receipts).
 */
public class LcmLockStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The id of the whole type. The four code ids append 01 to 04 to it, giving 13842101 through
   * 13842104.
   */
  public static final Long ID = 138421L;

  /**
   * Not processed yet.
   */
  public static class NewCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 13842101L;
    /**
     * The Uid pairs this code's id with the enclosing type class, as it does for all four codes.
     */
    public static final Uid UID = Uid.create(ID, LcmLockStatusCodeType.class);
  }

  /**
   * Processed.
   */
  public static class ProcessedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 13842102L;
    public static final Uid UID = Uid.create(ID, LcmLockStatusCodeType.class);
  }

  /**
   * Not to be processed.
   */
  public static class NoProcessingCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 13842103L;
    /**
     * Kept apart from ErrorCode: it marks a candidate left out on purpose, not one whose
     * processing failed.
     */
    public static final Uid UID = Uid.create(ID, LcmLockStatusCodeType.class);
  }

  /**
   * Processing failed.
   */
  public static class ErrorCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 13842104L;
    /**
     * The failure state, distinct from NewCode, so a failed candidate can be told apart from one
     * not yet processed.
     */
    public static final Uid UID = Uid.create(ID, LcmLockStatusCodeType.class);
  }
}
