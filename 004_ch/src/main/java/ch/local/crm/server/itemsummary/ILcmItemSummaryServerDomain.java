/*
 * Combines the shared item summary domain contract and the server domain contract into one
 * server-side type.
 */
package ch.local.crm.server.itemsummary;

import ch.local.crm.shared.itemsummary.ILcmItemSummaryDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmItemSummaryServerDomain extends ILcmItemSummaryDomain, IServerDomain {

}
