/*
 * Loads one staged CSV import row into the LCM import form, and writes the edited form back as
 * staged import person and import company entities. loadDataFlat copies raw columns into source
 * and edit fields and maps external reference codes to Uids through the mapping service for the
 * row's source system. It checks the address with checkLookupPlace and loadStreet, and splits the
 * 15 additional info columns into advisor and attribute beans according to the Uid configured for
 * each column. storeInsertPerson and storeInsertCompany read those beans back by their id and keep
 * only those that belong to the person or company domain. The address bean built during loading
 * travels in the form data to both store methods.
 */
package ch.local.crm.server.core.csvimport;

import ch.local.crm.server.persistence.orm.BsiXImportCompany;
import ch.local.crm.server.persistence.orm.BsiXImportData;
import ch.local.crm.server.persistence.orm.BsiXImportPerson;
import ch.local.crm.server.services.ws.consumer.LocationToolWebServiceClient;
import ch.local.crm.shared.address.ILcmAddressProcessService;
import ch.local.crm.shared.address.ILcmCityLookupService;
import ch.local.crm.shared.address.LcmCityLookupCall;
import ch.local.crm.shared.address.LcmCityLookupRow;
import ch.local.crm.shared.address.LcmPhysicalAddressBean;
import ch.local.crm.shared.address.LcmZipCodeTypeCodeType;
import ch.local.crm.shared.core.csvimport.LcmCsvImportDataFormData;

import com.drasavo.crm.server.core.configuration.sourcesystem.IMappingBaseService;
import com.drasavo.crm.server.core.csvimport.BsiImportMeta;
import com.drasavo.crm.server.core.csvimport.CSVImportDataBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.advisor.AdvisorCode;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeType;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanyRatingCodeType;
import com.drasavo.crm.shared.core.company.CompanySegmentationCodeType;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUtility;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCode;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.CSVImportDataAdvisorBean;
import com.drasavo.crm.shared.core.csvimport.CSVImportDataAttributeBean;
import com.drasavo.crm.shared.core.csvimport.CSVImportDataFormData;
import com.drasavo.crm.shared.core.csvimport.CSVImportDataFormParam;
import com.drasavo.crm.shared.core.csvimport.ImportTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.person.PersonFunctionLevelCodeType;
import com.drasavo.crm.shared.core.person.PersonFunctionTypeCodeType;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonSalutationCodeType;
import com.drasavo.crm.shared.core.person.interest.PersonInterestCodeType;

import java.util.ArrayList;
import java.util.List;

import org.datacontract.schemas._2004._07.esbservices.ArrayOfLookupStreet;
import org.datacontract.schemas._2004._07.esbservices.LookUpStreets;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;
import org.tempuri.LocationService;

/**
 * The priority of 2000 ranks this registration so that the service registry can prefer it over
 * other registrations of the same service interface.
 */
@Priority(2000)
public class LcmCsvImportDataBaseService extends CSVImportDataBaseService implements ILcmCsvImportDataBaseService {

