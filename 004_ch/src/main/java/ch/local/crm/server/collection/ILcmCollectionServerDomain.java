/*
 * Marker interface that joins the server domain contract with the LCM collection domain contract.
 */
package ch.local.crm.server.collection;

import ch.local.crm.shared.collection.ILcmCollectionDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmCollectionServerDomain extends IServerDomain, ILcmCollectionDomain {

}
