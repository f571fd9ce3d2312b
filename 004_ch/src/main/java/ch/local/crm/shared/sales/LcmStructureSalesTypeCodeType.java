/*
 * Code type that defines a single code, FieldSalesCode. Both the type and the code expose a Long
 * ID. The code also exposes a Uid that Uid.create builds from the code's ID and this type's class.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The kinds of sales structure nodes.
 */
public class LcmStructureSalesTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 131697L;

  public static class FieldSalesCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 131698L;
    /**
     * Built once when FieldSalesCode is initialised; it pairs this code's ID with the outer type
     * class, not with the code class.
     */
    public static final Uid UID = Uid.create(ID, LcmStructureSalesTypeCodeType.class);
  }
}
