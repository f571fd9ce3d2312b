package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

/**
 * Which directory location (code) the location form loads.
 */
public class LcmDirectoryLocationCodeFormParam extends CodeFormParam {
  /**
   * No fields of its own beyond those of CodeFormParam.
   */
  private static final long serialVersionUID = 1L;
}
