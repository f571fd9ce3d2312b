/*
 * Joins the server domain and the shared lead domain contracts into one type.
 */
package ch.local.crm.server.lead;

import ch.local.crm.shared.lead.ILcmLeadDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

@SuppressWarnings("rawtypes")
public interface ILcmLeadServerDomain extends IServerDomain, ILcmLeadDomain {
}
