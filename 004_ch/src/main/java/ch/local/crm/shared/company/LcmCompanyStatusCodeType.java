/*
 * Declares the code type for a company's customer status, with four codes. Each code has a fixed
 * numeric id and a Uid built from that id and this code type class. Lookups and stored values
 * depend on these ids, so changing one detaches existing data from its code.
 */
package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The status of a customer as its contracts give it: active, churning, churning online, or no
 * customer.
 */
public class LcmCompanyStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Id of the code type itself, separate from the range used by its codes.
   */
  public static final Long ID = 135408L;

  public static class ActiveCustomerCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995001L;
    /**
     * Created once when the nested class loads; status values are compared against these Uids.
     */
    public static final Uid UID = Uid.create(ID, LcmCompanyStatusCodeType.class);
  }

  public static class ChurningCustomerCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995002L;
    public static final Uid UID = Uid.create(ID, LcmCompanyStatusCodeType.class);
  }

  public static class ChurningOnlineCustomerCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995003L;
    public static final Uid UID = Uid.create(ID, LcmCompanyStatusCodeType.class);
  }

  public static class NoCustomerCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995004L;
    public static final Uid UID = Uid.create(ID, LcmCompanyStatusCodeType.class);
  }
}
