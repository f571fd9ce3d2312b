package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;

/**
 * The speed dial numbers of the soft phone (kept in the code table; the phone number is the description of a code).
 */
public class LcmSpeedDialCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Codes of this type are kept under this id in the code table.
   */
  public static final Long ID = 120200L;
}
