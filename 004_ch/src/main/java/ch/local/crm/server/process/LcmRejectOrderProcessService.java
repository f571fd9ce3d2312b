/*
 * Exposes the reject order operations as a service. Each call, whether the previous-user lookup,
 * rejecting or loading, passes its argument unchanged to the registered
 * ILcmRejectOrderBaseService, and that service's result is returned as is.
 */
package ch.local.crm.server.process;

import ch.local.crm.shared.process.ILcmRejectOrderProcessService;
import ch.local.crm.shared.process.LcmRejectOrderFormData;

import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmRejectOrderProcessService extends AbstractService implements ILcmRejectOrderProcessService {

	@Override
	public UserKey getPreviousUserKey(CaseStepKey currentStepKey) throws ProcessingException {
		return SERVICES.getService(ILcmRejectOrderBaseService.class).getPreviousUserKey(currentStepKey);
	}

	@Override
	public LcmRejectOrderFormData rejectOrder(LcmRejectOrderFormData formData) throws ProcessingException {
		return SERVICES.getService(ILcmRejectOrderBaseService.class).rejectOrder(formData);
	}

	@Override
	public LcmRejectOrderFormData load(LcmRejectOrderFormData formData) throws ProcessingException {
		return SERVICES.getService(ILcmRejectOrderBaseService.class).load(formData);
	}

}
