// Stand-in for the host platform's AttributeDefinition: how a configured attribute is defined (its code, its column name and its field type).
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;

import java.io.Serializable;

public class AttributeDefinition implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Uid m_attributeUid;
  private final String m_sqlAttributeName;
  private final Uid m_fieldTypeUid;
  private final IAttributeMappingDefinition m_attributeMappingDefinition;

  public AttributeDefinition(Uid attributeUid, String sqlAttributeName, Uid fieldTypeUid, IAttributeMappingDefinition attributeMappingDefinition) {
    m_attributeUid = attributeUid;
    m_sqlAttributeName = sqlAttributeName;
    m_fieldTypeUid = fieldTypeUid;
    m_attributeMappingDefinition = attributeMappingDefinition;
  }

  public Uid getAttributeUid() {
    return m_attributeUid;
  }

  /** The column that keeps the attribute's value. */
  public String getSqlAttributeName() {
    return m_sqlAttributeName;
  }

  /** A code of {@link AttributeFieldTypeCodeType}. */
  public Uid getFieldTypeUid() {
    return m_fieldTypeUid;
  }

  /** What the attribute's values refer to (items of a key type or codes of a code type), null if nothing. */
  public IAttributeMappingDefinition getAttributeMappingDefinition() {
    return m_attributeMappingDefinition;
  }
}
