/*
 * Implements a SOAP endpoint with basic authentication that returns a company, its contact people,
 * the external companies joined to it and its company structure, and finds or creates a SAMBA
 * customer number for an address. Each read operation creates an ErrorInformation preset to
 * NO_ERROR and resolves the company through resolveCompanyNr, which fills the error fields itself
 * when nothing matches. When a company is found, the operation loads its data through platform
 * services and passes it to static converters that build the generated response types. Code texts
 * are resolved while a requested locale is set on LocaleThreadLocal, and each converter restores
 * the previous locale in a finally block. Exceptions go to handleErrorDuringCall, and the error
 * information is always attached to the response of the four read operations.
 */
package ch.local.crm.server.services.ws.provider;

import ch.local.crm.server.common.ql.ExternalCallException;
import ch.local.crm.server.company.ILcmCompanyBaseService;
import ch.local.crm.server.company.LcmCompanyIdentification;
import ch.local.crm.server.company.LcmCompanyInStructure;
import ch.local.crm.server.interfaces.samba.ILcmSambaReintegrationService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXAddressMapping_aliased;
import ch.local.crm.server.persistence.orm.BsiXAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.services.ws.lcmcustomerwebservice.ErrorInformation;
import ch.local.crm.services.ws.lcmcustomerwebservice.ErrorType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LanguageType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmAdvisorType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmCompanyInStructureType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmCompanyRequestType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmCompanyResponseType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmCompanyStructureRequestType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmCompanyStructureResponseType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmCompanyType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmConfiguredFieldType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmContactPeopleRequestType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmContactPeopleResponseType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmContactPersonType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmCustomerWebServicePortType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmDuplicatesRequestType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmDuplicatesResponseType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmElectronicAddressType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmExternalCompanyType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmPhysicalAddressType;
import ch.local.crm.services.ws.lcmcustomerwebservice.LcmSourceType;
import ch.local.crm.services.ws.lcmcustomerwebservice.SambaCustomerRequestType;
import ch.local.crm.services.ws.lcmcustomerwebservice.SambaCustomerResponseType;
import ch.local.crm.services.ws.lcmcustomerwebservice.SourceSystemType;
import ch.local.crm.services.ws.lcmcustomerwebservice.StringValWithUid;
import ch.local.crm.shared.address.ILcmAddressBean;
import ch.local.crm.shared.address.LcmElectronicAddressBean;
import ch.local.crm.shared.address.LcmPhysicalAddressBean;
import ch.local.crm.shared.company.LcmCompanyFormData;
import ch.local.crm.shared.company.LcmCompanyFormParam;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCode;
import ch.local.crm.shared.core.LcmSourceSystemLookupCall;
import ch.local.crm.shared.core.address.LcmAddressUsageCodeType;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.company.LcmExtCompanyTablePageData;
import ch.local.crm.shared.external.company.LcmExtCompanyTablePageParam;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.external.join.ILcmExtJoinPageService;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.listing.ILcmListingService;
import ch.local.crm.shared.person.LcmPersonFormData;
import ch.local.crm.shared.person.ReadBirthdatePermission;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.UserLookupService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.company.ICompanyProcessService;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleFormData;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleFormParam;
import com.drasavo.crm.shared.core.company.person.ICompanyPersonRoleProcessService;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.ILanguageCode;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.CompanyRolePersonTablePageData;
import com.drasavo.crm.shared.core.person.CompanyRolePersonTablePageParam;
import com.drasavo.crm.shared.core.person.IPersonPageService;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonSalutationCodeType;
import com.drasavo.crm.shared.core.person.PersonSearchFormData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserLookupCall;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CollectionUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.jaxws.annotation.ScoutWebService;
import org.eclipse.scout.jaxws.security.provider.BasicAuthenticationHandler;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

/**
 * Endpoint class for LcmCustomerWebServicePortType; each port method builds a fresh response and
 * ErrorInformation per call, and the class holds no mutable instance state, so calls share only
 * the static logger and constants.
 */
@WebService(endpointInterface = "ch.local.crm.services.ws.lcmcustomerwebservice.LcmCustomerWebServicePortType")
@ScoutWebService(authenticationHandler = BasicAuthenticationHandler.class)
public class LcmCustomerWebService implements LcmCustomerWebServicePortType {

  /**
   * Used only by handleErrorDuringCall, to log exceptions that are not an ExternalCallException.
   */
  private final static IScoutLogger LOG = ScoutLogManager.getLogger(LcmCustomerWebService.class);

  /**
   * Value of errorStatus when the call succeeds; every read operation sets it before doing any
   * work, so it stays unless a lookup or an exception overwrites it.
   */
  private static final String NO_ERROR = "0";
  /**
   * Value of errorStatus for business failures, such as a company number or address number that
   * matches nothing; the error type then says which lookup failed.
   */
  private static final String APP_LOGIC_ERROR = "1";
  /**
   * Value of errorStatus set by handleErrorDuringCall whenever an exception was caught, always
   * paired with ErrorType.UNDEFINED.
   */
  private static final String EXCEPTION = "2";

  /**
   * Returns the identification of the single matching company, or null after writing
   * COMPANY_NOT_FOUND and APP_LOGIC_ERROR into errorInfo. complexNo wins whenever it has text, and
   * companyNo is then ignored. For example, complexNo "  " and companyNo "123" take the
   * company-number branch, because a blank string has no text. Callers rely on the null return to
   * skip loading and leave the filled errorInfo in the response.
   */
  protected LcmCompanyIdentification resolveCompanyNr(String complexNo, String companyNo, List<SourceSystemType> sourceSystems, ErrorInformation errorInfo) {

    // Stays null if neither number has text, so the final else branch only records the error.
    LcmCompanyIdentification company = null;
    // The complex-number lookup ignores sourceSystems; source systems narrow only the
    // company-number search.
    if (StringUtility.hasText(complexNo)) {
      // 1. version: complex no
      // search through all company identifications for a match to the specified complex no.
      company = SERVICES.getService(ILcmCompanyBaseService.class).getCompanyKey(complexNo);

      // The base service answers null both for no match and for more than one match, so both cases
      // share this error.
      if (company == null) {
        // not found or not unique -> return error
        errorInfo.setErrorType(ErrorType.COMPANY_NOT_FOUND);
        // Business error, not an exception: errorType and message tell the caller which identifier
        // failed.
        errorInfo.setErrorStatus(APP_LOGIC_ERROR);
        errorInfo.setErrorMessage("ComplexNo could not be matched to company.");
      }
    }
    else if (StringUtility.hasText(companyNo)) {
      // Null is passed on when the request names no source system or none of them maps to an
      // interface code.
      Set<Uid> interfaceUids = mapSourceSystemToInterfaceUids(sourceSystems);

      // 2. version: company no
      // search through all company identifications for a match to the specified company no.
      company = SERVICES.getService(ILcmCompanyBaseService.class).getCompanyKey(companyNo, interfaceUids);

      // Same error type as the complex-number branch; only the message tells the caller which
      // identifier was tried.
      if (company == null) {
        // not found or not unique -> return error
        errorInfo.setErrorType(ErrorType.COMPANY_NOT_FOUND);
        errorInfo.setErrorStatus(APP_LOGIC_ERROR);
        errorInfo.setErrorMessage("CompanyNo could not be matched to company.");
      }
    }
    else {
      // parameters not in correct format -> return error
      errorInfo.setErrorType(ErrorType.COMPANY_NOT_FOUND);
      // Reached when both numbers are null, empty or whitespace only.
      errorInfo.setErrorStatus(APP_LOGIC_ERROR);
      errorInfo.setErrorMessage("Neither companyNo nor complexNo supplied.");
    }

    // Null here always comes with errorInfo already filled by one of the three branches.
    return company;
  }

