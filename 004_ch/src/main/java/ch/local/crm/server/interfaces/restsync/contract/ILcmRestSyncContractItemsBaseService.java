/*
 * Turns contract sync items into one ContractsItem holding a ContractItem per item; a missing
 * contract or product fails the whole call.
 */
package ch.local.crm.server.interfaces.restsync.contract;

import ch.local.crm.server.interfaces.restsync.LcmContractSyncItem;

import com.drasavo.crm.server.core.IServerService;

import java.util.Collection;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmRestSyncContractItemsBaseService extends IServerService {

  ContractsItem loadContractsItem(Collection<LcmContractSyncItem> syncItems) throws ProcessingException;

}
