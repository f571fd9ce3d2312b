package ch.local.crm.shared.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

/**
 * Which NOGA code a NOGA code form shows.
 */
public class LcmNogaCodeCodeFormParam extends CodeFormParam {
  /**
   * Adds no members; the NOGA service methods are typed on it.
   */
  private static final long serialVersionUID = 1L;
}