  /**
   * Resolves the company, loads its full company form and maps it into LcmCompanyType with code
   * texts in the requested language. When resolution fails, the response carries only the error
   * information.
   */
  @Override
  public LcmCompanyResponseType getLcmCompany(LcmCompanyRequestType parameters) {

    // The response and errorInfo are created outside the try block so that the error information
    // can still be attached after a caught exception.
    LcmCompanyResponseType response = new LcmCompanyResponseType();
    ErrorInformation errorInfo = new ErrorInformation();
    // Preset to success; resolveCompanyNr or handleErrorDuringCall overwrite it on failure.
    errorInfo.setErrorStatus(NO_ERROR);

    try {
      // This call fills errorInfo itself on failure, so no extra error handling is needed when it
      // returns null.
      LcmCompanyIdentification company = resolveCompanyNr(parameters.getComplexNo(), parameters.getCompanyNo(), parameters.getSourceSystem(), errorInfo);

      if (company != null) {
        // load company data
        Uid languageUid = getLanguageUid(parameters.getLanguage());

        // The form parameter is bound to the partition of the current call, like every other
        // parameter built in this class.
        LcmCompanyFormParam param = DomainRegistry.newFormParam(LcmCompanyFormParam.class, PartitionUid.get());
        param.setCompanyKey(company.getCompanyKey());
        // The form is loaded only to be read into the response, so no edit lock is requested.
        param.setAcquireLock(false);

        LcmCompanyFormData formData = SERVICES.getService(ICompanyProcessService.class).load(param);

        LcmCompanyType returnCompany = new LcmCompanyType();
        // Fills returnCompany in place; it runs under the language locale, so code texts come out
        // in the requested language.
        fromFormDataToCompanyType(formData, returnCompany, languageUid);

        // Reached only when loading and mapping succeeded; an exception leaves the company element
        // unset.
        response.setCompany(returnCompany);
      }
    }
    catch (Exception e) {
      // Overwrites the NO_ERROR preset with status EXCEPTION.
      handleErrorDuringCall(e, errorInfo);
    }

    // Attached on every path, so callers always receive a status even when no company data was
    // returned.
    response.setErrorInformation(errorInfo);
    return response;
  }

  /**
   * Handle all different types of access errors by filling the error information accordingly.
   *
   * @param e
   * @param errorInfo
   */
  protected void handleErrorDuringCall(Exception e, ErrorInformation errorInfo) {

    // An ExternalCallException carries the name of the external system that failed, which is
    // copied into the message.
    if (e instanceof ExternalCallException) {
      errorInfo.setErrorStatus(EXCEPTION);
      errorInfo.setErrorType(ErrorType.UNDEFINED);
      errorInfo.setErrorMessage("Error calling external system \"" + ((ExternalCallException) e).getSystem() + "\": " + e.getMessage());
    }
    else {
      errorInfo.setErrorStatus(EXCEPTION);
      errorInfo.setErrorType(ErrorType.UNDEFINED);
      // The exception text is not copied into the response in this branch; it appears only in the
      // log entry below.
      errorInfo.setErrorMessage("Unexpected Error encountered.");

      LOG.error("Error during WS-Call", e);
    }
  }

  /**
   * Lists the contact people of the resolved company. Each person row is reloaded as a full person
   * form and enriched with the roles that person holds at this company.
   */
  @Override
  public LcmContactPeopleResponseType getLcmContactPeople(LcmContactPeopleRequestType parameters) {

    LcmContactPeopleResponseType response = new LcmContactPeopleResponseType();
    ErrorInformation errorInfo = new ErrorInformation();
    errorInfo.setErrorStatus(NO_ERROR);

    try {
      LcmCompanyIdentification company = resolveCompanyNr(parameters.getComplexNo(), parameters.getCompanyNo(), parameters.getSourceSystem(), errorInfo);

      if (company != null) {
        // load company person data
        Uid languageUid = getLanguageUid(parameters.getLanguage());

        // The page parameter limits the person table to the resolved company.
        CompanyRolePersonTablePageParam param = DomainRegistry.newPageParam(CompanyRolePersonTablePageParam.class, PartitionUid.get());
        param.setCompanyKey(company.getCompanyKey());
        // An empty search form is passed with the page parameter, so only the company key narrows
        // the rows.
        PersonSearchFormData formData = DomainRegistry.newFormData(PersonSearchFormData.class);

        // The cast relies on the page service returning the company-role variant of the person
        // page data for this parameter type.
        CompanyRolePersonTablePageData pageData = (CompanyRolePersonTablePageData) SERVICES.getService(IPersonPageService.class).getCompanyPersonTableData(param, formData, null);
        CompanyRolePersonTablePageData.CompanyRolePersonTableRowData[] rows = pageData.getRows();

        LcmContactPeopleResponseType.ContactPeople contactPeople = new LcmContactPeopleResponseType.ContactPeople();
        for (CompanyRolePersonTablePageData.CompanyRolePersonTableRowData row : rows) {

          // Each row triggers its own person form load and role load, so the number of service
          // calls grows with the number of contact people.
          LcmContactPersonType contactPerson = fromCompanyRolePersonToPerson(row, company.getCompanyKey(), languageUid);

          // Rows without a person key come back as null and are left out of the list.
          if (contactPerson != null) {
            contactPeople.getContactPerson().add(contactPerson);
          }
        }

        // The company number is set even when the company has no contact people, so an empty list
        // still names the company.
        contactPeople.setCompanyNo(company.getCompanyNo());

        response.setContactPeople(contactPeople);
      }
    }
    catch (Exception e) {
      handleErrorDuringCall(e, errorInfo);
    }

    response.setErrorInformation(errorInfo);
    return response;
  }

