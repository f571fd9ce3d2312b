package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

/**
 * Which directory (code) the directory form loads, or which one a new directory copies.
 */
public class LcmDirectoryCodeFormParam extends CodeFormParam {
  /**
   * Adds nothing to CodeFormParam; only the type differs.
   */
  private static final long serialVersionUID = 1L;
}
