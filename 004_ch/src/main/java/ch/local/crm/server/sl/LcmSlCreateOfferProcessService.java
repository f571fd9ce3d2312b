/*
 * Passes each of its three calls unchanged to the registered ILcmSlCreateOfferBaseService. It
 * keeps no logic or state of its own and lets every VetoException reach the caller as thrown.
 */
package ch.local.crm.server.sl;

import ch.local.crm.shared.lbc.LcmOfferKey;
import ch.local.crm.shared.sl.ILcmSlCreateOfferProcessService;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmSlCreateOfferProcessService extends AbstractService implements ILcmSlCreateOfferProcessService {

	@Override
	public LcmOfferKey loadChangesAndCreateOffer(String entryId, CompanyKey companyKey, CaseKey caseKey) throws VetoException {

		// The base service is looked up again on every call, so whichever implementation is
		// registered at that moment handles it.
		return SERVICES.getService(ILcmSlCreateOfferBaseService.class).loadChangesAndCreateOffer(entryId, companyKey, caseKey);
	}

	@Override
	public void createAndSendOfferDocuments(LcmOfferKey offerKey) throws VetoException {
		SERVICES.getService(ILcmSlCreateOfferBaseService.class).createAndSendOfferDocuments(offerKey);

	}

	@Override
	public void createAndSendServiceOverviewDocuments(LcmOfferKey offerKey) throws VetoException {
		SERVICES.getService(ILcmSlCreateOfferBaseService.class).createAndSendServiceOverviewDocuments(offerKey);
	}

}