  /**
   * Lists the external company records joined to the resolved company, for example records that
   * other source systems hold for the same customer.
   */
  @Override
  public LcmDuplicatesResponseType getLcmDuplicates(LcmDuplicatesRequestType parameters) {

    LcmDuplicatesResponseType response = new LcmDuplicatesResponseType();
    ErrorInformation errorInfo = new ErrorInformation();
    errorInfo.setErrorStatus(NO_ERROR);

    try {
      LcmCompanyIdentification company = resolveCompanyNr(parameters.getComplexNo(), parameters.getCompanyNo(), parameters.getSourceSystem(), errorInfo);

      if (company != null) {
        // load external companies joined to this company

        LcmExtCompanyTablePageParam param = DomainRegistry.newPageParam(LcmExtCompanyTablePageParam.class, PartitionUid.get());
        param.setCompanyKey(company.getCompanyKey());

        // Only the company key in the page parameter filters the rows; both other arguments are
        // null.
        LcmExtCompanyTablePageData pageData = (LcmExtCompanyTablePageData) SERVICES.getService(ILcmExtJoinPageService.class).getLcmExtCompanyTableData(param, null, null);
        LcmExtCompanyTablePageData.LcmExtCompanyTableRowData[] rows = pageData.getRows();

        LcmDuplicatesResponseType.Duplicates duplicates = new LcmDuplicatesResponseType.Duplicates();
        for (LcmExtCompanyTablePageData.LcmExtCompanyTableRowData row : rows) {

          // Null rows convert to null and are skipped below.
          LcmExternalCompanyType externalCompany = fromExtCompanyRowToExternalCompanyType(row);

          if (externalCompany != null) {
            duplicates.getExternalCompany().add(externalCompany);
          }
        }

        // Both numbers are set so the caller can match the list whichever identifier it used.
        duplicates.setCompanyNo(company.getCompanyNo());
        duplicates.setComplexNo(company.getComplexNo());

        response.setDuplicates(duplicates);
      }
    }
    catch (Exception e) {
      handleErrorDuringCall(e, errorInfo);
    }

    response.setErrorInformation(errorInfo);
    return response;
  }

  /**
   * Returns the companies in the structure of the resolved company. This operation accepts only a
   * company number and source systems, never a complex number.
   */
  @Override
  public LcmCompanyStructureResponseType getLcmCompanyStructure(LcmCompanyStructureRequestType parameters) {

    LcmCompanyStructureResponseType response = new LcmCompanyStructureResponseType();
    ErrorInformation errorInfo = new ErrorInformation();
    errorInfo.setErrorStatus(NO_ERROR);

    try {
      // A complex number is always passed as null, so resolution uses companyNo or fails with
      // "Neither companyNo nor complexNo supplied."
      LcmCompanyIdentification company = resolveCompanyNr(null, parameters.getCompanyNo(), parameters.getSourceSystem(), errorInfo);

      if (company != null) {
        // use the requested language for the code texts
        Uid languageUid = getLanguageUid(parameters.getLanguage());
        // getLanguageUid always returns one of four language UIDs, and the locale of that code is
        // set for the whole structure mapping.
        ILanguageCode code = CODES.getCodeType(LanguageCodeType.class).getCode(languageUid);
        // Saved so the finally block can put back the thread's previous locale; without it, later
        // work on the same pooled thread would keep the requested language.
        Locale oldLocale = LocaleThreadLocal.get();
        try {
          // fromUidToStringValWithUid reads code texts under this locale, so structure types come
          // out in the requested language.
          LocaleThreadLocal.set(code.getLocale());

          // load structure
          List<LcmCompanyInStructure> rows = SERVICES.getService(ILcmCompanyBaseService.class).getCompaniesInStructure(company.getCompanyKey());

          LcmCompanyStructureResponseType.CompaniesInStructure companiesInStructure = new LcmCompanyStructureResponseType.CompaniesInStructure();
          for (LcmCompanyInStructure row : rows) {

            // Null rows convert to null and are skipped.
            LcmCompanyInStructureType companyInStructure = fromLcmCompanyInStructureToCompanyInStructureType(row);

            if (companyInStructure != null) {
              companiesInStructure.getCompanyInStructure().add(companyInStructure);
            }
          }

          companiesInStructure.setCompanyNo(company.getCompanyNo());

          response.setCompaniesInStructure(companiesInStructure);
        }
        finally {
          // Runs even when loading the structure throws; the outer catch then records the error
          // with the original locale restored.
          LocaleThreadLocal.set(oldLocale);
        }
      }
    }
    catch (Exception e) {
      handleErrorDuringCall(e, errorInfo);
    }

    response.setErrorInformation(errorInfo);
    return response;

  }

  /**
   * Translates the requested source systems into interface code UIDs for the company-number
   * lookup. For example, [DSMP, LCM] gives a set of two UIDs. A null list, an empty list or a list
   * of values with no mapping gives null.
   */
  private Set<Uid> mapSourceSystemToInterfaceUids(List<SourceSystemType> sourceSystems) {
    // Null input is passed on unchanged, so it is treated like an empty selection.
    if (sourceSystems == null) {
      return null;
    }

    // A set is used, so a source system repeated in the request adds its UID only once.
    Set<Uid> interfaceUids = new HashSet<Uid>();
    if (sourceSystems.contains(SourceSystemType.DSMP)) {
      interfaceUids.add(LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID);
    }
    if (sourceSystems.contains(SourceSystemType.SAMBA)) {
      interfaceUids.add(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID);
    }
    if (sourceSystems.contains(SourceSystemType.SEARCH_CH)) {
      interfaceUids.add(LcmInterfaceCodeType.SearchChCode.UID);
    }
    if (sourceSystems.contains(SourceSystemType.LCM)) {
      interfaceUids.add(LcmInterfaceCodeType.LcmCode.UID);
    }

    // An empty set is turned into null, so the lookup never receives an empty set.
    return (interfaceUids.size() > 0) ? interfaceUids : null;
  }

  // maps the numeric interface code ids to the source systems of the web service
  private static SourceSystemType fromInterfaceUidToSourceSystem(Uid interfaceUid) {
    // Switches on the numeric value of the UID; any UID not listed, and a null UID if intValue
    // accepts it, maps to null, which leaves the source system of the address unset.
    switch (Uid.intValue(interfaceUid)) {
      case 108187:
        return SourceSystemType.SAMBA;

      case 108205:
        return SourceSystemType.DSMP;

      case 117306:
        return SourceSystemType.LCM;

      case 130937:
        return SourceSystemType.SEARCH_CH;

      default:
        return null;
    }
  }

  /**
   * Maps the requested language onto a language code UID. For example, null gives German, FR gives
   * French, and DE or any value not handled here also gives German.
   */
  private Uid getLanguageUid(LanguageType language) {

    // Default used when no language is given or its value has no branch below.
    Uid languageUid = LanguageCodeType.GermanCode.UID;
    if (language != null) {
      if (language.equals(LanguageType.EN)) {
        languageUid = LanguageCodeType.EnglishCode.UID;
      }
      else if (language.equals(LanguageType.FR)) {
        languageUid = LanguageCodeType.FrenchCode.UID;
      }
      else if (language.equals(LanguageType.IT)) {
        languageUid = LanguageCodeType.ItalianCode.UID;
      }
    }
    return languageUid;
  }

