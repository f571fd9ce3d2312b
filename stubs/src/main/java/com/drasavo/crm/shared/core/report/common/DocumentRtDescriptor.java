// Stand-in for the host platform's DocumentRtDescriptor: the variables a template uses, by kind (for loading their values per recipient).
package com.drasavo.crm.shared.core.report.common;

import java.io.Serializable;
import java.util.Collection;

public class DocumentRtDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Collection<String> m_contributedVariables;
  private final Collection<String> m_customVariables;

  public DocumentRtDescriptor(Collection<String> contributedVariables, Collection<String> customVariables) {
    m_contributedVariables = contributedVariables;
    m_customVariables = customVariables;
  }

  public Collection<String> getContributedVariables() {
    return m_contributedVariables;
  }

  public Collection<String> getCustomVariables() {
    return m_customVariables;
  }
}
