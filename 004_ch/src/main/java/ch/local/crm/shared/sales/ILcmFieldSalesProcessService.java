/*
 * Declares the server calls behind the field sales responsibility forms, which cover one company,
 * a list of companies, cities, a distribution area and a sales structure node. Each form has a
 * load call that takes its own param object and returns form data. Each form also has a store call
 * that takes the form data back. The city, distribution area and node forms also have a call that
 * counts what a change would touch before anything is stored. The last four calls answer sales
 * structure questions about users, and LcmSalesDomainSupport delegates to three of them.
 */
package ch.local.crm.shared.sales;

import ch.local.crm.shared.advisor.SalesStructureBean;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * The responsibility forms of the field sales (which advisor / sales structure node is responsible for companies, cities, distribution areas) and the sales structure of a user.
 */
public interface ILcmFieldSalesProcessService extends IService {

  /**
   * Load and store results and store arguments are typed only as AbstractFormData, so the
   * signature does not say which concrete form data class a caller gets or must pass.
   */
  AbstractFormData loadSingleCompanyResponsibilityForm(LcmSingleCompanyResponsibilityFormParam formParam) throws ProcessingException;

  AbstractFormData storeSingleCompanyResponsibilityForm(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadCompaniesResponsibilityForm(LcmCompaniesResponsibilityFormParam formParam) throws ProcessingException;

  AbstractFormData storeCompaniesResponsibilityForm(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadCityResponsibilityForm(LcmCityResponsibilityFormParam formParam) throws ProcessingException;

  /**
   * Takes the same param as the city form load and returns counts for the change, so they can be
   * shown before the store call runs.
   */
  LcmResponsibilityFormAffectedEntityStats loadCityResponsibilityAffectedEntityStats(LcmCityResponsibilityFormParam formParam) throws ProcessingException;

  AbstractFormData storeCityResponsibilityForm(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadDistributionAreaResponsibilityForm(LcmDistributionAreaResponsibilityFormParam formParam) throws ProcessingException;

  LcmResponsibilityFormAffectedEntityStats loadDistributionAreaResponsibilityAffectedEntityStats(LcmDistributionAreaResponsibilityFormParam formParam) throws ProcessingException;

  AbstractFormData storeDistributionAreaResponsibilityForm(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadStructureSalesResponsibilityForm(LcmStructureSalesResponsibilityFormParam formParam) throws ProcessingException;

  LcmResponsibilityFormAffectedEntityStats loadStructureSalesResponsibilityAffectedEntityStats(LcmStructureSalesResponsibilityFormParam formParam) throws ProcessingException;

  AbstractFormData storeStructureSalesResponsibilityForm(AbstractFormData formData) throws ProcessingException;

  /**
   * Unlike the form calls, this call and the next two declare no ProcessingException.
   */
  SalesStructureBean getStructureSales(UserKey key, Uid structureSalesUid);

  /**
   * LcmSalesDomainSupport.getSalesStructureBean returns this result unchanged.
   */
  SalesStructureBean getStructureFieldSales(UserKey key);

  /**
   * LcmSalesDomainSupport.isParentInSalesStructure(parent, otherUser) passes otherUser here as
   * userToCheck and parent as callingUser, so the argument order is the reverse of that method's.
   */
  boolean checkSalesStructureWithSubstitutes(UserKey userToCheck, UserKey callingUser);

  UserKey resolveResponsibleUser(Uid responsibleTypeUid, CompanyKey company) throws ProcessingException;
}