  /**
   * Copies a loaded company form into the response type. Plain values are copied first; every
   * value that needs a code text is converted while the locale of the given language is set on the
   * thread. The previous locale is always restored.
   */
  private static void fromFormDataToCompanyType(LcmCompanyFormData formData, LcmCompanyType company, Uid language) throws ProcessingException {

    // Company number and short name are read as form field values; the complex number is a plain
    // property of the form data.
    company.setCompanyNo(formData.getCompanyNo().getValue());
    company.setComplexNo(formData.getComplexNo());
    company.setShortName(formData.getShortName().getValue());
    // The three name parts are combined by the company domain into one multi-line name string.
    String name = DomainRegistry.getDomain(ICompanyDomain.class).getCompanyNameMultiLined(new String[]{
        formData.getName().getName1().getValue(),
        formData.getName().getName2().getValue(),
        formData.getName().getName3().getValue()});
    company.setName(name);

    // The requested language decides the locale used for all code texts below.
    ILanguageCode code = CODES.getCodeType(LanguageCodeType.class).getCode(language);
    Locale oldLocale = LocaleThreadLocal.get();
    try {
      LocaleThreadLocal.set(code.getLocale());

      // The company's own language is sent as an enum; language UIDs not handled there come out as
      // UNDEFINED.
      company.setLanguage(fromUidToLanguageType(formData.getLanguage().getValue()));
      company.setRating(fromUidToStringValWithUid(formData.getRating().getValue()));
      company.setActive(formData.getActive().getValue());
      // Always false in this response; the form value is not read.
      company.setTentative(false);
      company.setLocked(formData.getLocked().getValue());
      company.setAdvisoryState(fromUidToStringValWithUid(formData.getAdvisoryStatus().getValue()));
      company.setNogaCode(fromUidToStringValWithUid(formData.getNogaCode().getValue()));
      // The NOGA sector is derived from the NOGA code, not stored in the form; a null or non-NOGA
      // code gives a null sector.
      company.setNogaSector(fromUidToStringValWithUid(getNogaSectorUid(formData.getNogaCode().getValue())));
      // The variety is fetched from the base service by company key; it is not part of the loaded
      // form.
      company.setVariety(fromUidToStringValWithUid(SERVICES.getService(ILcmCompanyBaseService.class).getCompanyVariety(formData.getCompanyKey())));

      company.setNotes(formData.getNotes().getValue());

      LcmCompanyType.ConfiguredData configuredData = new LcmCompanyType.ConfiguredData();
      // Attributes without a value are left out; see fromAttributeToConfiguredFieldType.
      fromAttributeBeansToConfiguredData(formData.getAttributeBeans(), configuredData.getConfiguredSingleData());
      company.setConfiguredData(configuredData);

      LcmCompanyType.Advisors advisors = new LcmCompanyType.Advisors();
      // Only advisor rows with an assigned user are sent.
      fromAdvisorRowsToAdvisors(formData.getAdvisorTable().getRows(), advisors.getAdvisor());
      company.setAdvisors(advisors);

      // The segmentation element is sent only when the form holds an array; a null value leaves it
      // out of the response entirely.
      Uid[] segmentations = formData.getSegmentation().getValue();
      if (segmentations != null) {
        LcmCompanyType.Segmentation segmentation = new LcmCompanyType.Segmentation();
        // Each segmentation UID becomes one customer type entry with its code text.
        for (Uid uid : segmentations) {
          segmentation.getCustomerType().add(fromUidToStringValWithUid(uid));
        }
        company.setSegmentation(segmentation);
      }

      // Both address containers are always set, even if empty, so callers always get the elements.
      LcmCompanyType.ElectronicAddresses electronicAddresses = new LcmCompanyType.ElectronicAddresses();
      LcmCompanyType.PhysicalAddresses physicalAddresses = new LcmCompanyType.PhysicalAddresses();
      LcmCompanyFormData.LcmAddressesBox.LcmAddressTable.LcmAddressTableRowData[] addressRows = formData.getLcmAddressesBox().getLcmAddressTable().getRows();
      // A null table yields empty address lists rather than an exception.
      if (addressRows != null) {
        fromAddressRowsToAddresses(addressRows, electronicAddresses, physicalAddresses);
      }

      company.setPhysicalAddresses(physicalAddresses);
      company.setElectronicAddresses(electronicAddresses);
    }
    finally {
      // Restored even if a code lookup or service call above throws.
      LocaleThreadLocal.set(oldLocale);
    }
  }

  /**
   * Builds one contact person from a company-person table row by loading that person's full form.
   * Returns null for a null row or a row without a person key, which the caller skips. Code texts
   * use the locale of the requested language, and the previous locale is restored afterwards.
   */
  private static LcmContactPersonType fromCompanyRolePersonToPerson(CompanyRolePersonTablePageData.CompanyRolePersonTableRowData personRowData, CompanyKey companyKey, Uid language) throws ProcessingException, DatatypeConfigurationException {
    if (personRowData == null || personRowData.getPersonKey() == null) {
      return null;
    }

    PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
    param.setPersonKey(personRowData.getPersonKey());
    // The form is only read, so no edit lock is requested.
    param.setAcquireLock(false);

    LcmPersonFormData formData = SERVICES.getService(IPersonProcessService.class).load(param);

    LcmContactPersonType person = new LcmContactPersonType();
    // The code of the requested language supplies the locale for all code texts of this person.
    ILanguageCode code = CODES.getCodeType(LanguageCodeType.class).getCode(language);
    Locale oldLocale = LocaleThreadLocal.get();
    try {
      LocaleThreadLocal.set(code.getLocale());
      person.setPersonNo(formData.getPersonNo().getValue());
      person.setName(formData.getName().getValue());
      person.setFirstname(formData.getFirstName().getValue());
      // The numeric salutation key and the salutation text come from the same salutation UID.
      person.setSalutationKey(fromUidToSalutationKey(formData.getSalutation().getValue()));
      person.setSalutation(CoreUtility.getCodeText(formData.getSalutation().getValue()));
      // This field carries the response language passed in, not a value read from the person form.
      person.setLanguage(fromUidToLanguageType(language));
      // The native language is sent as code text only, without its UID.
      person.setNativeLanguage(CoreUtility.getCodeText(formData.getMotherTongue().getValue()));
      person.setDepartment(formData.getDepartment().getValue());
      person.setFunction(CoreUtility.getCodeText(formData.getFunction().getValue()));
      person.setLevel(CoreUtility.getCodeText(formData.getLevel().getValue()));
      person.setTitle(formData.getTitle().getValue());
      // The birthdate is sent only when the caller holds the read-birthdate permission in the
      // current partition; otherwise the element is left unset.
      if (CoreAccess.check(new ReadBirthdatePermission(PartitionUid.get()))) {
        person.setBirthdate(LcmWSUtility.convertToGregorianDate(formData.getBirthdate().getValue()));
      }
      person.setActive(formData.getActive().getValue());
      // Inpersonal is taken from the form's is-no-person flag.
      person.setInpersonal(formData.getIsNoPerson().getValue());
      person.setAdvisoryState(fromUidToStringValWithUid(formData.getAdvisoryStatus().getValue()));
      person.setNotes(formData.getNotes().getValue());

      LcmContactPersonType.Roles roles = new LcmContactPersonType.Roles();
      // Roles depend on both keys, so the same person can have different roles at different
      // companies.
      fromPersonCompanyToRoles(formData.getPersonKey(), companyKey, roles.getRole());
      person.setRoles(roles);

      LcmContactPersonType.Advisors advisors = new LcmContactPersonType.Advisors();
      // Uses the person-form overload of the advisor conversion; rows without a user are dropped.
      fromAdvisorRowsToAdvisors(formData.getAdvisorTable().getRows(), advisors.getAdvisor());
      person.setAdvisors(advisors);

      LcmContactPersonType.ConfiguredData configuredData = new LcmContactPersonType.ConfiguredData();
      fromAttributeBeansToConfiguredData(formData.getAttributeBeans(), configuredData.getConfiguredSingleData());
      person.setConfiguredData(configuredData);

      LcmContactPersonType.ElectronicAddresses electronicAddresses = new LcmContactPersonType.ElectronicAddresses();
      LcmContactPersonType.PhysicalAddresses physicalAddresses = new LcmContactPersonType.PhysicalAddresses();
      LcmPersonFormData.LcmAddressesBox.LcmAddressTable.LcmAddressTableRowData[] addressRows = formData.getLcmAddressesBox().getLcmAddressTable().getRows();
      // A null address table gives empty lists, never a missing element.
      if (addressRows != null) {
        fromAddressRowsToAddresses(addressRows, electronicAddresses, physicalAddresses);
      }
      person.setPhysicalAddresses(physicalAddresses);
      person.setElectronicAddresses(electronicAddresses);
    }
    finally {
      // Restored whether or not mapping threw, so the next row in the caller's loop starts from
      // the original locale.
      LocaleThreadLocal.set(oldLocale);
    }

    // Returned only after the locale has been restored.
    return person;
  }

