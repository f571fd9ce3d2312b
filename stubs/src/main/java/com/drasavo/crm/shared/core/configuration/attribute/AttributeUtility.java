// Stand-in for the host platform's AttributeUtility: finds the attribute code of a uid.
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.services.common.code.CODES;

public final class AttributeUtility {

  private AttributeUtility() {
  }

  /**
   * The attribute code of the uid (a code of an attribute code type), null if the uid is none.
   */
  public static IAttributeCode getAttributeCode(Uid uid) {
    if (uid == null || uid.getCodeTypeClass() == null || !IAttributeCodeType.class.isAssignableFrom(uid.getCodeTypeClass())) {
      return null;
    }
    ICoreCode code = (ICoreCode) CODES.getCodeType(uid.getCodeTypeClass()).getCode(uid);
    return code instanceof IAttributeCode ? (IAttributeCode) code : null;
  }
}
