package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

/**
 * Which complaint category a category code form shows.
 */
public class LcmComplaintCategoryCodeFormParam extends CodeFormParam {
  /**
   * Adds nothing. Its own type keeps category and cause code forms apart in the service
   * signatures.
   */
  private static final long serialVersionUID = 1L;
}