  /**
   * Converts one external company table row into the response type. Returns null for a null row.
   */
  private static LcmExternalCompanyType fromExtCompanyRowToExternalCompanyType(LcmExtCompanyTablePageData.LcmExtCompanyTableRowData row) throws ProcessingException {

    if (row == null) {
      return null;
    }

    LcmExternalCompanyType extCompany = new LcmExternalCompanyType();
    extCompany.setCompanyNo(row.getCustomerNo());

    // The source system is sent as the display text found by a key lookup; if the lookup finds
    // nothing, the field stays unset.
    LcmSourceSystemLookupCall lookupCall = new LcmSourceSystemLookupCall();
    lookupCall.setKey(row.getSourceSystemUid());
    LookupRow[] sourceSystemRows = lookupCall.getDataByKey();
    if (sourceSystemRows != null && sourceSystemRows.length > 0) {
      // Only the first lookup row is used when several are returned.
      extCompany.setSourceSystem(sourceSystemRows[0].getText());
    }

    // A null master flag becomes false.
    extCompany.setIsMaster(BooleanUtility.nvl(row.getIsMaster()));
    extCompany.setName(row.getName());
    extCompany.setAddName(row.getAdditionalName());
    extCompany.setStreet(row.getStreet());
    extCompany.setPOBox(row.getPoBox());
    // Only the first four characters of a non-null zip code are sent, so "8000 x" becomes "8000";
    // a shorter stored value is sent as it is.
    extCompany.setZipCode(row.getZipCode() != null ? row.getZipCode().substring(0, Math.min(4, row.getZipCode().length())) : null);
    extCompany.setCity(row.getCity());

    return extCompany;
  }

  /**
   * Converts one structure entry into the response type, or returns null for a null entry.
   */
  private static LcmCompanyInStructureType fromLcmCompanyInStructureToCompanyInStructureType(LcmCompanyInStructure row) {

    if (row == null) {
      return null;
    }

    LcmCompanyInStructureType companyInStructure = new LcmCompanyInStructureType();
    // The structure type carries the company variety UID together with its code text under the
    // current locale.
    companyInStructure.setStructureType(fromUidToStringValWithUid(row.getVarietyUid()));
    companyInStructure.setCompanyNo(row.getCompanyNo());
    // The name parts are joined with an HTML line break, so a two-part name "A","B" becomes
    // "A<br/>B".
    companyInStructure.setName(StringUtility.join("<br/>", row.getName()));
    companyInStructure.setPostalAdditionalLine1(row.getAdditionalLine1());
    companyInStructure.setStreet(row.getStreet());
    // An empty PO box string is sent as null, so empty values leave the element out.
    companyInStructure.setPOBox(StringUtility.substituteWhenEmpty(row.getPobox(), null));
    companyInStructure.setZipCode(row.getZipCode());
    companyInStructure.setCity(row.getCity());
    // The phone number is formatted leniently as a Swiss number; the false argument is passed
    // through to the listing service unchanged.
    companyInStructure.setPhone(SERVICES.getService(ILcmListingService.class).formatLenient(row.getPhone(), "CH", false));

    return companyInStructure;
  }

  /**
   * Maps a language UID back to the response enum. Null or any UID other than the four language
   * codes gives UNDEFINED.
   */
  private static LanguageType fromUidToLanguageType(Uid languageType) {

    if (LanguageCodeType.GermanCode.UID.equals(languageType)) {
      return LanguageType.DE;
    }
    if (LanguageCodeType.FrenchCode.UID.equals(languageType)) {
      return LanguageType.FR;
    }
    if (LanguageCodeType.ItalianCode.UID.equals(languageType)) {
      return LanguageType.IT;
    }
    if (LanguageCodeType.EnglishCode.UID.equals(languageType)) {
      return LanguageType.EN;
    }
    return LanguageType.UNDEFINED;
  }

  /**
   * Returns the numeric salutation key: Mr gives 1, Ms gives 2, and both Dear-Sir-or-Madam codes
   * give 3. A null UID or any other salutation gives -1.
   */
  private static byte fromUidToSalutationKey(Uid salutationType) {

    if (PersonSalutationCodeType.MrCode.UID.equals(salutationType)) {
      return 1;
    }
    if (PersonSalutationCodeType.MsCode.UID.equals(salutationType)) {
      return 2;
    }
    if (PersonSalutationCodeType.DearSirOrMadamCode.UID.equals(salutationType) ||
        PersonSalutationCodeType.DearSirOrMadamCode.DearSirOrMadam2Code.UID.equals(salutationType)) {
      return 3;
    }
    return -1;
  }

  /**
   * Wraps a UID as its raw value plus its code text in the current thread locale. A null UID gives
   * null, so the optional response element is left out.
   */
  private static StringValWithUid fromUidToStringValWithUid(Uid uid) {
    if (uid == null) {
      return null;
    }
    StringValWithUid value = new StringValWithUid();
    value.setUid(uid.unwrap());
    value.setValue(CoreUtility.getCodeText(uid));
    return value;
  }

  /**
   * Appends one configured field for each attribute that has a value to the given list. A null
   * array adds nothing.
   */
  private static void fromAttributeBeansToConfiguredData(AttributeBean[] attributes, List<LcmConfiguredFieldType> fieldTypes) {

    if (attributes == null) {
      return;
    }

    for (AttributeBean attribute : attributes) {
      LcmConfiguredFieldType configuredField = fromAttributeToConfiguredFieldType(attribute);
      if (configuredField != null) {
        fieldTypes.add(configuredField);
      }
    }
  }

  /**
   * Loads the role form for this person at this company and appends every role UID with its code
   * text. A null or empty role list adds nothing.
   */
  private static void fromPersonCompanyToRoles(PersonKey personKey, CompanyKey companyKey, List<StringValWithUid> roles) throws ProcessingException {

    CompanyPersonRoleFormParam param = DomainRegistry.newFormParam(CompanyPersonRoleFormParam.class, PartitionUid.get());
    param.setPersonKey(personKey);
    param.setCompanyKey(companyKey);
    CompanyPersonRoleFormData formData = SERVICES.getService(ICompanyPersonRoleProcessService.class).load(param);

    Uid[] roleUids = formData.getRoleList().getValue();
    if (roleUids != null && roleUids.length > 0) {
      for (Uid roleUid : roleUids) {
        StringValWithUid role = new StringValWithUid();
        role.setUid(roleUid.unwrap());
        role.setValue(CoreUtility.getCodeText(roleUid));
        roles.add(role);
      }
    }
  }

