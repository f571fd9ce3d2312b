package ch.local.crm.server.sl;

import ch.local.crm.shared.lbc.LcmOfferKey;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.service.IService;

/**
 * Server-side contract for the offer workflow. Every failure reaches the caller as a VetoException
 * whose message is a translated text, so the client can show it directly.
 */
public interface ILcmSlCreateOfferBaseService extends IService {

	/**
	 * Loads changes from the SILO-Sub2 backend and creates the contract/offer
	 * with the given data.
	 * 
	 * @param entryId
	 *            the id of the SILO-Sub2 entry.
	 * @param companyKey
	 *            the key of the company to whom the offer should be made.
	 * @param caseKey
	 *            the key of the case that is associated with the offer.
	 * @return The key of the created offer.
	 * @throws VetoException
	 *             if something goes wrong.
	 */
	LcmOfferKey loadChangesAndCreateOffer(String entryId, CompanyKey companyKey, CaseKey caseKey) throws VetoException;

	/**
	 * Creates and sends the offer document and save it in the documents
	 * 
	 * @param offerKey
	 *            the key of the offer and contract
	 * @throws VetoException
	 */
	void createAndSendOfferDocuments(LcmOfferKey offerKey) throws VetoException;
	
	/**
	 * Creates and sends the service overview document. Saves it in the
	 * dokumentendablage.
	 * 
	 * @param offerKey
	 *            the key of the offer and contract
	 * @throws VetoException
	 */
	void createAndSendServiceOverviewDocuments(LcmOfferKey offerKey) throws VetoException;
}
