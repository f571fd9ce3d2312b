/*
 * Creates and loads city forms and applies batch changes to cities: distribution area, location
 * size and CSC open date.
 */
package ch.local.crm.shared.address;

import ch.local.crm.shared.directory.LcmSetLocationSizeFormData;
import com.drasavo.crm.shared.core.address.CityFormParam;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmCityProcessService.
 */
public interface ILcmCityProcessService extends IService {

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(CityFormParam param) throws ProcessingException;

  void assignDistributionAreaToCities(LcmAssignDistributionAreaFormData formData) throws ProcessingException;

  /**
   * Returns form data of the same type it takes.
   */
  LcmSetLocationSizeFormData setLocationSize(LcmSetLocationSizeFormData formData) throws ProcessingException;

  LcmSetCscOpenDateFormData setCscOpenDate(LcmSetCscOpenDateFormData formData) throws ProcessingException;

  /**
   * This is the only method here that declares no ProcessingException.
   */
  Uid getStructureSalesUid(CityKey cityKey);
}
