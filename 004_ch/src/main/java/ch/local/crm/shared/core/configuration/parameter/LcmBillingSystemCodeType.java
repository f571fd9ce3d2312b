/*
 * Code type of two billing systems. Each code is a nested class with its own ID and a Uid built
 * from that ID and this type class, and LcmBillingSystemParameter takes the Abacus Uid as its
 * default.
 */
package ch.local.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The billing systems receipts and invoices can come from.
 */
public class LcmBillingSystemCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 990800L;

  public static class AbacusCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990801L;
    /**
     * Built from the code ID together with the code type class, not the nested code class;
     * SambaCode follows the same pattern.
     */
    public static final Uid UID = Uid.create(ID, LcmBillingSystemCodeType.class);
  }

  public static class SambaCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 990802L;
    public static final Uid UID = Uid.create(ID, LcmBillingSystemCodeType.class);
  }
}