  /**
   * The cast requires the LCM form data subclass; any other CSVImportDataFormData makes this
   * method fail with a ClassCastException.
   */
  @SuppressWarnings("unchecked")
  @Override
  protected void loadDataFlat(final CSVImportDataFormParam param, final CSVImportDataFormData csvFormData) throws ProcessingException {
    LcmCsvImportDataFormData formData = (LcmCsvImportDataFormData) csvFormData;

    IMappingBaseService mapping = SERVICES.getService(IMappingBaseService.class);

    // The staged row is fetched by the key in the param. Its import meta supplies the source
    // system, the import type, the defaults and the Uid configured for each additional info
    // column.
    BsiXImportData importData = JPA.get(BsiXImportData.class, param.getImportDataKey());
    BsiImportMeta importMeta = importData.getBsiImportMeta();

    formData.setDataKey(importData.getKey());
    formData.setSystemUid(importMeta.getSystemUid());
    // The flag is true only when the meta type Uid equals the person import type. Calling equals
    // on the constant also gives false for a null type Uid.
    formData.setPerson(ImportTypeCodeType.PersonCode.UID.equals(importMeta.getTypeUid()) ? Boolean.TRUE : Boolean.FALSE);

    formData.getNumber().setValue(importData.getPersonNo());

    formData.getLastName().setValue(importData.getLastName());
    formData.getFirstName().setValue(importData.getFirstName());
    formData.getDepartment().setValue(importData.getOrganisation());
    formData.getFunction().setValue(importData.getFunctionTypeRef());
    // Each coded field follows the same pattern: the raw reference goes into the text field, and
    // mapping.toUid(system, code type, reference) goes into the matching smart field, so the
    // source value is shown next to the proposed code.
    formData.getFunctionSmart().setValue(
        (Uid) mapping.toUid(importMeta.getSystemUid(), PersonFunctionTypeCodeType.class, importData.getFunctionTypeRef()));
    formData.getLevel().setValue(importData.getFunctionLevelRef());
    formData.getLevelSmart().setValue(
        (Uid) mapping.toUid(importMeta.getSystemUid(), PersonFunctionLevelCodeType.class, importData.getFunctionLevelRef()));
    formData.getLanguage().setValue(importData.getLanguageRef());
    formData.getLanguageSmart().setValue((Uid) mapping.toUid(importMeta.getSystemUid(), LanguageCodeType.class, importData.getLanguageRef()));

    formData.getSalutation().setValue(importData.getSalutationRef());
    formData.getSalutationSmart()
        .setValue(
            (Uid) mapping.toUid(importMeta.getSystemUid(), PersonSalutationCodeType.class, importData.getSalutationRef()));

    formData.getInterest().setValue(importData.getInterestRef());
    formData.getInterestSmart().setValue(
        (Uid) mapping.toUid(importMeta.getSystemUid(), PersonInterestCodeType.class, importData.getInterestRef()));

    formData.getTitle().setValue(importData.getTitle());
    formData.getPositionDescription().setValue(importData.getPosition());
    formData.getBirthdate().setValue(importData.getEvtBirth());
    formData.getAdditionalName().setValue(importData.getAddName());
    // The display text joins zip and city with one space, for example zip 8000 and city text X
    // give "8000 X".
    formData.getZipCodeCitySource().setValue(importData.getZipCode() + " " + importData.getCity());

    formData.getPoBoxSource().setValue(importData.getPoBox());

    formData.getPoBoxEdit().setValue(importData.getPoBox());

    formData.getStreetNameSource().setValue(importData.getStreet() + " " + importData.getStreetNo());
    formData.getPhoneSource().setValue(importData.getPhoneNo());
    formData.getMobileSource().setValue(importData.getMobilePhoneNo());
    formData.getFaxSource().setValue(importData.getFaxNo());
    formData.getEmailSource().setValue(importData.getEmailAddress());
    formData.getWwwxSource().setValue(importData.getWww());
    // Starting from null makes checkLookupPlace create a fresh bean instead of extending an
    // existing one.
    LcmPhysicalAddressBean lcmAddressBean = null;

    // AdditionalLine1
    formData.getAdditionalLine1Source().setValue(importData.getAdditionalLine1());
    formData.getAdditionalLine1Edit().setValue(importData.getAdditionalLine1());

    // A null result means the city or zip could not be matched or the street was not unique, and
    // addressValid then becomes false.
    lcmAddressBean = checkLookupPlace(importData.getCountryRef(), importData.getZipCode(), importData.getCity(), importData.getPoBox(),
        importData.getStreet(), importData.getStreetNo(), lcmAddressBean);

    formData.setAddressValid(lcmAddressBean != null);
    formData.setLcmAddressBean(lcmAddressBean);

    formData.getPoBoxEdit().setValue(importData.getPoBox());
    formData.getEmailEdit().setValue(importData.getEmailAddress());
    formData.getFaxEdit().setValue(importData.getFaxNo());
    formData.getMobileEdit().setValue(importData.getMobilePhoneNo());
    formData.getPhoneEdit().setValue(importData.getPhoneNo());
    formData.getWwwEdit().setValue(importData.getWww());
    // The meta's default country, not a per-row country, goes with each phone, mobile and fax
    // number to the base-class helper.
    String countryIso = importMeta.getDefaultCountryUid().toString();
    setElectronicPhoneAddressToFormField(formData.getPhone(), importData.getPhoneNo(), countryIso);
    setElectronicPhoneAddressToFormField(formData.getMobile(), importData.getMobilePhoneNo(), countryIso);
    setElectronicPhoneAddressToFormField(formData.getFax(), importData.getFaxNo(), countryIso);
    formData.getEmail().setValue(importData.getEmailAddress());
    formData.getWww().setValue(importData.getWww());
    formData.getPersonNotes().setValue(importData.getText());

    formData.getCompanyNumber().setValue(importData.getCompanyNo());
    formData.getCompanyShortName().setValue(importData.getCompanyDisplayName());
    formData.getCompanyName().getName1().setValue(importData.getCompanyName1());
    formData.getCompanyName().getName2().setValue(importData.getCompanyName2());
    formData.getCompanyName().getName3().setValue(importData.getCompanyName3());
    formData.getCompanyRating().setValue(importData.getCompanyRatingRef());
    formData.getCompanyRatingSmart().setValue(
        (Uid) mapping.toUid(importMeta.getSystemUid(), CompanyRatingCodeType.class, importData.getCompanyRatingRef()));
    formData.getCompanyLanguage().setValue(importData.getCompanyLanguageRef());
    formData.getCompanyLanguageSmart().setValue(
        (Uid) mapping.toUid(importMeta.getSystemUid(), LanguageCodeType.class, importData.getCompanyLanguageRef()));
    formData.getCompanyType().setValue(importData.getCompanyTypeRef());
    formData.getCompanyTypeSmart().setValue(
        (Uid) mapping.toUid(importMeta.getSystemUid(), CompanyTypeCodeType.class, importData.getCompanyTypeRef()));
    formData.getCompanySegmentation().setValue(importData.getCompanySegmentationRef());
    formData.getCompanySegmentationSmart().setValue(
        (Uid) mapping.toUid(importMeta.getSystemUid(), CompanySegmentationCodeType.class, importData.getCompanySegmentationRef()));

    formData.getCompanyNotes().setValue(importData.getCompanyNotes());
    // The line id, meta key, existing entity keys and master company data key are carried as form
    // properties; the store methods read the import key and master company data key back from
    // them.
    formData.getLineProperty().setValue(importData.getLineId());
    formData.getImportKeyProperty().setValue(importData.getImportMetaKey());
    formData.getCompanySmart().setValue(importData.getExistingCompanyKey());
    formData.getPersonSmart().setValue(importData.getExistingPersonKey());
    formData.getMasterCompanyDataKeyProperty().setValue(importData.getMasterCompanyImportDataKey());

    // pairs of (attribute or advisor uid, raw value) for the 15 additional info columns
    Object[][] addInfoUids = new Object[][] { { importMeta.getAttribute0Uid(), importData.getAddInfo0() },
        { importMeta.getAttribute1Uid(), importData.getAddInfo1() }, { importMeta.getAttribute2Uid(), importData.getAddInfo2() },
        { importMeta.getAttribute3Uid(), importData.getAddInfo3() }, { importMeta.getAttribute4Uid(), importData.getAddInfo4() },
        { importMeta.getAttribute5Uid(), importData.getAddInfo5() }, { importMeta.getAttribute6Uid(), importData.getAddInfo6() },
        { importMeta.getAttribute7Uid(), importData.getAddInfo7() }, { importMeta.getAttribute8Uid(), importData.getAddInfo8() },
        { importMeta.getAttribute9Uid(), importData.getAddInfo9() }, { importMeta.getAttribute10Uid(), importData.getAddInfo10() },
        { importMeta.getAttribute11Uid(), importData.getAddInfo11() }, { importMeta.getAttribute12Uid(), importData.getAddInfo12() },
        { importMeta.getAttribute13Uid(), importData.getAddInfo13() }, { importMeta.getAttribute14Uid(), importData.getAddInfo14() }, };

    String addInfoRef;
    List<CSVImportDataAttributeBean> csvImportDataAttributeBeans = new ArrayList<CSVImportDataAttributeBean>();
    List<CSVImportDataAdvisorBean> csvImportDataAdvisorBeans = new ArrayList<CSVImportDataAdvisorBean>();

    // The advisor code type is fetched once outside the loop and reused for all 15 columns.
    AdvisorCodeType advisorCodeType = CODES.getCodeType(AdvisorCodeType.class);

    // The index id is the column position 0 to 14. Saving it on each bean lets the store methods
    // write the value back into the same addInfo column. Columns whose configured Uid is null
    // produce no bean.
    for (int id = 0; id < addInfoUids.length; id++) {
      Uid addInfoUid = (Uid) (addInfoUids[id][0]);
      addInfoRef = (String) (addInfoUids[id][1]);
      if (addInfoUid != null) {

        // The Uid is first tried as an advisor code, and only when that fails as an attribute
        // code. A Uid that is neither yields no bean, so each id gets at most one bean of either
        // kind.
        AdvisorCode advisorCode = advisorCodeType.getCode(addInfoUid);
        if (advisorCode != null) {
          CSVImportDataAdvisorBean bean = new CSVImportDataAdvisorBean();
          bean.setId(id);
          csvImportDataAdvisorBeans.add(bean);
          bean.setAdvisorUid(advisorCode.getId());
          bean.setUserValue(addInfoRef);
          // The user key is resolved from the raw value for the source system. When it stays null,
          // the store methods fall back to the raw user value.
          bean.setUserKey(mapping.toUserKey(importMeta.getSystemUid(), addInfoRef));

        }
        else {
          IAttributeCode attributeCode = AttributeUtility.getAttributeCode(addInfoUid);
          if (attributeCode != null) {
            CSVImportDataAttributeBean bean = new CSVImportDataAttributeBean();
            bean.setId(id);
            csvImportDataAttributeBeans.add(bean);
            bean.setAttributeDefinition(attributeCode.getAttributeDefinition());
            bean.setValue(addInfoRef);
            // A smart value is resolved only for attributes with a mapping definition. Without
            // one, the store methods use the raw value.
            if (attributeCode.getAttributeDefinition().getAttributeMappingDefinition() != null) {
              bean.setValueSmart(mapping.toDomainKey(importMeta.getSystemUid(),
                  attributeCode.getAttributeDefinition().getAttributeMappingDefinition(), addInfoRef));
            }

          }
        }
      }
    }
    formData.setAttributeBean(csvImportDataAttributeBeans);
    formData.setAdvisorBean(csvImportDataAdvisorBeans);
  }

