// Stand-in for the host platform's TaskKeyDescriptor: the descriptor of TaskKey.
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

/**
 * Descriptor of {@link TaskKey} (type id 990220).
 */
public final class TaskKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final TaskKeyDescriptor INSTANCE = new TaskKeyDescriptor();

  private TaskKeyDescriptor() {
    super(990220L, TaskKey.class);
  }
}
