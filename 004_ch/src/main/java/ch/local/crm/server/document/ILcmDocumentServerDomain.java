/*
 * Joins the shared document domain with the server-domain contract and adds no members.
 */
package ch.local.crm.server.document;

import ch.local.crm.shared.document.ILcmDocumentDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmDocumentServerDomain extends ILcmDocumentDomain, IServerDomain {

}
