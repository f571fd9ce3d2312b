/*
 * Interface for the per-listing store steps. LcmListingAdStarProcessService and
 * LcmListingListTypeProcessService call the two IfChanged methods once for each listing they load.
 * Any VetoException thrown here is collected as an error for that listing and does not end the
 * batch.
 */
package ch.local.crm.server.listing;

import ch.local.crm.server.persistence.orm.BsiXListing;
import ch.local.crm.shared.listing.LcmSimpleListingFormData;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * <p>Server service interface for simple listing processing: <br>
 * - modify list type<br>
 * - modify ad ban type</p>
 * 
 */
public interface ILcmSimpleListingBaseService extends IServerService {

  void storeListTypeIfChanged(Uid newListType, BsiXListing lcmListing) throws ProcessingException;

  void storeAdStarIfChanged(Uid newAdBanType, BsiXListing lcmListing) throws ProcessingException;

  void store(LcmSimpleListingFormData formData, BsiXListing lcmListing) throws ProcessingException;

}
