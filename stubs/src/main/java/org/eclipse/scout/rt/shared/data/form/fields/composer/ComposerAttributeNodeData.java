// Stand-in for the framework's ComposerAttributeNodeData: one attribute condition of a composer (search) tree: attribute id, operator, values, aggregation.
package org.eclipse.scout.rt.shared.data.form.fields.composer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComposerAttributeNodeData implements Serializable, Cloneable {
  private static final long serialVersionUID = 1L;

  private String m_attributeExternalId;
  private int m_operator;
  private Integer m_aggregationType;
  private Object[] m_values;
  private String[] m_texts;
  private boolean m_negative;
  private List<ComposerAttributeNodeData> m_childNodes = new ArrayList<ComposerAttributeNodeData>();

  public String getAttributeExternalId() {
    return m_attributeExternalId;
  }

  public void setAttributeExternalId(String attributeExternalId) {
    m_attributeExternalId = attributeExternalId;
  }

  public int getOperator() {
    return m_operator;
  }

  public void setOperator(int operator) {
    m_operator = operator;
  }

  /**
   * @return the aggregation of the attribute's values, null for none
   */
  public Integer getAggregationType() {
    return m_aggregationType;
  }

  public void setAggregationType(Integer aggregationType) {
    m_aggregationType = aggregationType;
  }

  public Object[] getValues() {
    return m_values;
  }

  public void setValues(Object[] values) {
    m_values = values;
  }

  public String[] getTexts() {
    return m_texts;
  }

  public void setTexts(String[] texts) {
    m_texts = texts;
  }

  public boolean isNegative() {
    return m_negative;
  }

  public void setNegative(boolean negative) {
    m_negative = negative;
  }

  public List<ComposerAttributeNodeData> getChildNodes() {
    return m_childNodes;
  }

  /**
   * A copy whose values, texts and child list can be changed without touching this node.
   */
  @Override
  public ComposerAttributeNodeData clone() {
    try {
      ComposerAttributeNodeData c = (ComposerAttributeNodeData) super.clone();
      c.m_values = m_values != null ? m_values.clone() : null;
      c.m_texts = m_texts != null ? m_texts.clone() : null;
      c.m_childNodes = new ArrayList<ComposerAttributeNodeData>(m_childNodes);
      return c;
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
