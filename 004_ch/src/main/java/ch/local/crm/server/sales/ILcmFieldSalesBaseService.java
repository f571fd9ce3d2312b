/*
 * Defines the server service behind the responsibility forms for a single company, several
 * companies, cities, distribution areas and the sales structure. Each form has a load method that
 * takes a parameter object and the form data and returns form data, and a store method that takes
 * form data and returns it. The city, distribution area and structure forms also have a stats
 * method that uses the same parameter type as their load. Modify tasks for cities are started with
 * no arguments, and LcmCityModifyResponsibleTaskJob calls them.
 */
package ch.local.crm.server.sales;

import ch.local.crm.shared.sales.LcmCityResponsibilityFormParam;
import ch.local.crm.shared.sales.LcmCompaniesResponsibilityFormParam;
import ch.local.crm.shared.sales.LcmDistributionAreaResponsibilityFormParam;
import ch.local.crm.shared.sales.LcmResponsibilityFormAffectedEntityStats;
import ch.local.crm.shared.sales.LcmSingleCompanyResponsibilityFormParam;
import ch.local.crm.shared.sales.LcmStructureSalesResponsibilityFormParam;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ILcmFieldSalesBaseService extends IService {
	/**
	 * Both the parameter and a form data object to fill are passed in; the result is returned as
	 * AbstractFormData.
	 */
	AbstractFormData loadSingleCompanyResponsibilityForm(LcmSingleCompanyResponsibilityFormParam formParam, AbstractFormData formData) throws ProcessingException;

	AbstractFormData storeSingleCompanyResponsibilityForm(AbstractFormData formData) throws ProcessingException;

	AbstractFormData loadCompaniesResponsibilityForm(LcmCompaniesResponsibilityFormParam formParam, AbstractFormData formData) throws ProcessingException;

	AbstractFormData storeCompaniesResponsibilityForm(AbstractFormData formData) throws ProcessingException;

	AbstractFormData loadCityResponsibilityForm(LcmCityResponsibilityFormParam formParam, AbstractFormData formData) throws ProcessingException;

	AbstractFormData storeCityResponsibilityForm(AbstractFormData formData) throws ProcessingException;

	/**
	 * Takes the same parameter type as loadCityResponsibilityForm, so the stats can be gathered
	 * for the same selection the form loads.
	 */
	LcmResponsibilityFormAffectedEntityStats loadCityResponsibilityAffectedEntityStats(LcmCityResponsibilityFormParam formParam) throws ProcessingException;

	AbstractFormData loadDistributionAreaResponsibilityForm(LcmDistributionAreaResponsibilityFormParam formParam, AbstractFormData formData) throws ProcessingException;

	AbstractFormData storeDistributionAreaResponsibilityForm(AbstractFormData formData) throws ProcessingException;

	LcmResponsibilityFormAffectedEntityStats loadDistributionAreaResponsibilityAffectedEntityStats(LcmDistributionAreaResponsibilityFormParam formParam) throws ProcessingException;

	AbstractFormData loadStructureSalesResponsibilityForm(LcmStructureSalesResponsibilityFormParam formParam, AbstractFormData formData) throws ProcessingException;

	AbstractFormData storeStructureSalesResponsibilityForm(AbstractFormData formData) throws ProcessingException;

	LcmResponsibilityFormAffectedEntityStats loadStructureSalesResponsibilityAffectedEntityStats(LcmStructureSalesResponsibilityFormParam formParam) throws ProcessingException;

	/**
	 * Takes no input and returns nothing. LcmCityModifyResponsibleTaskJob calls it on each
	 * scheduled run.
	 */
	void runCityResponsibilityFormModifyTasks() throws ProcessingException;

	/**
	 * Returns a QL select statement built from the given query builder and domain keys, for
	 * callers to run or embed.
	 */
	QL.ISelectStatement getCompanyStatement(IQueryBuilder queryBuilder, IDomainKey[] domainKeys) throws ProcessingException;
}
