package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessCodeType;

/**
 * The processes with the local step parameter source: the company of the case.
 */
public class LcmProcessCodeType extends ProcessCodeType {
  /**
   * The company parameter uid below is created within this code type's ID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The source of a step parameter that is the company of the case.
   */
  public static final Uid PROCESS_COMPANY_PARAMETER_UID = Uid.create(991064L, ID);
}
