// Stand-in for the host platform's ProcessDefinitionCache: the process definitions known to this node, by process uid.
package com.drasavo.crm.shared.core.process.cache;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProcessDefinitionCache {

  private static final ProcessDefinitionCache INSTANCE = new ProcessDefinitionCache();

  private final Map<Uid, ProcessDefinitionCacheBean> m_beans = new ConcurrentHashMap<Uid, ProcessDefinitionCacheBean>();

  private ProcessDefinitionCache() {
  }

  public static ProcessDefinitionCache get() {
    return INSTANCE;
  }

  /**
   * The cached definition of the process, null if it is not cached.
   */
  public ProcessDefinitionCacheBean getProcessDefinitionCacheBean(Uid processUid) {
    return processUid != null ? m_beans.get(processUid) : null;
  }

  public void put(ProcessDefinitionCacheBean bean) {
    m_beans.put(bean.getProcessUid(), bean);
  }

  public void clear() {
    m_beans.clear();
  }
}
