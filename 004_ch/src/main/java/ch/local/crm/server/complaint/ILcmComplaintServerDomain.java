package ch.local.crm.server.complaint;

import ch.local.crm.shared.complaint.ILcmComplaintDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

/**
 * Joins the shared complaint domain with the server domain and adds no members.
 */
public interface ILcmComplaintServerDomain extends ILcmComplaintDomain, IServerDomain {

}
