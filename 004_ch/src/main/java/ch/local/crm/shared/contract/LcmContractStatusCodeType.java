/*
 * Declares the contract status code type and its three codes. Each code has a Long ID and a Uid
 * built from that ID and this type class.
 */
package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * State of a contract.
 */
public class LcmContractStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The code IDs below extend this type ID with a two-digit suffix: 108227 becomes 10822701
   * through 10822703.
   */
  public static final Long ID = 108227L;

  /**
   * Recorded, not yet released.
   */
  public static class ProvisionalCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10822701L;
    /**
     * Built once, when the nested class initialises, from the code ID and the type class.
     */
    public static final Uid UID = Uid.create(ID, LcmContractStatusCodeType.class);
  }

  /**
   * Released and running.
   */
  public static class CurrentCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10822702L;
    public static final Uid UID = Uid.create(ID, LcmContractStatusCodeType.class);
  }

  /**
   * Terminated.
   */
  public static class TerminatedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 10822703L;
    public static final Uid UID = Uid.create(ID, LcmContractStatusCodeType.class);
  }
}
