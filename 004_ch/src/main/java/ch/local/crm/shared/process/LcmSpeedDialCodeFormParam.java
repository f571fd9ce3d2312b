package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

/**
 * Which speed dial code a speed dial form shows.
 */
public class LcmSpeedDialCodeFormParam extends CodeFormParam {
  /**
   * Adds nothing; a distinct type for speed dial forms.
   */
  private static final long serialVersionUID = 1L;
}
