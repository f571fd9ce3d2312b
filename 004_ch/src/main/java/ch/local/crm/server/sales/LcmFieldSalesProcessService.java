/*
 * Serves the server-side load, store and preview calls for field-sales responsibility forms
 * (single company, many companies, city, distribution area, structure sales) and answers
 * sales-structure lookups for users. Each form method first checks the caller's permissions
 * through CoreAccess and throws a VetoException with a localized text if one is missing, then
 * hands off to ILcmFieldSalesBaseService. Load methods first create an empty form data through
 * DomainRegistry and pass it to the base service to fill. getStructureSales queries the
 * structure-sales table, and getStructureFieldSales and checkSalesStructureWithSubstitutes build
 * on it. resolveResponsibleUser instead combines the advisor service with the sales domain's
 * structure bean.
 */
package ch.local.crm.server.sales;

import ch.local.crm.server.domain.LcmRowLevelUtility;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.advisor.BulkUpdateLcmCompanyFieldsalesAdvisorPermission;
import ch.local.crm.shared.advisor.ILcmAdvisorProcessService;
import ch.local.crm.shared.advisor.SalesStructureBean;
import ch.local.crm.shared.advisor.UpdateLcmCompanyFieldsalesAdvisorPermission;
import ch.local.crm.shared.directory.distributionarea.UpdateLcmDistributionAreaPermission;
import ch.local.crm.shared.lead.LcmLeadResponsibleTypeCodeType;
import ch.local.crm.shared.sales.ILcmFieldSalesProcessService;
import ch.local.crm.shared.sales.ILcmSalesDomain;
import ch.local.crm.shared.sales.LcmCityResponsibilityFormData;
import ch.local.crm.shared.sales.LcmCityResponsibilityFormParam;
import ch.local.crm.shared.sales.LcmCompaniesResponsibilityFormData;
import ch.local.crm.shared.sales.LcmCompaniesResponsibilityFormParam;
import ch.local.crm.shared.sales.LcmDistributionAreaResponsibilityFormData;
import ch.local.crm.shared.sales.LcmDistributionAreaResponsibilityFormParam;
import ch.local.crm.shared.sales.LcmResponsibilityFormAffectedEntityStats;
import ch.local.crm.shared.sales.LcmSingleCompanyResponsibilityFormData;
import ch.local.crm.shared.sales.LcmSingleCompanyResponsibilityFormParam;
import ch.local.crm.shared.sales.LcmStructureSalesResponsibilityFormData;
import ch.local.crm.shared.sales.LcmStructureSalesResponsibilityFormParam;
import ch.local.crm.shared.sales.LcmStructureSalesTypeCodeType;
import ch.local.crm.shared.sales.UpdateStructureSalesPermission;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.UpdateCityPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmFieldSalesProcessService extends AbstractService implements ILcmFieldSalesProcessService {

	/**
	 * Per-company check: the permission is built with the company key from the request parameter,
	 * so rights can differ from company to company.
	 */
	public AbstractFormData loadSingleCompanyResponsibilityForm(LcmSingleCompanyResponsibilityFormParam formParam) throws ProcessingException {
		// check access
		if (!CoreAccess.check(new UpdateLcmCompanyFieldsalesAdvisorPermission(formParam.getCompanyKey()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}

		// prepare
		AbstractFormData formData = DomainRegistry.newFormData(LcmSingleCompanyResponsibilityFormData.class);

		// call base service
		return SERVICES.getService(ILcmFieldSalesBaseService.class).loadSingleCompanyResponsibilityForm(formParam, formData);
	}

	/**
	 * The cast fails with a ClassCastException for any other form data type. The company
	 * permission is checked against the key carried in the submitted data itself.
	 */
	public AbstractFormData storeSingleCompanyResponsibilityForm(AbstractFormData abstractFormData) throws ProcessingException {
		// check access
		LcmSingleCompanyResponsibilityFormData formData = (LcmSingleCompanyResponsibilityFormData) abstractFormData;
		if (!CoreAccess.check(new UpdateLcmCompanyFieldsalesAdvisorPermission(formData.getCompanyKey()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}

		// store
		return SERVICES.getService(ILcmFieldSalesBaseService.class).storeSingleCompanyResponsibilityForm(formData);
	}

	/**
	 * The bulk permission takes no company key, so it is one global right covering every company
	 * the form may touch.
	 */
	public AbstractFormData loadCompaniesResponsibilityForm(LcmCompaniesResponsibilityFormParam formParam) throws ProcessingException {
		// check access
		if (!CoreAccess.check(new BulkUpdateLcmCompanyFieldsalesAdvisorPermission())) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}

		// prepare
		AbstractFormData formData = DomainRegistry.newFormData(LcmCompaniesResponsibilityFormData.class);

		// call base service
		return SERVICES.getService(ILcmFieldSalesBaseService.class).loadCompaniesResponsibilityForm(formParam, formData);
	}

	public AbstractFormData storeCompaniesResponsibilityForm(AbstractFormData abstractFormData) throws ProcessingException {
		// check access
		if (!CoreAccess.check(new BulkUpdateLcmCompanyFieldsalesAdvisorPermission())) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}

		// store
		return SERVICES.getService(ILcmFieldSalesBaseService.class).storeCompaniesResponsibilityForm(abstractFormData);
	}

	/**
	 * Both permissions are required; with && short-circuiting, the bulk advisor check is skipped
	 * once the city check fails.
	 */
	public AbstractFormData loadCityResponsibilityForm(LcmCityResponsibilityFormParam formParam) throws ProcessingException {
		// check access
		if (!(CoreAccess.check(new UpdateCityPermission()) && CoreAccess.check(new BulkUpdateLcmCompanyFieldsalesAdvisorPermission()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}

		// prepare
		AbstractFormData formData = DomainRegistry.newFormData(LcmCityResponsibilityFormData.class);

		// call base service
		return SERVICES.getService(ILcmFieldSalesBaseService.class).loadCityResponsibilityForm(formParam, formData);
	}

	/**
	 * The affected-entity statistics use the same two-permission gate as loading and storing the
	 * city form.
	 */
	public LcmResponsibilityFormAffectedEntityStats loadCityResponsibilityAffectedEntityStats(LcmCityResponsibilityFormParam formParam) throws ProcessingException {
		// check access
		if (!(CoreAccess.check(new UpdateCityPermission()) && CoreAccess.check(new BulkUpdateLcmCompanyFieldsalesAdvisorPermission()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}

		return SERVICES.getService(ILcmFieldSalesBaseService.class).loadCityResponsibilityAffectedEntityStats(formParam);
	}

	public AbstractFormData storeCityResponsibilityForm(AbstractFormData abstractFormData) throws ProcessingException {
		// check access
		if (!(CoreAccess.check(new UpdateCityPermission()) && CoreAccess.check(new BulkUpdateLcmCompanyFieldsalesAdvisorPermission()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}

		// store
		return SERVICES.getService(ILcmFieldSalesBaseService.class).storeCityResponsibilityForm(abstractFormData);
	}

	/**
	 * Distribution-area forms need three permissions at once: distribution area update, city
	 * update and bulk advisor update.
	 */
	public AbstractFormData loadDistributionAreaResponsibilityForm(LcmDistributionAreaResponsibilityFormParam formParam) throws ProcessingException {
		// check access
		if (!(CoreAccess.check(new UpdateLcmDistributionAreaPermission()) && CoreAccess.check(new UpdateCityPermission()) && CoreAccess
				.check(new BulkUpdateLcmCompanyFieldsalesAdvisorPermission()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}

		// prepare
		AbstractFormData formData = DomainRegistry.newFormData(LcmDistributionAreaResponsibilityFormData.class);

		// call base service
		return SERVICES.getService(ILcmFieldSalesBaseService.class).loadDistributionAreaResponsibilityForm(formParam, formData);
	}

	/**
	 * Same three-permission gate as the distribution-area form load and store, followed by a plain
	 * delegation.
	 */
	public LcmResponsibilityFormAffectedEntityStats loadDistributionAreaResponsibilityAffectedEntityStats(LcmDistributionAreaResponsibilityFormParam formParam)
			throws ProcessingException {
		// check access
		if (!(CoreAccess.check(new UpdateLcmDistributionAreaPermission()) && CoreAccess.check(new UpdateCityPermission()) && CoreAccess
				.check(new BulkUpdateLcmCompanyFieldsalesAdvisorPermission()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}

		return SERVICES.getService(ILcmFieldSalesBaseService.class).loadDistributionAreaResponsibilityAffectedEntityStats(formParam);
	}

	public AbstractFormData storeDistributionAreaResponsibilityForm(AbstractFormData abstractFormData) throws ProcessingException {
		// check access
		if (!(CoreAccess.check(new UpdateLcmDistributionAreaPermission()) && CoreAccess.check(new UpdateCityPermission()) && CoreAccess
				.check(new BulkUpdateLcmCompanyFieldsalesAdvisorPermission()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}

		// store
		return SERVICES.getService(ILcmFieldSalesBaseService.class).storeDistributionAreaResponsibilityForm(abstractFormData);
	}

	/**
	 * The permission check runs before input validation, so a caller without the right gets the
	 * permission message even for incomplete parameters.
	 */
	public AbstractFormData loadStructureSalesResponsibilityForm(LcmStructureSalesResponsibilityFormParam formParam) throws ProcessingException {
		if (!CoreAccess.check(new UpdateStructureSalesPermission())) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}
		// A new advisor and a structure-sales type are both mandatory; if either is null the call
		// is vetoed as an invalid value.
		if ((formParam.getNewAdvisorUserKey() == null) || (formParam.getStructureSalesUid() == null)) {
			throw new VetoException(TEXTS.get("InvalidValue"));
		}

		// prepare
		AbstractFormData formData = DomainRegistry.newFormData(LcmStructureSalesResponsibilityFormData.class);

		// call base service
		return SERVICES.getService(ILcmFieldSalesBaseService.class).loadStructureSalesResponsibilityForm(formParam, formData);
	}

	public LcmResponsibilityFormAffectedEntityStats loadStructureSalesResponsibilityAffectedEntityStats(LcmStructureSalesResponsibilityFormParam formParam)
			throws ProcessingException {
		if (!CoreAccess.check(new UpdateStructureSalesPermission())) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}
		if ((formParam.getNewAdvisorUserKey() == null) || (formParam.getStructureSalesUid() == null)) {
			throw new VetoException(TEXTS.get("InvalidValue"));
		}

		return SERVICES.getService(ILcmFieldSalesBaseService.class).loadStructureSalesResponsibilityAffectedEntityStats(formParam);
	}

	public AbstractFormData storeStructureSalesResponsibilityForm(AbstractFormData abstractFormData) throws ProcessingException {
		if (!CoreAccess.check(new UpdateStructureSalesPermission())) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}

		LcmStructureSalesResponsibilityFormData formData = (LcmStructureSalesResponsibilityFormData) abstractFormData;
		// On store, the advisor is read from the form's responsible-user field rather than from a
		// parameter object, but the same two values must be non-null.
		if ((formData.getResponsibleUser().getValue() == null) || (formData.getStructureSalesUid() == null)) {
			throw new VetoException(TEXTS.get("InvalidValue"));
		}

		// store
		return SERVICES.getService(ILcmFieldSalesBaseService.class).storeStructureSalesResponsibilityForm(abstractFormData);
	}

	/**
	 * Returns the director and leader recorded for a user in the structure-sales table, optionally
	 * narrowed to one structure-sales type. A null key and a missing row both yield an empty bean.
	 */
	@Override
	public SalesStructureBean getStructureSales(UserKey key, Uid structureSalesUid) {

		if (key == null) {
			return new SalesStructureBean();
		}

		// Values are bound through LcmBinds instead of being written into the SQL text, and
		// applyQueryParameters attaches them to the built query.
		LcmBinds binds = new LcmBinds();
		BsiXStructureSales_aliased ss = new BsiXStructureSales_aliased("ss");

		// The type condition is only built when structureSalesUid is non-null; otherwise the user
		// key alone selects the row.
		Object[] ret = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(ss.director, ss.leader).from(ss.TABLE)

		.where(QL.eq(ss.userKey, binds.setUserKey(key)),
						structureSalesUid == null ? null : QL.eq(ss.structureSalesTypeUid, binds.setUid(structureSalesUid)))))
				.uniqueResult();

		if (ret != null) {
			// The columns come back in select order, so index 0 is the director column and index 1
			// the leader column.
			return new SalesStructureBean((UserKey) ret[0], (UserKey) ret[1]);
		}
		else {
			return new SalesStructureBean();

		}

	}

	/**
	 * Fixes the structure-sales type to the field-sales code, so only the user's field-sales row
	 * is consulted.
	 */
	@Override
	public SalesStructureBean getStructureFieldSales(UserKey key) {
		return getStructureSales(key, LcmStructureSalesTypeCodeType.FieldSalesCode.UID);
	}

	/**
	 * Returns true when no user is given to check, false when there is no calling user, and
	 * otherwise true only if the caller or one of the caller's substitutes is the checked user's
	 * field-sales region director or region leader. Example: caller C with substitutes [S1, S2],
	 * checked user's leader S2, giving true on the second loop pass.
	 */
	@Override
	public boolean checkSalesStructureWithSubstitutes(UserKey userToCheck, UserKey callingUser) {
		if (userToCheck == null) {
			// no advisor: the sales structure is not checked
			return true;
		}

		if (callingUser == null) {
			return false;
		}

		// advisor exists, now we check the sales structure
		SalesStructureBean fsBean = getStructureFieldSales(userToCheck);
		if (callingUser.equals(fsBean.getRegionDirector()) || callingUser.equals(fsBean.getRegionLeader())) {
			return true;
		}
		else {
			// check substitutes as well
			List<UserKey> substitutes = LcmRowLevelUtility.helper().getSubstitutes(callingUser);
			for (UserKey substitute : substitutes) {
				if (substitute.equals(fsBean.getRegionDirector()) || substitute.equals(fsBean.getRegionLeader())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The field-sales advisor is looked up before the type is examined. AdmUserCode returns that
	 * advisor, which may be null. VklUserCode with a known advisor returns the advisor's region
	 * leader, falls back to the region director if there is no leader, and keeps the advisor only
	 * when no structure bean exists. Any other type, or VklUserCode without an advisor, returns
	 * null.
	 */
	public UserKey resolveResponsibleUser(Uid responsibleTypeUid, CompanyKey company) throws ProcessingException {
		UserKey fieldsalesResponsible = SERVICES.getService(ILcmAdvisorProcessService.class).getFieldsalesAdvisorKeyForLegalEntityKey(company);
		// Uids are compared by value here, so an equal Uid instance matches the code type constant.
		if (LcmLeadResponsibleTypeCodeType.AdmUserCode.UID.equals(responsibleTypeUid)) {
			return fieldsalesResponsible;
		}
		else if (LcmLeadResponsibleTypeCodeType.VklUserCode.UID.equals(responsibleTypeUid) && fieldsalesResponsible != null) {

			SalesStructureBean salesStructureBean = DomainRegistry.getDomain(ILcmSalesDomain.class).getSalesStructureBean(fieldsalesResponsible);

			// Example: the bean has a null leader and director D, so the result is D; if D is also
			// null, the result is null rather than the advisor.
			fieldsalesResponsible = (salesStructureBean != null) ? ((salesStructureBean.getRegionLeader() != null) ? salesStructureBean.getRegionLeader()
					: salesStructureBean.getRegionDirector()) : fieldsalesResponsible;
			return fieldsalesResponsible;
		}
		else {
			return null;
		}

	}

}
