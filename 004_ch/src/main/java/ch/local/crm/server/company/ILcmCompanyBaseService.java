/*
 * Declares the server-side company service contract, adding to ICompanyBaseService lookups between
 * company keys and company or complex numbers, variety and language uids, the companies in a
 * customer's structure, budgeting table loading, lock-change handling, customer category updates,
 * and replacement or removal of an office-work advisor across companies.
 */
package ch.local.crm.server.company;

import ch.local.crm.shared.budgeting.AbstractBudgetingGroupBoxData;

import com.drasavo.crm.server.core.company.ICompanyBaseService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmCompanyBaseService extends ICompanyBaseService {

  /**
   * The two getCompanyKey overloads that take strings return an LcmCompanyIdentification, while
   * the overload taking a PersonKey returns a plain CompanyKey.
   */
  LcmCompanyIdentification getCompanyKey(String companyNo);

  LcmCompanyIdentification getCompanyKey(String complexNo, Set<Uid> varietyUids);

  Uid getCompanyVariety(CompanyKey companyKey);

  List<LcmCompanyInStructure> getCompaniesInStructure(CompanyKey customerKey);

  Uid getLanguageUid(String propertyLanguageCode);

  void loadBudgetingTable(AbstractBudgetingGroupBoxData formData, CompanyKey key) throws ProcessingException;

  /**
   * Of the two lock-change entry points, only handleLockChange is given the lock state as an
   * explicit argument.
   */
  void handleLockChangeWithHistoryEntry(CompanyKey key) throws ProcessingException;

  void handleLockChange(CompanyKey key, boolean isCompanyLocked) throws ProcessingException;

  String getComplexNo(CompanyKey key);

  CompanyKey getCompanyKey(String complexNo, PersonKey personKey);

  void updateCustomerCategory(CompanyKey[] companyKeys, Uid customerCategoryUid) throws ProcessingException;

  int replaceOfficeWorkSpocAdvisorInAllCompanies(UserKey oldAdvisorKey, UserKey newAdvisorKey) throws ProcessingException;

  int deleteOfficeWorkSpocAdvisorFromAllCompanies(UserKey advisorKey) throws ProcessingException;

}