  /**
   * Person-form overload: appends one advisor for each row that has an advisor user; rows without
   * a user are skipped.
   */
  private static void fromAdvisorRowsToAdvisors(PersonFormData.AdvisorTable.AdvisorTableRowData[] rows, List<LcmAdvisorType> advisors) throws ProcessingException {

    if (rows != null && rows.length > 0) {
      for (PersonFormData.AdvisorTable.AdvisorTableRowData row : rows) {
        if (row.getAdvisorUser() != null) {
          LcmAdvisorType advisor = toAdvisor(row.getType(), row.getAdvisorUser());
          advisors.add(advisor);
        }
      }
    }
  }

  /**
   * Company-form overload with the same rules as the person-form version, kept separate because
   * the two forms have distinct row types.
   */
  private static void fromAdvisorRowsToAdvisors(CompanyFormData.AdvisorTable.AdvisorTableRowData[] rows, List<LcmAdvisorType> advisors) throws ProcessingException {

    if (rows != null && rows.length > 0) {
      for (CompanyFormData.AdvisorTable.AdvisorTableRowData row : rows) {
        if (row.getAdvisorUser() != null) {
          LcmAdvisorType advisor = toAdvisor(row.getType(), row.getAdvisorUser());
          advisors.add(advisor);
        }
      }
    }
  }

  /**
   * Builds an advisor from the advisor type code and the display text of the user. If the user
   * lookup returns no rows, the advisor name stays unset but the advisor is still returned.
   */
  private static LcmAdvisorType toAdvisor(Uid advisorType, UserKey advisorUserKey) throws ProcessingException {
    LcmAdvisorType advisor = new LcmAdvisorType();

    advisor.setAdvisorType(fromUidToStringValWithUid(advisorType));

    UserLookupCall userLookup = new UserLookupCall();
    userLookup.setKey(advisorUserKey);
    // The lookup by key normally yields at most one row; only the first is read.
    LookupRow[] results = SERVICES.getService(UserLookupService.class).getDataByKey(userLookup);
    if (results != null && results.length > 0) {
      advisor.setAdvisor(results[0].getText());
    }

    return advisor;
  }

  /**
   * Company-form overload: splits the address rows into physical and electronic lists. Each
   * address is followed directly by its duplicate addresses, so one physical address with two
   * duplicates adds three entries. Null rows and address beans of any other type are skipped.
   */
  private static void fromAddressRowsToAddresses(LcmCompanyFormData.LcmAddressesBox.LcmAddressTable.LcmAddressTableRowData[] addressRows, LcmCompanyType.ElectronicAddresses electronicAddresses, LcmCompanyType.PhysicalAddresses physicalAddresses) {
    for (LcmCompanyFormData.LcmAddressesBox.LcmAddressTable.LcmAddressTableRowData row : addressRows) {
      if (row != null) {
        if (row.getAddressBean() instanceof LcmPhysicalAddressBean) {
          LcmPhysicalAddressBean physicalAddressBean = (LcmPhysicalAddressBean) row.getAddressBean();
          physicalAddresses.getPhysicalAddress().add(toPhysicalAddressType(physicalAddressBean));

          // Duplicates are appended after their primary address and go through the same
          // conversion.
          Collection<LcmPhysicalAddressBean> duplicateAddressBeans = physicalAddressBean.getDuplicateAddressBeans();
          if (duplicateAddressBeans != null && duplicateAddressBeans.size() > 0) {
            for (LcmPhysicalAddressBean bean : duplicateAddressBeans) {
              physicalAddresses.getPhysicalAddress().add(toPhysicalAddressType(bean));
            }
          }
        }
        else if (row.getAddressBean() instanceof LcmElectronicAddressBean) {
          LcmElectronicAddressBean electronicAddressBean = (LcmElectronicAddressBean) row.getAddressBean();
          electronicAddresses.getElectronicAddress().add(toElectronicAddressType(electronicAddressBean));

          // Electronic duplicates are handled the same way as physical ones.
          Collection<LcmElectronicAddressBean> duplicateAddressBeans = electronicAddressBean.getDuplicateAddressBeans();
          if (duplicateAddressBeans != null && duplicateAddressBeans.size() > 0) {
            for (LcmElectronicAddressBean bean : duplicateAddressBeans) {
              electronicAddresses.getElectronicAddress().add(toElectronicAddressType(bean));
            }
          }
        }
      }
    }
  }

  /**
   * Person-form overload with the same splitting and duplicate rules as the company version,
   * needed because the row and response container types differ.
   */
  private static void fromAddressRowsToAddresses(LcmPersonFormData.LcmAddressesBox.LcmAddressTable.LcmAddressTableRowData[] addressRows, LcmContactPersonType.ElectronicAddresses electronicAddresses, LcmContactPersonType.PhysicalAddresses physicalAddresses) {
    for (LcmPersonFormData.LcmAddressesBox.LcmAddressTable.LcmAddressTableRowData row : addressRows) {
      if (row != null) {
        if (row.getAddressBean() instanceof LcmPhysicalAddressBean) {
          LcmPhysicalAddressBean physicalAddressBean = (LcmPhysicalAddressBean) row.getAddressBean();
          physicalAddresses.getPhysicalAddress().add(toPhysicalAddressType(physicalAddressBean));

          Collection<LcmPhysicalAddressBean> duplicateAddressBeans = physicalAddressBean.getDuplicateAddressBeans();
          if (duplicateAddressBeans != null && duplicateAddressBeans.size() > 0) {
            for (LcmPhysicalAddressBean bean : duplicateAddressBeans) {
              physicalAddresses.getPhysicalAddress().add(toPhysicalAddressType(bean));
            }
          }
        }
        else if (row.getAddressBean() instanceof LcmElectronicAddressBean) {
          LcmElectronicAddressBean electronicAddressBean = (LcmElectronicAddressBean) row.getAddressBean();
          electronicAddresses.getElectronicAddress().add(toElectronicAddressType(electronicAddressBean));

          Collection<LcmElectronicAddressBean> duplicateAddressBeans = electronicAddressBean.getDuplicateAddressBeans();
          if (duplicateAddressBeans != null && duplicateAddressBeans.size() > 0) {
            for (LcmElectronicAddressBean bean : duplicateAddressBeans) {
              electronicAddresses.getElectronicAddress().add(toElectronicAddressType(bean));
            }
          }
        }
      }
    }
  }

  /**
   * Builds the source reference of an address from its external join number and the source system
   * mapped from its interface UID. Addresses without an interface UID, or with the LCM interface
   * UID, give null and so carry no source element.
   */
  private static LcmSourceType extractSource(ILcmAddressBean<?> lcmAddressBean) {
    if (lcmAddressBean.getInterfaceUid() != null && lcmAddressBean.getInterfaceUid() != LcmInterfaceCodeType.LcmCode.UID) {
      LcmSourceType source = new LcmSourceType();
      source.setIdentifier(lcmAddressBean.getExtJoinNo());
      source.setSystem(fromInterfaceUidToSourceSystem(lcmAddressBean.getInterfaceUid()));
      return source;
    }
    else {
      return null;
    }
  }

