package ch.local.crm.shared.task;

import com.drasavo.crm.shared.core.task.ITaskDomain;

/**
 * Shared side of the local task domain.
 */
public interface ILcmTaskDomain extends ITaskDomain {
}
