package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The types of marketing actions of the project (column X_ACTION_TYPE_UID of the action).
 */
public class LcmActionTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The ID of this code type. CustomerFeedbackCode below has an ID of its own.
   */
  public static final Long ID = 144753L;

  /**
   * An action asking customers for feedback: it always offers the no-feedback reaction, and its communications are tied
   * to the latest visit report.
   */
  public static class CustomerFeedbackCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 996011L;
    /**
     * Built from the code's ID together with this code type class.
     */
    public static final Uid UID = Uid.create(ID, LcmActionTypeCodeType.class);
  }
}
