/*
 * Combines the server-side action domain and the shared Lcm action domain into one interface.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.shared.marketing.action.ILcmActionDomain;

import com.drasavo.crm.server.core.marketing.action.IActionServerDomain;

public interface ILcmActionServerDomain
    extends IActionServerDomain, ILcmActionDomain {

}
