package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;

/**
 * The causes of complaints (kept in the code table).
 */
public class LcmComplaintCauseCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * No cause is declared in code, so none can be referred to by a constant uid.
   */
  public static final Long ID = 108740L;
}
