package ch.local.crm.server.interfaces.samba.offerapi;

import ch.local.crm.server.sl.LcmOfferBean;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Contract of the single operation: builds the offer payload from the bean, sends it and yields
 * the "Id" the service returns.
 */
public interface ILcmRestOfferApiBaseService extends IService {

  /**
   * create Contract elements
   *  
   * @return the id returned by the offer service, or -1 if the response has none
   * @throws ProcessingException
   */
  int createOrUpdateContract(LcmOfferBean bean) throws ProcessingException ;

};
