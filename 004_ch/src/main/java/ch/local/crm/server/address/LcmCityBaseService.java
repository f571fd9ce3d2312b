/*
 * Maps the extra city fields between entity bean and form data, and runs two bulk updates and one
 * key lookup on the city table. Both mapping overrides call the superclass first and handle the
 * extra fields only when the bean is a BsiXCity and the form data an LcmCityFormData. Reading
 * copies many more fields than writing: only distribution area, location size and the two open
 * dates are written back. The update and lookup methods create their own binds, register values
 * that become query parameters, and apply them to a SQL92 query built with QL.
 */
package ch.local.crm.server.address;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCity;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.shared.address.LcmCityFormData;
import ch.local.crm.shared.address.LcmSetCscOpenDateFormData;
import ch.local.crm.shared.directory.LcmSetLocationSizeFormData;

import com.drasavo.crm.server.core.address.BsiCity;
import com.drasavo.crm.server.core.address.CityBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityFormData;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

@Priority(2000)
public class LcmCityBaseService extends CityBaseService implements ILcmCityBaseService {

  @Override
  protected void fromEntityBeanToFormData(BsiCity bean, CityFormData formData) {
    super.fromEntityBeanToFormData(bean, formData);

    if ((bean instanceof BsiXCity) && formData instanceof LcmCityFormData) {
      LcmCityFormData lcmCityFormData = (LcmCityFormData) formData;
      BsiXCity city = (BsiXCity) bean;

      // Loads the municipality by the city's municipality key; when that yields null, the
      // municipality number and name keep whatever values the superclass mapping left.
      BsiXMunicipality municipality = JPA.get(BsiXMunicipality.class, city.getLcmMunicipalityKey());
      if (municipality != null) {
        lcmCityFormData.getMunicipalityNr().setValue(municipality.getBfsMunicipalityNo());
        lcmCityFormData.getMunicipality().setValue(municipality.getName());
      }
      lcmCityFormData.getLocationSize().setValue(city.getLocationSizeUid());
      lcmCityFormData.getZipCode6().setValue(city.getZipCode6());
      lcmCityFormData.getStructureSales().setValue(city.getStructureSalesUid());
      lcmCityFormData.getDirectory().setValue(city.getDirectoryUid());
      lcmCityFormData.getActiveCheckBox().setValue(city.isActive());
      lcmCityFormData.getZipTypeCode().setValue(city.getZipCodeTypeUid());
      lcmCityFormData.getDistributionArea().setValue(city.getDistributionAreaUid());
      lcmCityFormData.getDirectoryLocation().setValue(city.getDirectoryLocationUid());
      lcmCityFormData.getCscOpenFrom().setValue(city.getEvtCscOpenFrom());
      lcmCityFormData.getCscOpenTo().setValue(city.getEvtCscOpenTo());
      // The ONRP number is set on the form data object itself rather than through a field holder
      // like the other values.
      lcmCityFormData.setOnrpNo(city.getOnrpNo());
    }
  }

  @Override
  protected void fromFormDataToEntityBean(CityFormData formData, BsiCity bean) {
    super.fromFormDataToEntityBean(formData, bean);

    // Zip code 6, directory, active state, zip type, structure sales and directory location are
    // filled when reading but not written here, so changing them in this form data has no effect
    // through this method.
    if ((bean instanceof BsiXCity) && formData instanceof LcmCityFormData) {
      LcmCityFormData lcmCityFormData = (LcmCityFormData) formData;
      BsiXCity city = (BsiXCity) bean;
      city.setDistributionAreaUid(lcmCityFormData.getDistributionArea().getValue());
      city.setLocationSizeUid(lcmCityFormData.getLocationSize().getValue());
      city.setEvtCscOpenFrom(lcmCityFormData.getCscOpenFrom().getValue());
      city.setEvtCscOpenTo(lcmCityFormData.getCscOpenTo().getValue());
    }
  }

  @Override
  public LcmSetLocationSizeFormData setLocationSize(LcmSetLocationSizeFormData formData) {
    // A new binds object per call; setUid and setList register the values, and
    // applyQueryParameters attaches them to the query before executeUpdate. For keys [k1, k2] both
    // rows get the same location size.
    LcmBinds binds = new LcmBinds();
    binds.applyQueryParameters(
            JPA.createSQL92Query(
                    QL.update("BsiXCity")
                            .set("locationSizeUid", binds.setUid(formData.getLocationSize().getValue()))
                            .where(QL.in("key", binds.setList(formData.getCityKeys()))))).executeUpdate();
    // Returns the given form data; the updated row count is discarded.
    return formData;
  }

  @Override
  public LcmSetCscOpenDateFormData setCscOpenDate(LcmSetCscOpenDateFormData formData) {
    // nvl treats an unset checkbox as false, so both dates are taken from the form; when it is
    // true, both columns are set to null whatever dates were entered.
    boolean removeValues = BooleanUtility.nvl(formData.getRemoveValues().getValue());
    Date cscOpenFrom = removeValues ? null : formData.getCscOpenFrom().getValue();
    Date cscOpenTo = removeValues ? null : formData.getCscOpenTo().getValue();

    LcmBinds binds = new LcmBinds();
    // Both date columns are always written together, so a null date in the form also clears the
    // stored value.
    binds.applyQueryParameters(
            JPA.createSQL92Query(
                    QL.update("BsiXCity")
                            .set("evtCscOpenFrom", binds.setDate(cscOpenFrom))
                            .set("evtCscOpenTo", binds.setDate(cscOpenTo))
                            .where(QL.in("key", binds.setList(formData.getCityKeys()))))).executeUpdate();

    return formData;
  }

  @Override
  public CityKey findByOnrpNo(String onrpNo) throws ProcessingException {
    // Uses the table view without an explicit alias.
    BsiXCity_aliased city = new BsiXCity_aliased();
    LcmBinds binds = new LcmBinds();

    // Matches on the ONRP number alone; uniqueResult expects at most one city per number.
    return binds.applyQueryParameters(
            JPA.createSQL92Query(
                    CityKey.class,
                    QL.select(city.key)
                            .from(city.TABLE)
                            .where(QL.eq(city.onrpNo, binds.setString(onrpNo))))).uniqueResult();
  }
}
