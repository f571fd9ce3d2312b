// Stand-in for the host platform's AttributeDefinition: how a configured attribute is defined (its code, its column name and its field type).
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;

import java.io.Serializable;
import java.math.BigDecimal;

import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class AttributeDefinition implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Uid m_attributeUid;
  private final String m_sqlAttributeName;
  private final Uid m_fieldTypeUid;
  private final IAttributeMappingDefinition m_attributeMappingDefinition;
  private Long m_valueLongMin;
  private Long m_valueLongMax;
  private BigDecimal m_valueDecimalMin;
  private BigDecimal m_valueDecimalMax;
  private Integer m_valueStringLengthMax;
  private LookupCall m_lookupCall;
  private String m_label;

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
  /**
   * The attribute code type the attribute belongs to (from its uid's code type), null if it is no
   * attribute code type.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public IAttributeCodeType getCodeType() {
    Class c = m_attributeUid != null ? m_attributeUid.getCodeTypeClass() : null;
    return c != null && IAttributeCodeType.class.isAssignableFrom(c) ? (IAttributeCodeType) org.eclipse.scout.rt.shared.services.common.code.CODES.getCodeType(c) : null;
  }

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

  /** The bounds of a number value (null: none). */
  public Long getValueLongMin() {
    return m_valueLongMin;
  }

  public void setValueLongMin(Long valueLongMin) {
    m_valueLongMin = valueLongMin;
  }

  public Long getValueLongMax() {
    return m_valueLongMax;
  }

  public void setValueLongMax(Long valueLongMax) {
    m_valueLongMax = valueLongMax;
  }

  public BigDecimal getValueDecimalMin() {
    return m_valueDecimalMin;
  }

  public void setValueDecimalMin(BigDecimal valueDecimalMin) {
    m_valueDecimalMin = valueDecimalMin;
  }

  public BigDecimal getValueDecimalMax() {
    return m_valueDecimalMax;
  }

  public void setValueDecimalMax(BigDecimal valueDecimalMax) {
    m_valueDecimalMax = valueDecimalMax;
  }

  /** The maximum length of a text value (null: no limit). */
  public Integer getValueStringLengthMax() {
    return m_valueStringLengthMax;
  }

  public void setValueStringLengthMax(Integer valueStringLengthMax) {
    m_valueStringLengthMax = valueStringLengthMax;
  }

  /** The lookup of a smart field or listbox attribute, null otherwise. */
  public LookupCall getLookupCall() {
    return m_lookupCall;
  }

  public void setLookupCall(LookupCall lookupCall) {
    m_lookupCall = lookupCall;
  }

  /** The label of the attribute. */
  public String getLabel() {
    return m_label;
  }

  public void setLabel(String label) {
    m_label = label;
  }
}
