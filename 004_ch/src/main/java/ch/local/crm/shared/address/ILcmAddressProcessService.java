/*
 * Extends the platform address process service with project operations on cities, streets, house
 * numbers and address choices. Only loadPostalAddressChooseForm declares the checked
 * ProcessingException; the others declare none. Form operations exchange the generic
 * AbstractFormData, so callers must cast to the concrete form data they expect.
 */
package ch.local.crm.shared.address;

import ch.local.crm.shared.common.validation.IValidationError;

import com.drasavo.crm.shared.core.address.AbstractAddressTableData;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.IAddressProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import java.util.Collection;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Service interface of LcmAddressProcessService.
 */
public interface ILcmAddressProcessService extends IAddressProcessService {

  LcmCityLookupRow createCityLookupRow(CityKey cityKey);

  Collection<IValidationError> validate(AbstractAddressTableData oldTable, AbstractAddressTableData newTable);

  /**
   * This is the same LookupRow type as the imported one, written out in full.
   */
  org.eclipse.scout.rt.shared.services.lookup.LookupRow[] getStreetLookupRows(String onrpNo, String searchTextLookup);

  LookupRow[] getHousenumberLookupRows(String streetNo, String searchTextLookup);

  Uid getZipCodeTypeUid(CityKey cityKey);

  String testGetStreets();

  Uid[] getAddressUsageUidsFromDsmpAndSamba();

  long getQuantityForCity(CityKey cityKey);

  /**
   * The owner key is typed loosely as IDomainRootKey so that both a company and a person can be
   * passed.
   */
  AbstractFormData loadPostalAddressChooseForm(IDomainRootKey companyOrPersonKey, LcmAddressChooseFormParam.AddressTypeEnum addressType) throws ProcessingException;

  boolean hasAddresses(CityKey cityKey);

  AbstractFormData createStreet(AbstractFormData formData);

  /**
   * Sets the same active flag on every given street key.
   */
  void setStreetActive(boolean active, LcmStreetKey[] streetKeys);
}
