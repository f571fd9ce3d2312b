package ch.local.crm.shared.core.processframe;

import java.security.BasicPermission;

/**
 * Finishing a case frame that holds no case.
 */
public class LcmCloseCaseFrameWithoutCasePermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public LcmCloseCaseFrameWithoutCasePermission() {
    // The name is the class's simple name. BasicPermission implies only an equal name or a
    // matching wildcard.
    super("LcmCloseCaseFrameWithoutCasePermission");
  }
}
