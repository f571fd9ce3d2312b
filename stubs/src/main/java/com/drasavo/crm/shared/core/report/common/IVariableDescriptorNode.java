// Stand-in for the host platform's IVariableDescriptorNode: a node of the tree of placeholders a template may use (name, text, children).
package com.drasavo.crm.shared.core.report.common;

import java.util.List;

public interface IVariableDescriptorNode {

  String getName();

  String getText();

  List<IVariableDescriptorNode> getChildNodes();
}
