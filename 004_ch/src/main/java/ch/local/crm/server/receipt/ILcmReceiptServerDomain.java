/*
 * Marker type that joins the server domain contract with the shared receipt domain and adds no
 * members.
 */
package ch.local.crm.server.receipt;

import ch.local.crm.shared.receipt.ILcmReceiptDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

public interface ILcmReceiptServerDomain extends IServerDomain, ILcmReceiptDomain {

}