  /**
   * Copies a physical address bean into the response type; the country is sent as code text in the
   * current locale.
   */
  private static LcmPhysicalAddressType toPhysicalAddressType(LcmPhysicalAddressBean physicalAddress) {
    LcmPhysicalAddressType address = new LcmPhysicalAddressType();
    address.setZipCode(physicalAddress.getZipCode());
    address.setCity(physicalAddress.getCity());
    address.setCountry(CoreUtility.getCodeText(physicalAddress.getCountryUid()));
    address.setPostalAdditionalLine1(physicalAddress.getAdditionalLine1());
    address.setPostalAdditionalLine2(physicalAddress.getAdditionalLine2());
    address.setPostalPOBoxIndicator(physicalAddress.getPoBoxName());
    address.setPostalPOBoxText(physicalAddress.getPoBoxText());
    address.setStreetName(physicalAddress.getStreetName());
    address.setHouseNo(physicalAddress.getStreetHouseNo());
    address.setIsDefaultAddress(physicalAddress.isDefaultAddress());
    // Each usage flag is true when the bean's usage UIDs contain that usage, so one address can be
    // marked for several usages.
    address.setAddressUsageCorrespondence(LcmAddressUsageCodeType.isContainingAddressUsageCorrespondence(physicalAddress.getAddressUsageUids()));
    address.setAddressUsageInvoice(LcmAddressUsageCodeType.isContainingAddressUsageInvoice(physicalAddress.getAddressUsageUids()));
    address.setAddressUsageContract(LcmAddressUsageCodeType.isContainingAddressUsageContract(physicalAddress.getAddressUsageUids()));
    address.setAddressUsageDelivery(LcmAddressUsageCodeType.isContainingAddressUsageDelivery(physicalAddress.getAddressUsageUids()));
    address.setIdentifier(physicalAddress.getAddressNo());
    // The source is set only for addresses coming from an interface other than LCM.
    address.setSource(extractSource(physicalAddress));

    return address;

  }

  /**
   * Converts an electronic address bean; the channel is sent as UID plus code text, and the value
   * is formatted as a Swiss listing.
   */
  private static LcmElectronicAddressType toElectronicAddressType(LcmElectronicAddressBean electronicAddress) {
    LcmElectronicAddressType address = new LcmElectronicAddressType();

    StringValWithUid addressChannel = new StringValWithUid();
    // The channel UID is read without a null check, so every electronic address bean passed here
    // needs a channel.
    addressChannel.setUid(electronicAddress.getChannelUid().unwrap());
    addressChannel.setValue(CoreUtility.getCodeText(electronicAddress.getChannelUid()));
    address.setAddressChannel(addressChannel);
    // Formatting runs through the listing service with country "CH".
    address.setChannelValue(SERVICES.getService(ILcmListingService.class).formatListing(electronicAddress.getChannelValue(), "CH"));
    address.setIsDefaultAddress(electronicAddress.isDefaultAddress());
    address.setAddressUsageCorrespondence(LcmAddressUsageCodeType.isContainingAddressUsageCorrespondence(electronicAddress.getAddressUsageUids()));
    address.setAddressUsageInvoice(LcmAddressUsageCodeType.isContainingAddressUsageInvoice(electronicAddress.getAddressUsageUids()));
    address.setAddressUsageContract(LcmAddressUsageCodeType.isContainingAddressUsageContract(electronicAddress.getAddressUsageUids()));
    address.setAddressUsageDelivery(LcmAddressUsageCodeType.isContainingAddressUsageDelivery(electronicAddress.getAddressUsageUids()));
    address.setIdentifier(electronicAddress.getAddressNo());
    address.setSource(extractSource(electronicAddress));

    return address;
  }

  /**
   * Turns one attribute into a named configured field, or returns null when the attribute has no
   * value. The field name is the SQL attribute name of its definition. The value text comes from
   * getAttributeValue, and a UID is added only for smart-field attributes that hold a code.
   */
  private static LcmConfiguredFieldType fromAttributeToConfiguredFieldType(AttributeBean attribute) {
    if (attribute.getValue() == null) {
      return null;
    }

    StringValWithUid fieldValue = new StringValWithUid();
    fieldValue.setValue(getAttributeValue(attribute));
    // Only smart-field values backed by a Uid get a UID; every other type sends text alone.
    Uid valueUid = getAttributeValueUid(attribute);
    if (valueUid != null) {
      fieldValue.setUid(valueUid.unwrap());
    }

    LcmConfiguredFieldType configuredField = new LcmConfiguredFieldType();
    configuredField.setFieldName(attribute.getAttributeDefinition().getSqlAttributeName());
    configuredField.setFieldValue(fieldValue);

    return configuredField;
  }

  /**
   * Renders the attribute value as text by field type. A checkbox value of 0 gives "false" and any
   * other number, for example 1, gives "true". Date and date-time use the date's toString, long
   * and decimal use string concatenation, strings pass through. A smart field gives the code text
   * when its domain key is a Uid, otherwise the value's toString. Field types not handled here
   * give null.
   */
  private static String getAttributeValue(AttributeBean attribute) {

    Uid fieldType = attribute.getAttributeDefinition().getFieldTypeUid();
    if (AttributeFieldTypeCodeType.CheckboxCode.UID.equals(fieldType)) {

      // Checkbox values are stored as numbers, so only exactly 0 counts as false.
      return ((attribute.getValueLong().longValue() == 0) ? "false" : "true");
    }
    else if (AttributeFieldTypeCodeType.DateCode.UID.equals(fieldType) || AttributeFieldTypeCodeType.DateTimeCode.UID.equals(fieldType)) {

      return attribute.getValueDate().toString();
    }
    else if (AttributeFieldTypeCodeType.LongCode.UID.equals(fieldType)) {

      // String concatenation turns a null long into the text "null" instead of throwing.
      return "" + attribute.getValueLong();
    }
    else if (AttributeFieldTypeCodeType.DecimalCode.UID.equals(fieldType)) {

      return "" + attribute.getValueDecimal();
    }
    else if (AttributeFieldTypeCodeType.StringSingleLineCode.UID.equals(fieldType) || AttributeFieldTypeCodeType.StringMultiLineCode.UID.equals(fieldType)) {

      return attribute.getValueString();
    }
    else if (AttributeFieldTypeCodeType.SmartfieldCode.UID.equals(fieldType)) {

      // A smart field may point at a code, resolved to its text, or at another domain key,
      // rendered with toString.
      if (attribute.getValueDomainKey() instanceof Uid) {
        return CoreUtility.getCodeText((Uid) attribute.getValueDomainKey());
      }
      else {
        return attribute.getValue().toString();
      }
    }
    else {
      return null;
    }
  }

