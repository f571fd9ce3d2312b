// Stand-in for the host platform's VariableDescriptorNode: a placeholder (name and display text) with child placeholders.
package com.drasavo.crm.shared.core.report.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VariableDescriptorNode implements IVariableDescriptorNode, Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_name;
  private final String m_text;
  private final List<IVariableDescriptorNode> m_childNodes = new ArrayList<IVariableDescriptorNode>();

  public VariableDescriptorNode(String name, String text) {
    m_name = name;
    m_text = text;
  }

  @Override
  public String getName() {
    return m_name;
  }

  @Override
  public String getText() {
    return m_text;
  }

  @Override
  public List<IVariableDescriptorNode> getChildNodes() {
    return m_childNodes;
  }
}
