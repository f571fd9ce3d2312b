package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

/**
 * Which complaint cause a cause code form shows.
 */
public class LcmComplaintCauseCodeFormParam extends CodeFormParam {
  /**
   * Adds nothing. Its own type keeps cause and category code forms apart in the service calls.
   */
  private static final long serialVersionUID = 1L;
}
