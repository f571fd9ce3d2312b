/*
 * Contract for fetching and processing offers and service overviews, each call taking a message id
 * string, plus one call that schedules the offer fetch job.
 */
package ch.local.crm.shared.novis;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmFetchLbcDataProcessService extends IService {

  void fetchAndProcessOffers(String clientProcessOfferMessageId) throws ProcessingException;

  void fetchAndProcessServiceOverviews(String clientProcessServiceOverviewMessageId) throws ProcessingException;

  void scheduleFetchAndProcessOffersJob() throws ProcessingException;
}
