package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Where a lead comes from (the code type of the lead's SOURCE_UID, "Uid_128551").
 */
public class LcmLeadSourceCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 128551L;

  /**
   * The lead was made by a marketing action.
   */
  public static class MarketingCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 128556L;
    /**
     * Pairs the code ID with LcmLeadSourceCodeType, so compare a lead's source with this UID, not
     * with the bare ID.
     */
    public static final Uid UID = Uid.create(ID, LcmLeadSourceCodeType.class);
  }
}