  /**
   * Looks up the city by text, picks the lookup row whose zip equals the given zip, copies its
   * place data into the bean and, for street zip types, resolves the street. It returns the bean,
   * or null when a given city is unknown, the zips differ, or the street is not a single match.
   */
  @Override
  public LcmPhysicalAddressBean checkLookupPlace(String country, String zip, String city, String poBox, String street, String streetNo, LcmPhysicalAddressBean lcmAddressBean) throws ProcessingException {
    ILcmCityLookupService lcmCityLookupService = SERVICES.getService(ILcmCityLookupService.class);

    // A passed bean is reused and filled in place, so the caller receives the same instance unless
    // null is returned.
    if (lcmAddressBean == null) {
      lcmAddressBean = new LcmPhysicalAddressBean();
    }

    // Only the city text goes into the lookup; the zip is compared per row afterwards.
    LcmCityLookupCall call = new LcmCityLookupCall();
    call.setText(city);

    LookupRow[] result = lcmCityLookupService.getDataByText(call);
    // With an empty result and a blank city, nothing is matched: the loop below does not run and
    // the bean comes back without a city key. loadDataFlat still treats such a non-null bean as a
    // valid address.
    if (result.length == 0 && StringUtility.hasText(city)) {
      // a given city that is unknown cannot be matched
      return null;
    }
    LcmCityLookupRow cityLookupRow = null;
    // Each row's city key is resolved in turn. A key is taken when the resolved row is null or its
    // zip equals the given zip. The loop stops at the first row whose zip matches, so cityLookupRow
    // holds that row, or the last row when none matches.
    for (LookupRow lookupRow : result) {
      // The address process service is fetched again on every iteration to build the full row for
      // that city key.
      cityLookupRow = SERVICES.getService(ILcmAddressProcessService.class).createCityLookupRow((CityKey) lookupRow.getKey());
      if ((cityLookupRow == null) || (cityLookupRow.getZipCode() != null && cityLookupRow.getZipCode().equals(zip))) {
        lcmAddressBean.setCityKey((CityKey) lookupRow.getKey());
        if (cityLookupRow != null) {
          break;
        }
      }
    }

    // When no row matched and the last resolved row is null, cityLookupRow stays null and the bean
    // is returned as it is.
    if (cityLookupRow != null) {
      // Validity depends on the matching row found above. If no row's zip equals the given zip,
      // the whole result is null.
      if (cityLookupRow.getZipCode() != null && cityLookupRow.getZipCode().equals(zip)) {
        // The place number is copied first because loadStreet parses it as the place id for the
        // street lookup.
        lcmAddressBean.setOnrpNo(cityLookupRow.getOnrpNo());
        lcmAddressBean.setZipCode6(cityLookupRow.getZipCode6());
        Uid zipCodeTypeUid = cityLookupRow.getZipCodeTypeUid();
        // Both the street/PO box and the street zip types resolve the street. For any other zip
        // type, the bean is returned with city key, place number and six-digit zip but no street
        // data.
        if (LcmZipCodeTypeCodeType.StreetPoBoxCode.UID.equals(zipCodeTypeUid)) {
          // If loadStreet returns null, lcmAddressBean becomes null and that null is the method's
          // result, so the address counts as invalid.
          lcmAddressBean = loadStreet(lcmAddressBean, street, streetNo);
        }
        if (LcmZipCodeTypeCodeType.StreetCode.UID.equals(zipCodeTypeUid)) {
          lcmAddressBean = loadStreet(lcmAddressBean, street, streetNo);
        }

      }
      else {
        // here it is not valid because zip codes do not match
        return null;
      }
    }

    return lcmAddressBean;

  }

