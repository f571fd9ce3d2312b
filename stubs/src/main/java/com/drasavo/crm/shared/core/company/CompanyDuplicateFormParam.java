// Stand-in for the host platform's CompanyDuplicateFormParam: the name a possible duplicate company is searched by.
package com.drasavo.crm.shared.core.company;

import java.io.Serializable;

public class CompanyDuplicateFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private String m_name;

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }
}
