/*
 * Defines the fixed set of product states as seven codes of one code type. Each code has a numeric
 * ID and a Uid built from that ID and this type's class, so the Uid also carries which type the
 * code belongs to.
 */
package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * State of a product.
 */
public class LcmProductStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 108518L;

  /**
   * Tentative.
   */
  public static class TentativeCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * Each code ID is the type ID 108518 with a two-digit suffix: 01 here, up to 07 for
     * DeletedCode.
     */
    public static final Long ID = 10851801L;
    /**
     * Static final, so it is built once at class initialization and the same instance serves every
     * reader.
     */
    public static final Uid UID = Uid.create(ID, LcmProductStatusCodeType.class);
  }

  /**
   * Current.
   */
  public static class CurrentCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10851802L;
    public static final Uid UID = Uid.create(ID, LcmProductStatusCodeType.class);
  }

  /**
   * Replaced by another product.
   */
  public static class ReplacedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    /**
     * The code holds no link to the product that replaces it.
     */
    public static final Long ID = 10851803L;
    public static final Uid UID = Uid.create(ID, LcmProductStatusCodeType.class);
  }

  /**
   * Completed.
   */
  public static class CompletedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10851804L;
    public static final Uid UID = Uid.create(ID, LcmProductStatusCodeType.class);
  }

  /**
   * Billed.
   */
  public static class BilledCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10851805L;
    public static final Uid UID = Uid.create(ID, LcmProductStatusCodeType.class);
  }

  /**
   * Canceled.
   */
  public static class CanceledCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10851806L;
    /**
     * Canceled and Deleted are separate codes with their own IDs, 10851806 and 10851807.
     */
    public static final Uid UID = Uid.create(ID, LcmProductStatusCodeType.class);
  }

  /**
   * Deleted.
   */
  public static class DeletedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10851807L;
    public static final Uid UID = Uid.create(ID, LcmProductStatusCodeType.class);
  }
}
