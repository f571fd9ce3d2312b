package ch.local.crm.shared.legalentity.codetype;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Who advises a customer (company or person): field sales, key account management (KAM) field
 * sales, or nobody any more (disabled).
 */
public class LcmAdvisoryStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 117398L;

  /**
   * The statuses of customers that are no longer advised.
   */
  public static final Uid[] DISABLED_UIDS = {DisabledCode.UID};

  /**
   * Each UID pairs the code ID with LcmAdvisoryStatusCodeType, so compare status values with these
   * UIDs.
   */
  public static class AdvisedByFieldsalesCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 117399L;
    public static final Uid UID = Uid.create(ID, LcmAdvisoryStatusCodeType.class);
  }

  public static class AdvisedByKamFieldsalesCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 117400L;
    public static final Uid UID = Uid.create(ID, LcmAdvisoryStatusCodeType.class);
  }

  /**
   * The only status in DISABLED_UIDS; both advised statuses stay outside it.
   */
  public static class DisabledCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 117401L;
    public static final Uid UID = Uid.create(ID, LcmAdvisoryStatusCodeType.class);
  }
}
