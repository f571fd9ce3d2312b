/*
 * Extends the core city service with a lookup that returns a CityKey for an ONRP number, and two
 * updates that take and return form data for a location size and a CSC open date.
 */
package ch.local.crm.server.address;

import ch.local.crm.shared.address.LcmSetCscOpenDateFormData;
import ch.local.crm.shared.directory.LcmSetLocationSizeFormData;

import com.drasavo.crm.server.core.address.ICityBaseService;
import com.drasavo.crm.shared.core.address.CityKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmCityBaseService extends ICityBaseService {

  CityKey findByOnrpNo(String onrpNo) throws ProcessingException;

  LcmSetLocationSizeFormData setLocationSize(LcmSetLocationSizeFormData formData);

  LcmSetCscOpenDateFormData setCscOpenDate(LcmSetCscOpenDateFormData formData);

}
