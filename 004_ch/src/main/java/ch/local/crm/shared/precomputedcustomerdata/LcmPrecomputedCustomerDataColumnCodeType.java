/*
 * Defines a code type with a fixed ID and eight nested codes. Each code pairs its own numeric ID
 * with a Uid built from that ID and this code type's class. The code IDs run consecutively from
 * 990901 to 990908, one per code.
 */
package ch.local.crm.shared.precomputedcustomerdata;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The precomputed customer data columns; these codes are the columns the system computes itself.
 */
public class LcmPrecomputedCustomerDataColumnCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * This is the type ID; the codes' IDs below are their own and separate from it.
   */
  public static final Long ID = 131795L;

  public static class LcmPrecomputedCompanyStatusCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990901L;
    /**
     * Built once during static initialization from the ID above and the type class. For example,
     * the quadrant code below yields Uid.create(990902L,
     * LcmPrecomputedCustomerDataColumnCodeType.class).
     */
    public static final Uid UID = Uid.create(ID, LcmPrecomputedCustomerDataColumnCodeType.class);
  }

  public static class LcmPrecomputedCustomerQuadrantCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990902L;
    public static final Uid UID = Uid.create(ID, LcmPrecomputedCustomerDataColumnCodeType.class);
  }

  public static class LcmPrecomputedDefaultAddressCityCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990903L;
    public static final Uid UID = Uid.create(ID, LcmPrecomputedCustomerDataColumnCodeType.class);
  }

  public static class LcmPrecomputedIsAdvertisingCustomerCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990904L;
    public static final Uid UID = Uid.create(ID, LcmPrecomputedCustomerDataColumnCodeType.class);
  }

  /**
   * The Min and Sum codes for online and print form two pairs, each code with its own ID and UID.
   */
  public static class LcmPrecomputedMinEndOfOnlineCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990905L;
    public static final Uid UID = Uid.create(ID, LcmPrecomputedCustomerDataColumnCodeType.class);
  }

  public static class LcmPrecomputedMinEndOfPrintCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990906L;
    public static final Uid UID = Uid.create(ID, LcmPrecomputedCustomerDataColumnCodeType.class);
  }

  public static class LcmPrecomputedSumEndOfOnlineCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990907L;
    public static final Uid UID = Uid.create(ID, LcmPrecomputedCustomerDataColumnCodeType.class);
  }

  /**
   * A new code needs an unused ID and its own UID built the same way, from its ID and this type's
   * class.
   */
  public static class LcmPrecomputedSumEndOfPrintCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990908L;
    public static final Uid UID = Uid.create(ID, LcmPrecomputedCustomerDataColumnCodeType.class);
  }
}
