/*
 * Reports whether any semaphore row exists for an entity key, and forwards acquire and release to
 * the base semaphore service. The lock check reads the BSI_SEMAPHORE table directly and keeps no
 * state, so it can be called at any time. Tokens from acquire are meant to be handed back through
 * release.
 */
package ch.local.crm.server.live.correction;

import ch.local.crm.shared.core.csvimport.LcmMasterIdentificationKey;
import ch.local.crm.shared.live.correction.ILcmEntitySemaphoreService;

import com.drasavo.crm.server.core.common.semaphore.SemaphoreBaseService;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.annotations.Replace;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.BooleanHolder;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
@Replace
public class LcmEntitySemaphoreService extends AbstractService implements ILcmEntitySemaphoreService {

	@Override
	public boolean isEntityLocked(LcmMasterIdentificationKey masterIdentificationKey) throws ProcessingException{
		BooleanHolder result = new BooleanHolder();
		// Yields 1 if at least one BSI_SEMAPHORE row has ITEM_KEY0_NR equal to the unwrapped key
		// and 0 otherwise. MAX over no rows is NULL, and NVL turns that into 0, so the query
		// always returns one value, bound into the holder.
		SQL.selectInto("" +
				"SELECT " +
				"	NVL(MAX(1), 0) " +
				"FROM " +
				"	BSI_SEMAPHORE S " +
				"WHERE " +
				"	S.ITEM_KEY0_NR = :masterIdentificationNr " +
				"INTO " +
				"	:result ",
				new NVPair("masterIdentificationNr",masterIdentificationKey.unwrap()),
				new NVPair("result",result));
		// If the holder was left without a value, nvl gives false, so the key counts as unlocked.
		return BooleanUtility.nvl(result.getValue());
	}
	
	@Override
	public SemaphoreToken acquire(IDomainRootKey itemKey) throws ProcessingException {
    	// Looks up the base implementation by its concrete class on every call and keeps no
    	// reference between calls.
    	return SERVICES.getService(SemaphoreBaseService.class).acquire(itemKey);		
	}

	@Override
	public void release(SemaphoreToken[] semaphores) throws ProcessingException {
		SERVICES.getService(SemaphoreBaseService.class).release(semaphores);
	}

}
