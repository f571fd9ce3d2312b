package ch.local.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.ChangeCodeType;

/**
 * The kinds of change history entries of this server: those of the platform (registered, changed,
 * locked, unlocked).
 */
public class LcmChangeCodeType extends ChangeCodeType {
  /**
   * Adds no codes of its own; all of them come from ChangeCodeType.
   */
  private static final long serialVersionUID = 1L;
}
