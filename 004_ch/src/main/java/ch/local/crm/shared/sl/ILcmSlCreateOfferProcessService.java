/*
 * Offer process contract. loadChangesAndCreateOffer takes an entry id, a company and a case and
 * returns the LcmOfferKey that the two document methods need, so it has to run first. All three
 * methods signal a refusal with VetoException.
 */
package ch.local.crm.shared.sl;

import ch.local.crm.shared.lbc.LcmOfferKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.service.IService;

public interface ILcmSlCreateOfferProcessService extends IService {

  LcmOfferKey loadChangesAndCreateOffer(String entryId, CompanyKey companyKey, CaseKey caseKey) throws VetoException;

  void createAndSendOfferDocuments(LcmOfferKey offerKey) throws VetoException;

  void createAndSendServiceOverviewDocuments(LcmOfferKey offerKey) throws VetoException;
}
