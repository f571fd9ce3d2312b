/*
 * Extends the base company process service with local rules for creating, loading, validating and
 * storing company forms, and for bulk updates of customer category and office-work SPOC advisors.
 * Loading takes the form from the superclass and then has several base services fill its
 * correspondence, budgeting, Kuba, refund and payout boxes. Storing follows a fixed order: lock,
 * active and permission checks, then a reload of the stored state as oldFormData, validation
 * against it, and an extra permission check if field sales advisors changed. After that come the
 * side stores, the superclass store, Samba reintegration and bank details. Bank details are
 * written only after the superclass has created or stored the company, in both create and store.
 */
package ch.local.crm.server.core.company;

import ch.local.crm.server.auszahlungen.ILcmAuszahlungenBaseService;
import ch.local.crm.server.company.ILcmCompanyBaseService;
import ch.local.crm.server.core.common.validation.LcmValidator;
import ch.local.crm.server.correspondence.ILcmCorrespondenceBaseService;
import ch.local.crm.server.external.join.ILcmExtJoinBaseService;
import ch.local.crm.server.interfaces.samba.ILcmSambaReintegrationService;
import ch.local.crm.server.kubacompany.ILcmKubaCompanyBaseService;
import ch.local.crm.server.persistence.orm.BsiXCompany;
import ch.local.crm.server.sales.ILcmFieldSalesBaseService;
import ch.local.crm.shared.address.ILcmAddressProcessService;
import ch.local.crm.shared.address.LcmAddressUtility;
import ch.local.crm.shared.advisor.ILcmAdvisorProcessService;
import ch.local.crm.shared.advisor.LcmAdvisorCodeType;
import ch.local.crm.shared.advisor.UpdateLcmCompanyFieldsalesAdvisorPermission;
import ch.local.crm.shared.common.LcmUtility;
import ch.local.crm.shared.common.validation.FieldValidationError;
import ch.local.crm.shared.common.validation.IValidationError;
import ch.local.crm.shared.common.validation.ValidationErrorType;
import ch.local.crm.shared.company.LcmBulkUpdateCustomerCategoryFormData;
import ch.local.crm.shared.company.LcmCompanyFormData;
import ch.local.crm.shared.company.LcmUpdateOfficeWorkSpocAdvisorFormData;
import ch.local.crm.shared.company.UpdateLcmCompanyLockPermission;
import ch.local.crm.shared.company.UpdateLcmKAMCompanyPermission;
import ch.local.crm.shared.company.UpdateOfficeWorkSpocPermission;
import ch.local.crm.shared.core.company.ILcmCompanyProcessService;
import ch.local.crm.shared.correspondence.LcmCorrespondenceKey;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.novis.ILcmNovisActionBaseService;

