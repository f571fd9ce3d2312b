/*
 * Server service contract that turns changed customer sync items into CustomerItem records for the
 * REST sync and maps an external join key to its ExtCustomerRefItem.
 */
package ch.local.crm.server.interfaces.restsync.customer;

import ch.local.crm.server.interfaces.restsync.LcmCustomerSyncItem;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.server.core.IServerService;

import java.util.Collection;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmRestSyncCustomerItemsBaseService extends IServerService {

	List<CustomerItem> loadCustomerItems(Collection<LcmCustomerSyncItem> changedCustomerList) throws ProcessingException;

	ExtCustomerRefItem getExtCustomerRefItem(ILcmExtJoinKey extJoinKey) throws ProcessingException;
}