  /**
   * The form data is passed on to the base-class storeImpl with false as its second argument.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void store(AbstractFormData abstractFormData) throws ProcessingException {

    // Unlike the other methods, this cast only needs the base CSVImportDataFormData type.
    CSVImportDataFormData formData = (CSVImportDataFormData) abstractFormData;
    storeImpl(formData, false);

  }

  /**
   * Queries the location web service for streets matching the given text within the place, and
   * copies the single hit into the bean. Precondition: the bean's place number must hold decimal
   * integer text, or Integer.parseInt throws NumberFormatException.
   */
  private LcmPhysicalAddressBean loadStreet(LcmPhysicalAddressBean lcmAddressBean, String street, String streetNo) {
    LocationToolWebServiceClient webService = SERVICES.getService(LocationToolWebServiceClient.class);
    LocationService srv = webService.getPortType();
    LookUpStreets lookUpStreetsParam = new LookUpStreets();
    // The place number copied in checkLookupPlace becomes the numeric place id of the request.
    lookUpStreetsParam.setPlaceId(Integer.parseInt(lcmAddressBean.getOnrpNo()));
    lookUpStreetsParam.setQuery(street);
    ArrayOfLookupStreet result = srv.getStreets(lookUpStreetsParam);
    // only a single unambiguous street match is accepted
    if (result == null || result.getLookupStreet().size() != 1) {
      return null;
    }

    // Name and language come from the service hit, while the house number is the caller's text
    // unchanged.
    lcmAddressBean.setStreetName(result.getLookupStreet().get(0).getStreetName());
    lcmAddressBean.setStreetLanguage(result.getLookupStreet().get(0).getLanguage());
    lcmAddressBean.setStreetHouseNo(streetNo);
    // The street number field stores the service's street id as text, not a house number.
    lcmAddressBean.setStreetNo(Integer.toString(result.getLookupStreet().get(0).getStreetId()));
    // The postal display line joins the service street name and the caller's house number, for
    // example street name S and number 12 give "S 12".
    lcmAddressBean.setPostalDisplayStreet(result.getLookupStreet().get(0).getStreetName() + " " + streetNo);

    return lcmAddressBean;
  }