import com.drasavo.crm.server.core.company.CompanyProcessService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.Collection;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmCompanyProcessService extends CompanyProcessService implements ILcmCompanyProcessService {

  private static IScoutLogger LOG = ScoutLogManager.getLogger(LcmCompanyProcessService.class);

  @Override
  public AbstractFormData prepareCreate(CompanyFormParam input) throws ProcessingException {
    LcmCompanyFormData formData = (LcmCompanyFormData) super.prepareCreate(input);
    // A new company gets its number from the next value of a database sequence, so numbers are
    // assigned before the user saves the form; the value is turned into a string because the field
    // is text.
    formData.getCompanyNo().setValue(String.valueOf(SQL.getSequenceNextval("BSI_X_JOIN_NO_SEQ")));
    return formData;
  }

  @Override
  public AbstractFormData load(CompanyFormParam input) throws ProcessingException {
    LcmCompanyFormData companyFormData = (LcmCompanyFormData) super.load(input);

    // correspondences
    SERVICES.getService(ILcmCorrespondenceBaseService.class).loadLcmCorrespondenceBox(
        companyFormData.getLcmCorrespondenceBox(),
        companyFormData.getAddressesBox(),
        LcmCorrespondenceKey.createEx(companyFormData.getCompanyKey()));

    // Each box loader below writes into its own sub-box of the same form and needs only the
    // company key, which the superclass load has already set.
    SERVICES.getService(ILcmCompanyBaseService.class).loadBudgetingTable(
        companyFormData.getLcmCompanyBudgetingBox(),
        companyFormData.getCompanyKey());

    SERVICES.getService(ILcmKubaCompanyBaseService.class).loadKubaCompanyData(
        companyFormData.getKuBaCompanyDataBox(),
        companyFormData.getCompanyKey());

    // refunds
    SERVICES.getService(ILcmAuszahlungenBaseService.class).loadRefundData(companyFormData,
        companyFormData.getCompanyKey());

    // auszahlungen
    SERVICES.getService(ILcmAuszahlungenBaseService.class).loadAuszahlungenTable(
        companyFormData.getLcmAuszahlungenGroupBox(),
        companyFormData.getCompanyKey());

    // The external join key comes from the loaded address table, so it must run after super.load
    // has filled the addresses box.
    companyFormData.setExtJoinKey(LcmAddressUtility.getExtJoinKeyOfDsmpAddresses(companyFormData.getAddressesBox().getAddressTable()));

    return companyFormData;
  }

  @Override
  public Collection<IValidationError> validate(LcmCompanyFormData oldFormData, LcmCompanyFormData formData) throws ProcessingException {
    LcmValidator validator = new LcmValidator();
    // Checks on single form fields come first; every later check adds to this same collection, so
    // the caller gets all problems at once instead of only the first.
    Collection<IValidationError> validationErrors = validator.validateFormDataChecks(formData);

    // The name is flattened to one line first, so a name made only of empty lines also counts as
    // missing.
    String name = DomainRegistry.getDomain(ICompanyDomain.class).getCompanyNameSingleLined(formData.getName());
    if (StringUtility.isNullOrEmpty(name)) {
      validationErrors.add(new FieldValidationError(
          TEXTS.get("CompanyNameIsRequired"),
          ValidationErrorType.REQUIRED_PROPERTY_VALUE.toString(), "name"));
    }

    // The length limit applies only when the company already has a customer number for this Samba
    // address code, meaning it is linked to that system.
    if (SERVICES.getService(ILcmExtJoinBaseService.class).getCustomerNoForLegalEntity(formData.getCompanyKey(), LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID) != null) {
      // Samba max. 35 Zeichen
      String nameFull = DomainRegistry.getDomain(ICompanyDomain.class).getCompanyNameSingleLined(formData.getName());
      // For example, a single-lined name of 36 characters adds an error, while 35 characters
      // passes; a null name was already reported above and is skipped here.
      boolean exceeds35 = (nameFull != null && nameFull.length() > 35);
      if (exceeds35) {
        validationErrors.add(new FieldValidationError(
            TEXTS.get("SambaCompanyNameMaxLength"),
            ValidationErrorType.PROPERTY_LIMIT_EXCEEDED.toString(), "name"));
      }
    }
    AbstractAddressesBoxData.AddressTable addressTableNew = formData.getAddressesBox().getAddressTable();
    AbstractAddressesBoxData.AddressTable addressTableOld = null;
    // On create there is no stored form, so the address service gets null as the old table and
    // validates the new table on its own.
    if (oldFormData != null) { // old formdata can be null
      addressTableOld = oldFormData.getAddressesBox().getAddressTable();
    }
    validationErrors.addAll(SERVICES.getService(ILcmAddressProcessService.class).validate(addressTableOld, addressTableNew));
    // Advisor Validation
    LcmCompanyFormData.LcmAdvisorTable advisorTable = formData.getLcmAdvisorTable();
    Uid structureSalesUid = formData.getStructureSales().getValue();
    // Advisor rules are checked against the chosen structure sales value, so changing either the
    // advisor table or that field can change the result.
    validationErrors.addAll(SERVICES.getService(ILcmAdvisorProcessService.class).validate(advisorTable, structureSalesUid));

    return validationErrors;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    // Plain store never updates locked companies; only callers that pass true to the overload can
    // do that.
    return store(formData, false);
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    LcmCompanyFormData allFormData = (LcmCompanyFormData) formData;

    LcmCompanyFormData createdFormData = (LcmCompanyFormData) super.create(formData);

    // The complex number is set by the database or persistence layer during create, so it is read
    // back from the stored entity and copied onto the returned form.
    BsiXCompany bsiXCompany = JPA.get(BsiXCompany.class, createdFormData.getCompanyKey());
    createdFormData.setComplexNo(bsiXCompany.getComplexNo());

    // Bank information is stored only if an IBAN or a post account is given; owner, city and zip
    // alone are not enough to trigger it.
    if (allFormData.getLcmIban().getValue() != null || allFormData.getLcmPostAccount().getValue() != null) {
      ILcmAuszahlungenBaseService service = SERVICES.getService(ILcmAuszahlungenBaseService.class);
      service.storeBankInformation(createdFormData.getCompanyKey(), allFormData.getLcmIban(), allFormData.getLcmAccountOwner(),
          allFormData.getLcmPostAccount(), allFormData.getLcmBankCity(), allFormData.getLcmBankZip());
    }
    return createdFormData;
  }

  private void updateDsmpVatWaiverIfChanged(LcmCompanyFormData newFormData, LcmCompanyFormData oldFormData) throws ProcessingException {
    // The Dsmp VAT waiver service is called only when the value differs from the stored one;
    // CompareUtility treats two nulls as equal.
    if (!CompareUtility.equals(newFormData.getVatWaiver().getValue(), oldFormData.getVatWaiver().getValue())) {
      SERVICES.getService(ILcmNovisActionBaseService.class).updateDsmpVatWaiver(newFormData.getCompanyKey(), newFormData.getVatWaiver().getValue());
    }
  }

  /**
   * If there is an Advisor row of type "Fieldsales" with row state 2, or
   * if the Structure Sales has changed, return true.
   */
  private boolean hasFieldsalesAdvisorChanged(LcmCompanyFormData oldFormData, LcmCompanyFormData newFormData) {
    // A change in structure sales alone counts as a field sales change, even if no advisor row was
    // edited.
    if (CompareUtility.notEquals(oldFormData.getStructureSales().getValue(), newFormData.getStructureSales().getValue())) {
      return true;
    }
    for (CompanyFormData.AdvisorTable.AdvisorTableRowData rowData : newFormData.getAdvisorTable().getRows()) {
      if (rowData.getRowState() == AbstractTableRowData.STATUS_UPDATED && CompareUtility.equals(rowData.getType(), LcmAdvisorCodeType.FieldsalesCode.UID)) {
        return true;
      }
    }
    return false;
  }

  public void handleLockChange(CompanyKey companyKey) throws ProcessingException {
    // Changing the lock is checked against its own permission, separate from the KAM update
    // permission used in store.
    if (!CoreAccess.check(new UpdateLcmCompanyLockPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(ILcmCompanyBaseService.class).handleLockChangeWithHistoryEntry(companyKey);
  }

  @Override
  public AbstractFormData store(AbstractFormData formData, boolean updateAlsoLockedCompanies) throws ProcessingException {
    LcmCompanyFormData newFormData = (LcmCompanyFormData) formData;

    // A locked company is rejected unless the caller passes true, for example the nightly category
    // job.
    if (newFormData.getLocked().getValue() && !updateAlsoLockedCompanies) {
      LOG.error("company is not allowed to be stored because it is locked");
      throw new VetoException(TEXTS.get("CompanyIllegalStage"));
    }
    // Inactive companies are refused even when updateAlsoLockedCompanies is true.
    if (!newFormData.getActive().getValue()) {
      LOG.error("company is not allowed to be stored because it is inactive");
      throw new VetoException(TEXTS.get("CompanyIllegalStage"));
    }

    if (!CoreAccess.check(new UpdateLcmKAMCompanyPermission(newFormData.getCompanyKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // The stored state is loaded without taking a lock, because it is only read for comparison.
    CompanyFormParam param = DomainRegistry.newFormParam(CompanyFormParam.class, PartitionUid.get());
    param.setCompanyKey(newFormData.getCompanyKey());
    param.setAcquireLock(false);

    // load the currently stored company data for comparison
    LcmCompanyFormData oldFormData = (LcmCompanyFormData) load(param);

    // Validation is looked up through the service registry rather than called directly, so a
    // higher-priority implementation of the interface would be used here.
    Collection<IValidationError> validationList = SERVICES.getService(ILcmCompanyProcessService.class).validate(oldFormData, newFormData);

    // All errors are joined into one veto message, so nothing below runs and nothing is written
    // when any check fails.
    if (validationList.size() > 0) {
      String errorMessage = LcmUtility.concatErrorMessages(validationList);
      LOG.error(errorMessage);
      throw new VetoException(errorMessage);
    }

    // This second permission is needed only when field sales data changed, which can only be known
    // after the old form has been loaded.
    if (hasFieldsalesAdvisorChanged(oldFormData, newFormData)) {
      if (!CoreAccess.check(new UpdateLcmCompanyFieldsalesAdvisorPermission(newFormData.getCompanyKey()))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
    }

    // store internal fieldsales company directive form
    if (newFormData.getResponsibilityFormData() != null) {
      SERVICES.getService(ILcmFieldSalesBaseService.class).storeSingleCompanyResponsibilityForm(newFormData.getResponsibilityFormData());
      // The responsibility form is cleared after it is stored, so it is not sent on to the
      // superclass store or returned to the caller.
      newFormData.setResponsibilityFormData(null);
    }

    // store the company's correspondence box
    SERVICES.getService(ILcmCorrespondenceBaseService.class).storeLcmCorrespondenceBox(newFormData.getLcmCorrespondenceBox(), newFormData.getAddressesBox(),
        LcmCorrespondenceKey.createEx(newFormData.getCompanyKey()));

    updateDsmpVatWaiverIfChanged(newFormData, oldFormData);

    // Samba reintegration runs after the superclass store and gets both old and new forms, so it
    // can compare what changed.
    AbstractFormData retFormData = super.store(newFormData);

    // reintegrate the changes into Samba
    SERVICES.getService(ILcmSambaReintegrationService.class).update(oldFormData, newFormData, null, null);
    // store bank information if given
    if (newFormData.getLcmIban().getValue() != null || newFormData.getLcmPostAccount().getValue() != null) {
      ILcmAuszahlungenBaseService service = SERVICES.getService(ILcmAuszahlungenBaseService.class);
      service.storeBankInformation(newFormData.getCompanyKey(), newFormData.getLcmIban(), newFormData.getLcmAccountOwner(),
          newFormData.getLcmPostAccount(), newFormData.getLcmBankCity(), newFormData.getLcmBankZip());
    }

    return retFormData;
  }

  public void storeBulkUpdateCustomerCategory(AbstractFormData formData) throws ProcessingException {

    LcmBulkUpdateCustomerCategoryFormData f = (LcmBulkUpdateCustomerCategoryFormData) formData;

    // The chosen category value is applied to every key in the list in one call.
    SERVICES.getService(ILcmCompanyBaseService.class).updateCustomerCategory(f.getCompanyKeys(), f.getCustomerCategory().getValue());
  }

  public int updateOfficeWorkSpocAdvisor(AbstractFormData formData) throws ProcessingException {
    // Permission is checked for the current partition, not for each company, because the change
    // affects all companies at once.
    if (!CoreAccess.check(new UpdateOfficeWorkSpocPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    int count = 0;

    LcmUpdateOfficeWorkSpocAdvisorFormData f = (LcmUpdateOfficeWorkSpocAdvisorFormData) formData;

    /* mit null .equals null/oldAdvisor muss man verhindern */
    if (f.getToDeleteAdvisor().getValue() != null) {
      // Delete takes priority: if a delete advisor is set, the old and new advisor fields are
      // ignored.
      count = SERVICES.getService(ILcmCompanyBaseService.class).deleteOfficeWorkSpocAdvisorFromAllCompanies(f.getToDeleteAdvisor().getValue());
    }
    else if (f.getOldAdvisor().getValue() != null && f.getNewAdvisor().getValue() != null) {
      // A replace needs both advisors; if one is missing nothing changes and the method returns 0.
      count = SERVICES.getService(ILcmCompanyBaseService.class).replaceOfficeWorkSpocAdvisorInAllCompanies(f.getOldAdvisor().getValue(), f.getNewAdvisor().getValue());
    }

    // The count is whatever the base service returns for the delete or replace, or 0 if neither
    // ran.
    return count;
  }
}
