// Stand-in for the host platform's attribute code type: the user-defined attributes an item type may carry (each a code).
package com.drasavo.crm.shared.core.configuration.attribute;

import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface IAttributeCodeType extends ICodeType<Uid> {
}
