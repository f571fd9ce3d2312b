package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;

/**
 * The user-defined attributes a complaint can carry (kept in the code table).
 */
public class LcmComplaintAttributeCodeType extends AbstractCoreCodeType implements IAttributeCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Only the type id is fixed here; the attribute codes themselves come from the code table.
   */
  public static final Long ID = 120233L;
}
