package ch.local.crm.shared.precomputedcustomerdata;

import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;

/**
 * The attributes under which precomputed customer data values are kept (column type Uid_131840).
 */
public class LcmPrecomputedCustomerDataAttributeCodeType extends AbstractCoreCodeType implements IAttributeCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The same number appears as the column type Uid_131840 in the class comment. Change both
   * together.
   */
  public static final Long ID = 131840L;
}
