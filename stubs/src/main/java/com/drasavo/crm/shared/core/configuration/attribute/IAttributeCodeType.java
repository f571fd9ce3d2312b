// Stand-in for the host platform's attribute code type: the user-defined attributes an item type may carry (each a code).
package com.drasavo.crm.shared.core.configuration.attribute;

import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public interface IAttributeCodeType extends ICodeType<Uid> {

  /**
   * The domain (e.g. person or company) whose items carry the attributes; null when the code type
   * names none.
   */
  default IDomainKeyDescriptor getDomainKeyDescriptor() {
    return null;
  }
}
