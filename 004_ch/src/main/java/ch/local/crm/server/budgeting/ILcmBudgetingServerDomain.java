/*
 * Server-side budgeting domain marker that joins IServerDomain with the shared ILcmBudgetingDomain
 * and adds no members.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.shared.budgeting.ILcmBudgetingDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmBudgetingServerDomain extends IServerDomain, ILcmBudgetingDomain {

}
