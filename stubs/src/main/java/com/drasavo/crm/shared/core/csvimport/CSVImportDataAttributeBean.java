// Stand-in for the host platform's CSVImportDataAttributeBean: an additional column of a CSV import line that holds an attribute (its slot, the attribute, the value read and the key it maps to).
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.io.Serializable;

public class CSVImportDataAttributeBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private int m_id;
  private AttributeDefinition m_attributeDefinition;
  private String m_value;
  private IDomainKey m_valueSmart;

  public int getId() {
    return m_id;
  }

  public void setId(int id) {
    m_id = id;
  }

  public AttributeDefinition getAttributeDefinition() {
    return m_attributeDefinition;
  }

  public void setAttributeDefinition(AttributeDefinition attributeDefinition) {
    m_attributeDefinition = attributeDefinition;
  }

  public String getValue() {
    return m_value;
  }

  public void setValue(String value) {
    m_value = value;
  }

  public IDomainKey getValueSmart() {
    return m_valueSmart;
  }

  public void setValueSmart(IDomainKey valueSmart) {
    m_valueSmart = valueSmart;
  }
}
