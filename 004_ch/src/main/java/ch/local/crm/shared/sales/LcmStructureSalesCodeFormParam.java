package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

/**
 * Which sales structure node a structure sales code form shows.
 */
public class LcmStructureSalesCodeFormParam extends CodeFormParam {
  /**
   * The node is chosen through the inherited code form parameters.
   */
  private static final long serialVersionUID = 1L;
}
