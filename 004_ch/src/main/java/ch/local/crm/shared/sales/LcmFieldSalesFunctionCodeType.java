/*
 * Defines three fixed field sales function codes. Each code has a numeric ID and a Uid built from
 * that ID and this code type class.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The field sales functions: region director, region leader, customer consultant.
 */
public class LcmFieldSalesFunctionCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * ID of the code type itself, separate from the three code IDs below.
   */
  public static final Long ID = 128608L;

  public static class FieldSalesRegionDirectorCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 128609L;
    /**
     * The Uid combines this code's ID with the owning code type class, as the two codes below do;
     * it is built once, when the class loads.
     */
    public static final Uid UID = Uid.create(ID, LcmFieldSalesFunctionCodeType.class);
  }

  public static class FieldSalesRegionLeaderCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 128610L;
    public static final Uid UID = Uid.create(ID, LcmFieldSalesFunctionCodeType.class);
  }

  public static class FieldSalesCustomerConsultantCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 128611L;
    public static final Uid UID = Uid.create(ID, LcmFieldSalesFunctionCodeType.class);
  }
}