  /**
   * Returns the code UID of a smart-field attribute whose domain key is a Uid, and null in every
   * other case.
   */
  private static Uid getAttributeValueUid(AttributeBean attribute) {

    Uid fieldType = attribute.getAttributeDefinition().getFieldTypeUid();
    if (AttributeFieldTypeCodeType.SmartfieldCode.UID.equals(fieldType)) {
      if (attribute.getValueDomainKey() instanceof Uid) {
        return (Uid) attribute.getValueDomainKey();
      }
    }

    return null;
  }

  /**
   * Looks up the code for the NOGA UID and returns its super sector when it is a NOGA code. Null
   * input or any other code type gives null.
   */
  private static Uid getNogaSectorUid(Uid nogaCodeUid) {
    if (nogaCodeUid != null) {
      ICode<?> nogaCode = CoreUtility.getCode(nogaCodeUid);
      if (nogaCode instanceof LcmNogaCodeCode) {
        return ((LcmNogaCodeCode) nogaCode).getSuperSector();
      }
    }
    return null;
  }

  /**
   * Finds the address by number, reads the external join mapped to it and the company or person
   * that owns it. For a company it then either returns the join number directly for a Samba
   * address join, or asks the reintegration service to find or create the customer from a DSMP or
   * KUBA join or from the address. On success no error information is attached. Only a
   * ProcessingException from the reintegration service is turned into error information here.
   */
  @Override
  public SambaCustomerResponseType getOrCreateSambaCustomer(SambaCustomerRequestType parameters) {

    SambaCustomerResponseType result = new SambaCustomerResponseType();

    // erst Adresse suchen
    AddressKey addressKey = getAddressKey(parameters.getAddressNo());
    // A null key means no address has this number; see the else branch at the end.
    if (addressKey != null) {

      // dann den externen Join zu dieser Adresse ermitteln
      BsiXAddressMapping_aliased am = new BsiXAddressMapping_aliased("am");
      // The address mapping row links the address to an external join through extJoinNr.
      BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej");
      LcmBinds binds = new LcmBinds();
      // uniqueResult expects at most one mapping row for the address; with none, extCustomer is
      // null and all three join values below become null.
      Object[] extCustomer = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.select(ej.key, ej.interfaceUid, ej.joinNo)
              .from(am.TABLE)
              .join(ej.TABLE, QL.eq(ej.key_key0, am.extJoinNr))
              .where(QL.eq(am.addressKey, binds.setAddressKey(addressKey)))
          )).uniqueResult();

      // Columns are read in select order: join key, interface UID, join number.
      ILcmExtJoinKey extJoinKey = (extCustomer != null ? TypeCastUtility.castValue(extCustomer[0], ILcmExtJoinKey.class) : null);
      Uid interfaceUid = (extCustomer != null ? TypeCastUtility.castValue(extCustomer[1], Uid.class) : null);
      String extJoinNo = (extCustomer != null ? TypeCastUtility.castValue(extCustomer[2], String.class) : null);

      // ermittle CompanyKey/PersonKey dieser Adresse
      BsiXAddress_aliased a = new BsiXAddress_aliased("a");
      // The same binds object is cleared before reuse, so the address key bind of the first query
      // does not carry over.
      IDomainRootKey customerKey = binds.clear().applyQueryParameters(JPA.createSQL92Query(IDomainRootKey.class,
          QL.select(a.itemKey)
              .from(a.TABLE)
              .where(QL.eq(a.key, binds.setAddressKey(addressKey)))
          )).uniqueResult();

      // The owner key decides the branch: only company-owned addresses can be linked to a
      // customer; any other key, including null, leads to the ADDRESS_NOT_FOUND error.
      if (customerKey instanceof CompanyKey) {

        // The Samba customer number is returned directly only when both conditions hold: the join
        // key is an external company key and the join's interface is the Samba address interface.
        // The interface check compares Uid values, so it does not depend on the Uid instance
        // returned.
        if (extJoinKey instanceof LcmExtCompanyKey && LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID.equals(interfaceUid)) {
          // if address is connected with external company and this extJoin has InterfaceId "SAMBA", return customer no. of extJoin
          result.setSambaCustomerNo(extJoinNo);
        }
        else if (CollectionUtility.hashSet(LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID, LcmInterfaceCodeType.KuBaCode.KuBaCompanyCode.UID).contains(interfaceUid)) {
          // otherwise if address is connected with external company and this extJoin has InterfaceId "DSMP" or "KUBA", create complex from company in DSMP and return samba customer no.
          try {
            // The external join key and the company key go to the reintegration service, which
            // returns the customer number.
            String sambaCustomerNo = SERVICES.getService(ILcmSambaReintegrationService.class).getOrCreateSambaCustomerFromDsmpOrKubaCustomer(extJoinKey, (CompanyKey) customerKey);
            result.setSambaCustomerNo(sambaCustomerNo);
          }
          catch (ProcessingException pe) {
            // A new ErrorInformation is created here because this method does not preset one; on
            // success the response has none.
            ErrorInformation errorInfo = new ErrorInformation();
            handleErrorDuringCall(pe, errorInfo);
            result.setErrorInformation(errorInfo);
          }
        }
        else {
          // otherwise create complex from the address of the company in samba and return samba customer no.
          try {
            // Used when the address has no join, or a join from an interface other than Samba,
            // DSMP or KUBA; the address itself is the basis for the customer.
            String sambaCustomerNo = SERVICES.getService(ILcmSambaReintegrationService.class).getOrCreateSambaCustomerFromAddress(addressKey, (CompanyKey) customerKey);
            result.setSambaCustomerNo(sambaCustomerNo);
          }
          catch (ProcessingException e) {
            ErrorInformation errorInfo = new ErrorInformation();
            handleErrorDuringCall(e, errorInfo);
            result.setErrorInformation(errorInfo);
          }
        }
      }
      else {
        // address does not belong to a company
        ErrorInformation errorInfo = new ErrorInformation();
        // The error object is attached first and filled afterwards; attaching the reference before
        // setting fields gives the same result.
        result.setErrorInformation(errorInfo);
        errorInfo.setErrorType(ErrorType.ADDRESS_NOT_FOUND);
        errorInfo.setErrorStatus(APP_LOGIC_ERROR);
        errorInfo.setErrorMessage("Address belongs to a person an not a company and can therefore not be added to existing complex.");

      }
    }
    else {
      // Reached when getAddressKey found no address for the given number.
      ErrorInformation errorInfo = new ErrorInformation();
      result.setErrorInformation(errorInfo);
      errorInfo.setErrorType(ErrorType.ADDRESS_NOT_FOUND);
      errorInfo.setErrorStatus(APP_LOGIC_ERROR);
      errorInfo.setErrorMessage("AddressNo could not be matched to address.");
    }

    return result;
  }

  /**
   * Looks up the key of the address with the given address number. Returns the single match, or
   * null when there is none, which the caller reports as ADDRESS_NOT_FOUND.
   */
  protected AddressKey getAddressKey(String addressNo) {
    BsiXAddress_aliased a = new BsiXAddress_aliased("a");
    LcmBinds binds = new LcmBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(AddressKey.class,
        QL.select(a.key)
            .from(a.TABLE)
            .where(QL.eq(a.addressNo, binds.setString(addressNo)))
        )).uniqueResult();
  }

}