  /**
   * Stores the person part of the import data as import person, creating it if it does not exist yet.
   *
   * @param fd
   * @throws ProcessingException
   */
  @Override
  protected void storeInsertPerson(CSVImportDataFormData fd) throws ProcessingException {
    // Index i of addInfos matches the bean id given in loadDataFlat, so each value returns to the
    // same column position.
    LcmCsvImportDataFormData formData = (LcmCsvImportDataFormData) fd;
    @SuppressWarnings("unchecked")
    String[] addInfos = new String[15];
    AdvisorCodeType advisorCodeType = CODES.getCodeType(AdvisorCodeType.class);
    // For each column, the first advisor bean with that id decides the value; a bean with a
    // matching id always ends the search with break, whether or not it is accepted.
    for (int i = 0; i < 15; i++) {
      for (CSVImportDataAdvisorBean bean : formData.getAdvisorBean()) {
        if (bean.getId() != i) {
          continue;
        }
        AdvisorCode advisorCode = advisorCodeType.getCode(bean.getAdvisorUid());
        // not process advisor if it does not belong to person
        if (advisorCode == null || !advisorCode.acceptAdvisedDomainKeyDescriptor(PersonKey.DESCRIPTOR)) {
          break;
        }
        // An exported user key takes precedence; only without one is the raw user value stored.
        if (bean.getUserKey() != null) {
          addInfos[i] = DomainUtility.exportKey(bean.getUserKey());
        }
        else {
          addInfos[i] = bean.getUserValue();
        }
        break;
      }

      // This loop runs whatever the advisor loop found. With beans as built by loadDataFlat, there
      // is at most one bean per id, so only one of the two loops can fill a column.
      for (CSVImportDataAttributeBean bean : formData.getAttributeBean()) {

        // The code type is read before the id check, so it is fetched for every attribute bean,
        // including those for other columns.
        IAttributeCodeType act = bean.getAttributeDefinition().getCodeType();

        if (bean.getId() != i) {
          continue;
        }
        // not process importMetaAttribute if it does not belong to person
        if (!CompareUtility.equals(act.getDomainKeyDescriptor(), PersonKey.DESCRIPTOR)) {
          break;
        }
        // A resolved smart value is exported as a key; otherwise the raw text is kept.
        if (bean.getValueSmart() != null) {
          addInfos[i] = DomainUtility.exportKey(bean.getValueSmart());
        }
        else {
          addInfos[i] = bean.getValue();
        }
        break;
      }
    }

    // The import meta supplies the defaults and the date format used below.
    BsiImportMeta imp = JPA.get(BsiImportMeta.class, formData.getImportKey());
    BsiXImportPerson importPerson = JPA.get(BsiXImportPerson.class, formData.getDataKey());

    // A missing import person is created with the form's data key, so the staged person shares the
    // key of the staged row.
    if (importPerson == null) {
      importPerson = ServerDomainRegistry.newJPAEntity(BsiXImportPerson.class);
      importPerson.setKey(formData.getDataKey());

    }
    LcmPhysicalAddressBean lcmAddressBean = formData.getLcmAddressBean();

    // Address fields are written only when a bean exists. Otherwise a reused entity keeps its
    // earlier address fields and a new one leaves them unset.
    if (lcmAddressBean != null) {
      importPerson.setCityKey(lcmAddressBean.getCityKey());
      importPerson.setStreetHouseNo(lcmAddressBean.getStreetHouseNo());
      importPerson.setStreetLanguage(lcmAddressBean.getStreetLanguage());
      importPerson.setStreetName(trim(lcmAddressBean.getStreetName()));
      importPerson.setStreetNo(lcmAddressBean.getStreetNo());
      importPerson.setOnrpNo(lcmAddressBean.getOnrpNo());
      importPerson.setCityKey(lcmAddressBean.getCityKey());

      // The combined street is the trimmed name, a space and the trimmed house number, trimmed
      // again, for example name S and house number 12 give "S 12".
      importPerson.setStreet(trim(trim(lcmAddressBean.getStreetName()) + " " + trim(lcmAddressBean.getStreetHouseNo())));
    }

    importPerson.setAdditionalLine1(formData.getAdditionalLine1Edit().getValue());

    // The master company data key links this person to the staged company row.
    importPerson.setCompanyImportDataKey(formData.getMasterCompanyDataKey());
    importPerson.setImportMetaKey(formData.getImportKey());
    importPerson.setPersonNo(formData.getNumber().getValue());
    importPerson.setLastName(formData.getLastName().getValue());
    importPerson.setFirstName(formData.getFirstName().getValue());
    // Each coded field is paired through nvl with the import meta's default for that code.
    importPerson.setLanguageUid(nvl(formData.getLanguageSmart(), imp.getDefaultLanguageUid()));
    importPerson.setSalutationUid(nvl(formData.getSalutationSmart(), imp.getDefaultSalutationUid()));
    importPerson.setFunctionTypeUid(nvl(formData.getFunctionSmart(), imp.getDefaultFunctionTypeUid()));
    importPerson.setFunctionLevelUid(nvl(formData.getLevelSmart(), imp.getDefaultFunctionLevelUid()));
    importPerson.setOrganisation(trim(formData.getDepartment().getValue()));
    importPerson.setPosition(trim(formData.getPositionDescription().getValue()));
    // The raw birthdate text goes to getEvtBirth together with the meta's date format for
    // conversion.
    importPerson.setEvtBirth(getEvtBirth(formData.getBirthdate().getValue(), imp.getDateFormat()));

    importPerson.setTitle(trim(formData.getTitle().getValue()));
    importPerson.setText(trim(formData.getPersonNotes().getValue()));
    importPerson.setAddName(trim(formData.getAdditionalName().getValue()));
    importPerson.setPoBox(trim(formData.getPoBoxEdit().getValue()));
    importPerson.setPhoneNo(trim(formData.getPhoneEdit().getValue()));
    importPerson.setFaxNo(trim(formData.getFaxEdit().getValue()));
    importPerson.setMobilePhoneNo(trim(formData.getMobileEdit().getValue()));
    importPerson.setEmailAddress(trim(formData.getEmailEdit().getValue()));
    // The existing person chosen in the form is stored so that a later step can relate the row to
    // that person.
    importPerson.setExistingPersonKey(formData.getPersonSmart().getValue());
    importPerson.setInterestUid(nvl(formData.getInterestSmart(), imp.getDefaultInterestUid()));
    importPerson.setAddInfo0(addInfos[0]);
    importPerson.setAddInfo1(addInfos[1]);
    importPerson.setAddInfo2(addInfos[2]);
    importPerson.setAddInfo3(addInfos[3]);
    importPerson.setAddInfo4(addInfos[4]);
    importPerson.setAddInfo5(addInfos[5]);
    importPerson.setAddInfo6(addInfos[6]);
    importPerson.setAddInfo7(addInfos[7]);
    importPerson.setAddInfo8(addInfos[8]);
    importPerson.setAddInfo9(addInfos[9]);
    importPerson.setAddInfo10(addInfos[10]);
    importPerson.setAddInfo11(addInfos[11]);
    importPerson.setAddInfo12(addInfos[12]);
    importPerson.setAddInfo13(addInfos[13]);
    importPerson.setAddInfo14(addInfos[14]);
    // The created or reused entity is handed back to JPA under the data key.
    JPA.persistOrOverwrite(importPerson);
  }

