/*
 * Extends the core city process service: creating or loading a city also drives the timemachine
 * service, and it adds bulk distribution-area assignment, location-size and CSC-open-date updates,
 * and a structure-sales lookup. Each write method checks a permission first and throws
 * VetoException on failure. The location-size and CSC-date updates are handed to
 * LcmCityBaseService after that check. Bulk assignment and the lookup issue their own SQL with
 * LcmBinds.
 */
package ch.local.crm.server.address;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.shared.address.ILcmCityProcessService;
import ch.local.crm.shared.address.LcmAssignDistributionAreaFormData;
import ch.local.crm.shared.address.LcmCityFormData;
import ch.local.crm.shared.address.LcmSetCscOpenDateFormData;
import ch.local.crm.shared.address.UpdateLcmCscOpenPermission;
import ch.local.crm.shared.directory.LcmSetLocationSizeFormData;
import ch.local.crm.shared.directory.distributionarea.UpdateLcmDistributionAreaPermission;

import com.drasavo.crm.server.core.address.CityProcessService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.address.CityFormParam;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.UpdateCityPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmCityProcessService extends CityProcessService implements ILcmCityProcessService {

	@Override
	public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
		// The cast requires the core create to return LcmCityFormData.
		LcmCityFormData ret = (LcmCityFormData) super.create(formData);

		// Runs after super.create because the city key it registers exists only once the city has
		// been created.
		SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(ret.getCityKey());

		return ret;
	}

	@Override
	public AbstractFormData load(CityFormParam param) throws ProcessingException {
		LcmCityFormData formData = (LcmCityFormData) super.load(param);

		// Timemachine changes making it possible to view all detected
		// changes
		SERVICES.getService(ITimemachineBaseService.class).loadChangesTable(formData.getTimemachineBox().getChangesTable(), param.getCityKey());

		return formData;
	}

	@Override
	public void assignDistributionAreaToCities(LcmAssignDistributionAreaFormData formData) throws ProcessingException {
		// The permission is checked before the input, so a caller without it gets a veto even for
		// an empty key list.
		if (!CoreAccess.check(new UpdateLcmDistributionAreaPermission())) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}
		BsiXCity_aliased city = new BsiXCity_aliased("a");
		Uid distributionArea = formData.getDistributionArea().getValue();
		CityKey[] cityKeys = formData.getCityKeys();
		// A missing area or an empty or null key list returns without touching the database.
		if (distributionArea == null || cityKeys == null || cityKeys.length == 0) {
			return;
		}
		LcmBinds binds = new LcmBinds();
		// One UPDATE sets the area on every listed city, binding the keys as an IN list; keys with
		// no matching city are ignored.
		binds.applyQueryParameters(JPA.createSQL92Query(
				QL.update(city.TABLE).set(city.distributionAreaUid, binds.setUid(distributionArea)).
				where(QL.in(city.key, binds.setList(cityKeys))))
				).executeUpdate();
	}

	@Override
	public LcmSetLocationSizeFormData setLocationSize(LcmSetLocationSizeFormData formData) throws ProcessingException {
		// Requires the general city update permission, not a location-size specific one.
		if (!CoreAccess.check(new UpdateCityPermission())) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}
		return SERVICES.getService(LcmCityBaseService.class).setLocationSize(formData);
	}

	@Override
	public LcmSetCscOpenDateFormData setCscOpenDate(LcmSetCscOpenDateFormData formData) throws ProcessingException {
		if (!CoreAccess.check(new UpdateLcmCscOpenPermission())) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}
		return SERVICES.getService(LcmCityBaseService.class).setCscOpenDate(formData);
	}

	@Override
	public Uid getStructureSalesUid(CityKey cityKey) {
		// A null key returns null without querying.
		if (cityKey == null) {
			return null;
		}
		LcmBinds binds = new LcmBinds();
		// Reads structureSalesUid of the city with the bound key; uniqueResult returns one Uid for
		// the single matching row.
		return binds.applyQueryParameters(
				JPA.createSQL92Query(Uid.class,
						QL.select("structureSalesUid").
						from("BsiXCity").
						where(QL.eq("key", binds.setCityKey(cityKey)))) // END WHERE
				).uniqueResult();
	}
}
