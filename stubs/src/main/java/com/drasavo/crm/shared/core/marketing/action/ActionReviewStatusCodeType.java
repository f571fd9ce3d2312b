// Stand-in for the host platform's ActionReviewStatusCodeType: the review state of a recipient of a marketing action.
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ActionReviewStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 300630L;

  public static class PreselectedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300631L;
    public static final Uid UID = Uid.create(ID, ActionReviewStatusCodeType.class);
  }

  public static class ConfirmedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300632L;
    public static final Uid UID = Uid.create(ID, ActionReviewStatusCodeType.class);
  }

  public static class RejectedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300633L;
    public static final Uid UID = Uid.create(ID, ActionReviewStatusCodeType.class);
  }

  public static class ExecutedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 315681L;
    public static final Uid UID = Uid.create(ID, ActionReviewStatusCodeType.class);
  }
}
