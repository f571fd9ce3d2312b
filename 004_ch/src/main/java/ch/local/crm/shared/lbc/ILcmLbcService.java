/*
 * Declares four server calls on offers and contracts, and each may throw ProcessingException.
 * createServiceOverview and createOfferDocument return an LcmLbcStatus, while the other two return
 * nothing.
 */
package ch.local.crm.shared.lbc;

import ch.local.crm.shared.lbc.LcmLbcStatus;
import ch.local.crm.shared.lbc.LcmOfferKey;
import ch.local.crm.shared.lbc.LcmServiceOverviewKey;
import ch.local.crm.shared.webservice.LcmWebserviceQueueKey;
import java.util.Date;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmLbcService extends IService {

  LcmLbcStatus createServiceOverview(LcmServiceOverviewKey serviceOverviewKey) throws ProcessingException;

  LcmLbcStatus createOfferDocument(LcmOfferKey offerKey) throws ProcessingException;

  void createSambaContractFromOffer(LcmOfferKey offerKey, Date conclusionDate, LcmWebserviceQueueKey queueKey) throws ProcessingException;

  /**
   * The only call here that identifies its target by a plain String contract number rather than a
   * key type.
   */
  void terminateContractDsmp(String contractNo) throws ProcessingException;
}
