/*
 * Service contract for loading an offer bean for one directory entry, with names given in a chosen
 * language.
 */
package ch.local.crm.server.interfaces.restsilosub2;

import ch.local.crm.server.sl.LcmOfferBean;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmRestSiloSub2BaseService extends IService

{
  LcmOfferBean loadSlChanges(String entryId, String languageCode) throws ProcessingException;
}
