/*
 * Contract for fetching pending offers or service overviews and processing each; the string
 * optionally names an order to verify afterward.
 */
package ch.local.crm.server.novis;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmFetchLbcDataBaseService extends IService {

  void fetchAndProcessOffers(String clientProcessOfferMessageId) throws ProcessingException;

  void fetchAndProcessServiceOverviews(String clientProcessServiceOverviewMessageId) throws ProcessingException;

}