  /**
   * Stores the company part of the import data as import company, creating it if it does not exist yet.
   *
   * @param fd
   * @throws ProcessingException
   */
  @Override
  protected void storeInsertCompany(CSVImportDataFormData fd) throws ProcessingException {
    // The same column logic as storeInsertPerson applies, but accepted advisors and attributes
    // must belong to the company domain.
    LcmCsvImportDataFormData formData = (LcmCsvImportDataFormData) fd;
    @SuppressWarnings("unchecked")
    String[] addInfos = new String[15];
    AdvisorCodeType advisorCodeType = CODES.getCodeType(AdvisorCodeType.class);
    for (int i = 0; i < 15; i++) {
      // processed records that an advisor bean with id i was found, accepted or not.
      boolean processed = false;
      for (CSVImportDataAdvisorBean bean : formData.getAdvisorBean()) {
        if (bean.getId() != i) {
          continue;
        }
        AdvisorCode advisorCode = advisorCodeType.getCode(bean.getAdvisorUid());
        // not process advisor if it does not belong to company
        if (advisorCode == null || !advisorCode.acceptAdvisedDomainKeyDescriptor(CompanyKey.DESCRIPTOR)) {
          // A rejected advisor still marks the column as processed, so attribute beans are not
          // tried for that id and the column stays null.
          processed = true;
          break;
        }
        if (bean.getUserKey() != null) {
          addInfos[i] = DomainUtility.exportKey(bean.getUserKey());
        }
        else {
          addInfos[i] = bean.getUserValue();
        }
        processed = true;
        break;
      }
      // Attribute beans are tried only when no advisor bean carries this id.
      if (!processed) {
        for (CSVImportDataAttributeBean bean : formData.getAttributeBean()) {
          IAttributeCodeType act = bean.getAttributeDefinition().getCodeType();
          if (bean.getId() != i) {
            continue;
          }
          // not process importMetaAttribute if it does not belong to company
          if (!CompareUtility.equals(act.getDomainKeyDescriptor(), CompanyKey.DESCRIPTOR)) {
            break;
          }
          if (bean.getValueSmart() != null) {
            addInfos[i] = DomainUtility.exportKey(bean.getValueSmart());
          }
          else {
            addInfos[i] = bean.getValue();
          }
          break;
        }
      }
    }

    // with person data present, phone, fax and e-mail are not stored on the company
    boolean personel = hasPersonData(formData);
    BsiImportMeta imp = JPA.get(BsiImportMeta.class, formData.getImportKey());
    BsiXImportCompany importCompany = JPA.get(BsiXImportCompany.class, formData.getDataKey());

    // A missing import company is created with the same data key as the staged row, as for the
    // person.
    if (importCompany == null) {
      importCompany = ServerDomainRegistry.newJPAEntity(BsiXImportCompany.class);
      importCompany.setKey(formData.getDataKey());
    }

    LcmPhysicalAddressBean lcmAddressBean = formData.getLcmAddressBean();

    // The company copies the same address fields as the person; only the combined street value
    // below is built with trimming.
    if (lcmAddressBean != null) {
      importCompany.setCityKey(lcmAddressBean.getCityKey());
      importCompany.setStreetHouseNo(lcmAddressBean.getStreetHouseNo());
      importCompany.setStreetLanguage(lcmAddressBean.getStreetLanguage());
      importCompany.setStreetName(lcmAddressBean.getStreetName());
      importCompany.setStreetNo(lcmAddressBean.getStreetNo());
      importCompany.setOnrpNo(lcmAddressBean.getOnrpNo());
      importCompany.setCityKey(lcmAddressBean.getCityKey());

      importCompany.setStreet(trim(trim(lcmAddressBean.getStreetName()) + " " + trim(lcmAddressBean.getStreetHouseNo())));
    }

    importCompany.setAdditionalLine1(formData.getAdditionalLine1Edit().getValue());
    importCompany.setImportMetaKey(formData.getImportKey());
    importCompany.setCompanyNo(trim(formData.getCompanyNumber().getValue()));
    importCompany.setDisplayName(trim(formData.getCompanyShortName().getValue()));
    importCompany.setName1(trim(formData.getCompanyName().getName1().getValue()));
    importCompany.setName2(trim(formData.getCompanyName().getName2().getValue()));
    importCompany.setName3(trim(formData.getCompanyName().getName3().getValue()));
    importCompany.setRatingUid(nvl(formData.getCompanyRatingSmart(), imp.getDefaultRatingUid()));
    importCompany.setLanguageUid(nvl(formData.getCompanyLanguageSmart(), imp.getDefaultLanguageUid()));
    importCompany.setText(trim(formData.getCompanyNotes().getValue()));
    importCompany.setPoBox(trim(formData.getPoBoxEdit().getValue()));
    // Mobile numbers are never stored on the company, whether or not person data is present.
    importCompany.setPhoneNo(personel ? null : trim(formData.getPhoneEdit().getValue()));
    importCompany.setFaxNo(personel ? null : trim(formData.getFaxEdit().getValue()));
    importCompany.setEmailAddress(personel ? null : trim(formData.getEmailEdit().getValue()));
    // The web address is stored on the company but is not set on the import person.
    importCompany.setWww(trim(formData.getWwwEdit().getValue()));
    importCompany.setExistingCompanyKey(formData.getCompanySmart().getValue());
    // The company type falls back to the meta default through nvl.
    importCompany.setTypeUid(nvl(formData.getCompanyTypeSmart(), imp.getDefaultCompanyTypeUid()));
    // Segmentation is stored as mapped and has no default.
    importCompany.setSegmentationUid(formData.getCompanySegmentationSmart().getValue());
    importCompany.setAddInfo0(addInfos[0]);
    importCompany.setAddInfo1(addInfos[1]);
    importCompany.setAddInfo2(addInfos[2]);
    importCompany.setAddInfo3(addInfos[3]);
    importCompany.setAddInfo4(addInfos[4]);
    importCompany.setAddInfo5(addInfos[5]);
    importCompany.setAddInfo6(addInfos[6]);
    importCompany.setAddInfo7(addInfos[7]);
    importCompany.setAddInfo8(addInfos[8]);
    importCompany.setAddInfo9(addInfos[9]);
    importCompany.setAddInfo10(addInfos[10]);
    importCompany.setAddInfo11(addInfos[11]);
    importCompany.setAddInfo12(addInfos[12]);
    importCompany.setAddInfo13(addInfos[13]);
    importCompany.setAddInfo14(addInfos[14]);

    // The company entity is created or reused under the data key and written back like the person.
    JPA.persistOrOverwrite(importCompany);
  }
}
