// Stand-in for the host platform's TaskKey: the key of a task (type id 990220).
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

/**
 * Key of a task: wraps its number.
 */
public class TaskKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final TaskKeyDescriptor DESCRIPTOR = TaskKeyDescriptor.INSTANCE;

  protected TaskKey(Long id) {
    super(id);
  }

  public static TaskKey create(long id) {
    return new TaskKey(id);
  }

  public static TaskKey create(Long id) {
    return id != null ? new TaskKey(id) : null;
  }
}
