/*
 * Combines the core server task domain contract with the shared ILcmTaskDomain contract.
 */
package ch.local.crm.server.task;

import ch.local.crm.shared.task.ILcmTaskDomain;

import com.drasavo.crm.server.core.task.ITaskServerDomain;

public interface ILcmTaskServerDomain extends ITaskServerDomain, ILcmTaskDomain {

}
