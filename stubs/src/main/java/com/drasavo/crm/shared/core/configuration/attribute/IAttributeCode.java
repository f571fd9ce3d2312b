// Stand-in for the host platform's IAttributeCode: a code of an attribute code type, with the definition of its attribute.
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

public interface IAttributeCode extends ICoreCode {

  AttributeDefinition getAttributeDefinition();
}
