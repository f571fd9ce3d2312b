// Stand-in for the host platform's ProcessDefinitionCacheBean: the cached definition of one process (its uid and name).
package com.drasavo.crm.shared.core.process.cache;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ProcessDefinitionCacheBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_processUid;
  private String m_name;

  public Uid getProcessUid() {
    return m_processUid;
  }

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }
}
