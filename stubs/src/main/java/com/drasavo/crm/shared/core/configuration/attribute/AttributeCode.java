// Stand-in for the host platform's AttributeCode: a code of an attribute code type as the code export sees it (its uid, its parent code and the definition of its attribute).
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

public class AttributeCode implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Uid m_id;
  private final AttributeCode m_parentCode;
  private final AttributeDefinition m_attributeDefinition;

  public AttributeCode(Uid id, AttributeCode parentCode, AttributeDefinition attributeDefinition) {
    m_id = id;
    m_parentCode = parentCode;
    m_attributeDefinition = attributeDefinition;
  }

  public Object getId() {
    return m_id;
  }

  /** The parent code, null for a top-level code. */
  public AttributeCode getParentCode() {
    return m_parentCode;
  }

  public AttributeDefinition getAttributeDefinition() {
    return m_attributeDefinition;
  }
}
