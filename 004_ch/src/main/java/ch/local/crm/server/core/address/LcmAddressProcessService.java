/*
 * Serves address lookups and address validation on the server, with most data read through
 * QL-built SQL92 queries on the city, street, house-number and address tables. The city, street
 * and house-number lookups are meant to be chained: a city row yields the onrpNo used to list
 * streets, and a street's streetNo is used to list house numbers. validate takes the old and new
 * address tables, sorts their beans into deleted, new and updated sets, and collects validation
 * errors for them, including a check on default addresses per channel. The remaining methods count
 * or load addresses, build the postal-address choose form, or delegate street work to the address
 * base service.
 */
package ch.local.crm.server.core.address;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXHousenumber_aliased;
import ch.local.crm.server.persistence.orm.BsiXStreet_aliased;
import ch.local.crm.server.services.ws.consumer.LocationToolWebServiceClient;
import ch.local.crm.shared.address.ILcmAddressBean;
import ch.local.crm.shared.address.ILcmAddressProcessService;
import ch.local.crm.shared.address.LcmAddressChooseFormData;
import ch.local.crm.shared.address.LcmAddressChooseFormParam;
import ch.local.crm.shared.address.LcmAddressUtility;
import ch.local.crm.shared.address.LcmCityLookupRow;
import ch.local.crm.shared.address.LcmElectronicAddressBean;
import ch.local.crm.shared.address.LcmHousenumberKey;
import ch.local.crm.shared.address.LcmPhysicalAddressBean;
import ch.local.crm.shared.address.LcmStreetBean;
import ch.local.crm.shared.address.LcmStreetKey;
import ch.local.crm.shared.address.LcmZipCodeTypeCodeType;
import ch.local.crm.shared.common.validation.AddressValidationError;
import ch.local.crm.shared.common.validation.IValidationError;
import ch.local.crm.shared.common.validation.ValidationErrorType;
import ch.local.crm.shared.configuration.code.LcmAddressTypeCodeType;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;

import com.drasavo.crm.server.core.address.AddressProcessService;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AbstractAddressTableData;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.common.CoreHtmlUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.datacontract.schemas._2004._07.esbservices.ArrayOfLookupStreet;
import org.datacontract.schemas._2004._07.esbservices.LookUpStreets;
import org.datacontract.schemas._2004._07.esbservices.LookupStreet;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;
import org.tempuri.LocationService;

public class LcmAddressProcessService extends AddressProcessService implements ILcmAddressProcessService {

  /**
   * Reads one BsiXCity row by key and turns it into a lookup row, or returns null when the key is
   * null or nothing matches. The display text joins zip code and city with a space, so zip "3000"
   * and city "Bern" show as "3000 Bern", while the city name is also passed as the key text and
   * again as the city field.
   */
  @Override
  public LcmCityLookupRow createCityLookupRow(CityKey cityKey) {
    if (cityKey == null) {
      return null;
    }
    CoreBinds binds = new CoreBinds();
    Object[] res = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL
        .select("onrpNo", "zipCode", "zipCodeTypeUid", "city", "state", "countryUid", "zipCode6")
        .from("BsiXCity")
        .where(QL.eq("key", binds.setCityKey(cityKey)))
        .toString()))
        .uniqueResult();

    // Column indexes below follow the select list order, so adding or reordering selected columns
    // means shifting every index here; the two Uid columns are cast directly and not converted.
    if ((res != null) && (res.length > 0)) {
      String onrpNo = TypeCastUtility.castValue(res[0], String.class);
      String zipCode = TypeCastUtility.castValue(res[1], String.class);
      Uid zipCodeTypeUid = (Uid) res[2];
      String city = TypeCastUtility.castValue(res[3], String.class);
      String state = TypeCastUtility.castValue(res[4], String.class);
      Uid countryUid = (Uid) res[5];
      String zipCode6 = TypeCastUtility.castValue(res[6], String.class);
      return new LcmCityLookupRow(StringUtility.join(" ", zipCode, city), city, cityKey, zipCode, city, state, countryUid, zipCodeTypeUid, onrpNo, zipCode6);
    }
    else {
      return null;
    }
  }

  /**
   * Lists the streets of the city identified by onrpNo, sorted by street name, optionally narrowed
   * to names starting with searchTextLookup. An empty onrpNo returns the empty array without
   * querying.
   */
  @Override
  public org.eclipse.scout.rt.shared.services.lookup.LookupRow[] getStreetLookupRows(String onrpNo, String searchTextLookup) {
    if (StringUtility.isNullOrEmpty(onrpNo)) {
      return org.eclipse.scout.rt.shared.services.lookup.LookupRow.EMPTY_ARRAY;
    }

    LcmBinds binds = new LcmBinds();
    BsiXStreet_aliased street = new BsiXStreet_aliased("s");
    BsiXCity_aliased city = new BsiXCity_aliased("c");
    // The uc join maps the city's language uid to its shortcut, which becomes the language of each
    // street bean.
    BsiUc_aliased uc = new BsiUc_aliased("uc");
    List<Object[]> rawResult = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, (QL.select(street.key, street.streetName, street.streetNo, uc.shortcut).from(street.TABLE)
        .joinImplicit(street.joinCity, city.ALIAS)
        .join(uc.TABLE, QL.eq(city.languageUid, uc.key))
        .where(QL.eq(city.onrpNo, binds.setString(onrpNo)), getTextCondition(searchTextLookup, binds, street.streetName))
        .orderBy(street.streetName))))
        .list();
    if (rawResult != null && rawResult.size() > 0) {
      ArrayList<LookupRow> rows = new ArrayList<>();
      // Each row carries an LcmStreetBean as key and the street name as text; the bean's streetNo
      // is what getHousenumberLookupRows expects as its filter.
      for (Object[] record : rawResult) {
        LcmStreetKey key_ = TypeCastUtility.castValue(record[0], LcmStreetKey.class);
        String name_ = TypeCastUtility.castValue(record[1], String.class);
        String streetNo_ = TypeCastUtility.castValue(record[2], String.class);
        String lang_ = TypeCastUtility.castValue(record[3], String.class);
        rows.add(new LookupRow(new LcmStreetBean(key_, streetNo_, name_, lang_), name_));
      }
      return rows.toArray(new LookupRow[rows.size()]);
    }
    return LookupRow.EMPTY_ARRAY;
  }

  /**
   * Lists the house numbers of the street with the given streetNo, optionally narrowed by a prefix
   * search; an empty streetNo returns the empty array without querying.
   */
  @Override
  public LookupRow[] getHousenumberLookupRows(String streetNo, String searchTextLookup) {
    if (StringUtility.isNullOrEmpty(streetNo)) {
      return org.eclipse.scout.rt.shared.services.lookup.LookupRow.EMPTY_ARRAY;
    }

    LcmBinds binds = new LcmBinds();
    BsiXHousenumber_aliased housenumber = new BsiXHousenumber_aliased("h");
    BsiXStreet_aliased street = new BsiXStreet_aliased("s");
    List<Object[]> rawResult = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, (QL
        .select(housenumber.key, housenumber.housenumber)
        .from(housenumber.TABLE)
        .joinImplicit(housenumber.joinStreet, street.ALIAS)
        .where(QL.eq(street.streetNo, binds.setString(streetNo)), getTextCondition(searchTextLookup, binds, housenumber.housenumber))
        .orderBy("lpad(regexp_substr(" + housenumber.housenumber + ",'(([0-9]+))'), 10 )"))
        .toString()))
        .list();
    if (rawResult != null && rawResult.size() > 0) {
      ArrayList<LookupRow> rows = new ArrayList<>();
      for (Object[] record : rawResult) {
        LcmHousenumberKey key_ = TypeCastUtility.castValue(record[0], LcmHousenumberKey.class);
        String hNumber = TypeCastUtility.castValue(record[1], String.class);
        rows.add(new LookupRow(key_, hNumber));
      }
      return rows.toArray(new LookupRow[rows.size()]);
    }
    return LookupRow.EMPTY_ARRAY;
  }

  /**
   * Returns a condition for the optional search text so the callers can always pass two conditions
   * to where. Without text it yields TRUE = TRUE, which keeps every row; otherwise it is a
   * case-insensitive like on the given column with a bound pattern built from the text plus a
   * trailing "*", that is a prefix match.
   */
  private QL.ICondition getTextCondition(String searchTextLookup, LcmBinds binds, String column) {
    if (StringUtility.isNullOrEmpty(searchTextLookup)) {
      return QL.eq(QL.TRUE, QL.TRUE);
    }
    return QL.ilike(column, binds.setString(QueryBuilderUtility.toLikePattern(searchTextLookup + "*")));
  }

  /**
   * Collects errors instead of throwing, so the caller gets every problem at once. Deleted beans
   * fail when not deletable and, if physical, also when no other correspondence address remains in
   * the new rows, so one bean can produce two errors. New beans get field checks, updated beans
   * get a read-only check plus field checks, and the default-address check runs over the whole new
   * table last.
   */
  @Override
  public Collection<IValidationError> validate(AbstractAddressTableData oldTable, AbstractAddressTableData newTable) {
    Collection<IValidationError> result = new ArrayList<>();
    for (ILcmAddressBean<?> bean : getDeletedAddresses(newTable)) {
      if (!LcmAddressUtility.isBeanDeletable(bean)) {
        result.add(new AddressValidationError(TEXTS.get("TheGivenAddressCannotBeDeleted"), "addressDeletable", "id", bean));
      }
      if (bean instanceof LcmPhysicalAddressBean) {
        if (!LcmAddressUtility.existsOtherCorrespondenceEpAddress((LcmPhysicalAddressBean) bean, newTable.getRows())) {
          result.add(new AddressValidationError(TEXTS.get("TheGivenAddressCannotBeDeleted"), "addressDeletable", "id", bean));
        }
      }
    }

    for (ILcmAddressBean<?> bean : getNewAddresses(newTable)) {
      validateFields(result, bean);
    }

    for (ILcmAddressBean<?> bean : getUpdatedAddresses(newTable, oldTable)) {
      if (LcmAddressUtility.isReadOnly(bean)) {
        result.add(new AddressValidationError(TEXTS.get("TheGivenAddressIsReadOnly"), "addressReadOnly", "id", bean));
      }
      validateFields(result, bean);
    }

    result.addAll(validateDefaultValues(newTable));

    return result;
  }

  /**
   * Gathers the beans of rows marked deleted together with all their duplicate beans, since
   * deleting a row removes its duplicates as well; rows must hold ILcmAddressBean instances or the
   * cast fails.
   */
  private Collection<ILcmAddressBean<?>> getDeletedAddresses(AbstractAddressTableData newTable) {
    List<ILcmAddressBean<?>> result = new ArrayList<>();
    for (AbstractAddressTableData.AbstractAddressTableRowData row : newTable.getRows()) {
      // row state 3: deleted row
      if (row.getRowState() == AbstractTableRowData.STATUS_DELETED) {
        ILcmAddressBean<?> addressBean = (ILcmAddressBean<?>) row.getAddressBean();
        result.add(addressBean);
        result.addAll(addressBean.getDuplicateAddressBeans());
      }
    }
    return result;
  }

  /**
   * A bean counts as new when it has no address key yet, checked separately for the main bean and
   * for each duplicate of every inserted or updated row, so an existing row can still contribute a
   * new duplicate.
   */
  private Collection<ILcmAddressBean<?>> getNewAddresses(AbstractAddressTableData newTable) {
    List<ILcmAddressBean<?>> result = new ArrayList<>();
    for (AbstractAddressTableData.AbstractAddressTableRowData row : newTable.getRows()) {
      if ((row.getRowState() == AbstractTableRowData.STATUS_UPDATED) || (row.getRowState() == AbstractTableRowData.STATUS_INSERTED)) {
        ILcmAddressBean<?> mainBean = (ILcmAddressBean<?>) row.getAddressBean();
        if (mainBean.getSelf().getAddressKey() == null) {
          result.add(mainBean);
        }
        for (ILcmAddressBean<?> duplicateBean : mainBean.getDuplicateAddressBeans()) {
          if (duplicateBean.getSelf().getAddressKey() == null) {
            result.add(duplicateBean);
          }
        }
      }
    }
    return result;
  }

  /**
   * A bean counts as updated when it already has an address key and differs from the bean with the
   * same key in oldTable, compared without its duplicates so a change in a duplicate marks only
   * that duplicate.
   */
  private Collection<ILcmAddressBean<?>> getUpdatedAddresses(AbstractAddressTableData newTable, AbstractAddressTableData oldTable) {
    List<ILcmAddressBean<?>> result = new ArrayList<>();
    for (AbstractAddressTableData.AbstractAddressTableRowData row : newTable.getRows()) {
      if ((row.getRowState() == AbstractTableRowData.STATUS_UPDATED) || (row.getRowState() == AbstractTableRowData.STATUS_INSERTED)) {
        ILcmAddressBean<?> mainBean = (ILcmAddressBean<?>) row.getAddressBean();
        if ((mainBean.getSelf().getAddressKey() != null) && !mainBean.equalsIgnoringDuplicates(getBean(oldTable, mainBean.getSelf().getAddressKey()))) {
          result.add(mainBean);
        }
        for (ILcmAddressBean<?> duplicateBean : mainBean.getDuplicateAddressBeans()) {
          if ((duplicateBean.getSelf().getAddressKey() != null) && !duplicateBean.equalsIgnoringDuplicates(getBean(oldTable, duplicateBean.getSelf().getAddressKey()))) {
            result.add(duplicateBean);
          }
        }
      }
    }

    return result;
  }

  /**
   * Searches main beans and their duplicates in row order and returns the first whose address key
   * equals key; a null table or key, or no match, gives null.
   */
  private ILcmAddressBean<?> getBean(AbstractAddressTableData table, AddressKey key) {
    if ((table != null) && (key != null)) {
      for (AbstractAddressTableData.AbstractAddressTableRowData row : table.getRows()) {
        ILcmAddressBean<?> mainBean = (ILcmAddressBean<?>) row.getAddressBean();
        if (key.equals(mainBean.getSelf().getAddressKey())) {
          return mainBean;
        }
        for (ILcmAddressBean<?> duplicateBean : mainBean.getDuplicateAddressBeans()) {
          if (key.equals(duplicateBean.getSelf().getAddressKey())) {
            return duplicateBean;
          }
        }
      }
    }
    return null;
  }

  /**
   * The map ends up holding, per channel uid seen in any row of newTable whatever its row state,
   * whether at least one of that channel's rows is a default address. Channels whose value stays
   * false produce an error, and a missing postal address channel produces another.
   */
  private Collection<? extends IValidationError> validateDefaultValues(AbstractAddressTableData newTable) {
    Map<Uid, Boolean> channelUidHasDefaultValueMap = new HashMap<>();
    List<IValidationError> errors = new ArrayList<>();
    for (AbstractAddressTableData.AbstractAddressTableRowData row : newTable.getRows()) {
      // Once a channel has true it is never overwritten; a null or false entry is replaced by the
      // current row's flag. For rows of one channel with flags false, true, false the entry goes
      // false, true, and stays true.
      if (!BooleanUtility.nvl(channelUidHasDefaultValueMap.get(row.getAddressBean().getChannelUid()))) {
        channelUidHasDefaultValueMap.put(row.getAddressBean().getChannelUid(), row.getAddressBean().isDefaultAddress());
      }
    }

    for (Map.Entry<Uid, Boolean> channel : channelUidHasDefaultValueMap.entrySet()) {
      if (!channel.getValue()) {
        errors.add(new AddressValidationError(String.format("Channel {%s} is missing a default address", channel.getKey()), ValidationErrorType.REQUIRED_PROPERTY_VALUE.toString(), "defaultAddress", null));
      }
    }

    // postal address channel is obligatory
    if (!channelUidHasDefaultValueMap.containsKey(AddressChannelCodeType.AddressCode.UID)) {
      errors.add(new AddressValidationError(String.format("Channel {%s} is missing a default address", LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID.unwrap()), ValidationErrorType.REQUIRED_PROPERTY_VALUE.toString(), "defaultAddress", null));
    }

    return errors;
  }

  /**
   * Dispatches to the overload for the bean's concrete type; beans of any other type get no field
   * checks.
   */
  protected void validateFields(Collection<IValidationError> validationErrors, ILcmAddressBean<?> bean) {
    if (bean instanceof LcmPhysicalAddressBean) {
      validateFields(validationErrors, (LcmPhysicalAddressBean) bean);
    }
    else if (bean instanceof LcmElectronicAddressBean) {
      validateFields(validationErrors, (LcmElectronicAddressBean) bean);
    }
  }

  protected void validateFields(Collection<IValidationError> validationErrors, LcmPhysicalAddressBean bean) {
    // checks zip code settings of given city
    ILcmAddressProcessService srv = SERVICES.getService(ILcmAddressProcessService.class);
    // The city row is fetched through the registered service, not this instance, so any other
    // registered implementation of createCityLookupRow is used here; when the bean has no city or
    // the city is not found, the zip code checks are skipped.
    LcmCityLookupRow cityLookupRow = srv.createCityLookupRow(bean.getCityKey());
    if (bean.hasStreet()) {
      if (cityLookupRow != null && !LcmZipCodeTypeCodeType.hasStreet(cityLookupRow.getZipCodeTypeUid())) {
        validationErrors.add(new AddressValidationError(TEXTS.get("Zip-CodeDoesNotAllowStreet"), ValidationErrorType.INVALID_PROPERTY_VALUE.toString(), "lcmStreetName", bean));
      }
    }

    if (bean.hasPoBox()) {
      if (cityLookupRow != null && !LcmZipCodeTypeCodeType.hasPoBox(cityLookupRow.getZipCodeTypeUid())) {
        validationErrors.add(new AddressValidationError(TEXTS.get("Zip-CodeDoesNotAllowPobox"), ValidationErrorType.INVALID_PROPERTY_VALUE.toString(), "lcmPoBoxName", bean));
      }
    }

    if (!StringUtility.isNullOrEmpty(bean.getAdditionalLine1())) {
      if (bean.getAdditionalLine1().length() > 60) {
        validationErrors.add(new AddressValidationError(TEXTS.get("AddressAdditionalLine_1IsTooLong"), ValidationErrorType.PROPERTY_LIMIT_EXCEEDED.toString(), "AdditionalLine1Field", bean));
      }
    }
  }

  /**
   * Normalizes the channel value and writes it back into the bean before validating it, so the
   * bean passed in is changed as a side effect. The first ProcessingException ends the checks for
   * this bean and becomes one error carrying the exception message.
   */
  protected void validateFields(Collection<IValidationError> validationErrors, LcmElectronicAddressBean bean) {
    try {
      IAddressDomain domain = DomainRegistry.getDomain(IAddressDomain.class);
      bean.setChannelValue(domain.normalizeChannelValue(bean.getChannelUid(), bean.getChannelValue(), null));
      domain.validateChannelValue(bean.getChannelUid(), bean.getChannelValue());
      ILcmAddressBaseService addressBaseService = SERVICES.getService(ILcmAddressBaseService.class);
      addressBaseService.checkMandatoryAttributes(bean);
    }
    catch (ProcessingException ve) {
      validationErrors.add(new AddressValidationError(ve.getMessage(), ValidationErrorType.INVALID_PROPERTY_VALUE.toString(), "electronicAddressValue", bean));
    }

    // Duplicates are checked recursively after the main bean's checks, whether or not those checks
    // failed, so each duplicate can add its own error.
    for (LcmElectronicAddressBean duplicateBean : bean.getDuplicateAddressBeans()) {
      validateFields(validationErrors, duplicateBean);
    }

  }

  /**
   * Returns only the zip code type uid of the city with the given key, via the same BsiXCity
   * lookup as createCityLookupRow.
   */
  public Uid getZipCodeTypeUid(CityKey cityKey) {
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL
        .select("zipCodeTypeUid")
        .from("BsiXCity")
        .where(QL.eq("key", binds.setCityKey(cityKey)))
        .toString()))
        .uniqueResult();
  }

  /**
   * Calls the location web service's street lookup for a fixed place id and returns one text line
   * per street with its id, name and language, each ending in a newline.
   */
  public String testGetStreets() {
    LocationToolWebServiceClient srv = SERVICES.getService(LocationToolWebServiceClient.class);
    LookUpStreets params = new LookUpStreets();
    params.setPlaceId(6238);
    LocationService port = srv.getPortType();
    ArrayOfLookupStreet lookupResult = port.getStreets(params);
    StringBuilder result = new StringBuilder();
    for (LookupStreet rawRow : lookupResult.getLookupStreet()) {
      result.append("Id: " + rawRow.getStreetId() + " Name: " + rawRow.getStreetName() + " Language: " + rawRow.getLanguage() + "\n");
    }
    return result.toString();
  }

  /**
   * Returns the usage uids of all type-to-usage mapping rows whose type uid is not the one bound
   * here.
   */
  public Uid[] getAddressUsageUidsFromDsmpAndSamba() {
    LcmBinds binds = new LcmBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL
        .select("usageUid")
        .from("BsiXTypeUsageMapping")
        .where(QL.ne("typeUid", binds.setUid(Uid.create(2470L, LcmAddressTypeCodeType.class)))))).arrayResult();
  }

  /**
   * Counts the addresses referencing the city; a null key or a null count gives 0.
   */
  public long getQuantityForCity(CityKey cityKey) {
    if (cityKey == null) {
      return 0L;
    }
    LcmBinds binds = new LcmBinds();
    Long res = binds.applyQueryParameters(JPA.createSQL92Query(Long.class, QL
        .select(QL.count("key"))
        .from("BsiAddress")
        .where(QL.eq("cityKey", binds.setCityKey(cityKey)))))
        .uniqueResult();
    return (res == null) ? 0L : res;
  }

  /**
   * Builds the choose-form data for a company or person: the key is set on the matching field, and
   * keys of any other type set neither. Physical addresses are loaded with the postal or PO box
   * flag set from addressType, so a null addressType passes false for both.
   */
  public AbstractFormData loadPostalAddressChooseForm(IDomainRootKey companyOrPersonKey, LcmAddressChooseFormParam.AddressTypeEnum addressType) throws ProcessingException {
    LcmAddressChooseFormData formData = DomainRegistry.newFormData(LcmAddressChooseFormData.class);
    if (companyOrPersonKey instanceof CompanyKey) {
      formData.getCompany().setValue((CompanyKey) companyOrPersonKey);
    }
    else if (companyOrPersonKey instanceof PersonKey) {
      formData.getPerson().setValue((PersonKey) companyOrPersonKey);
    }

    LcmAddressBaseService srv = SERVICES.getService(LcmAddressBaseService.class);
    PhysicalAddressBean[] addressBeans = srv.loadPhysicalAddressBeans(companyOrPersonKey, LcmAddressChooseFormParam.AddressTypeEnum.PostalAdress.equals(addressType), LcmAddressChooseFormParam.AddressTypeEnum.PoBoxAdress.equals(addressType));
    // Each address becomes one table row with its key, default flag, an HTML description and the
    // formatted address text.
    for (PhysicalAddressBean addressBean : addressBeans) {
      LcmAddressChooseFormData.AddressTable.AddressTableRowData row = formData.getAddressTable().addRow();
      row.setAddressKey(addressBean.getAddressKey());
      row.setDefaultAddress(addressBean.isDefaultAddress());

      // The bold channel label goes on the first line; below it, inside a div, the usages are
      // listed one per line, with the "Preferred" text first when the address is the default.
      final String channel = StringUtility.box("<b>", TEXTS.get("PostalAddress"), "</b>");
      final List<String> addressUsages = new ArrayList<>();
      if (addressBean.isDefaultAddress()) {
        addressUsages.add(TEXTS.get("Preferred"));
      }
      for (Uid usageUid : addressBean.getAddressUsageUids()) {
        String codeText = CoreUtility.getCodeText(usageUid);
        addressUsages.add(codeText);
      }
      // box adds the "<br>" after the channel label only when the label is not empty, so an empty
      // label leaves no leading line break.
      String description = StringUtility.box(null, channel, "<br>") + "<div style=\"font-size:11pt; \">" + StringUtility.join("<br>", addressUsages.toArray()) + "</div>";
      description = CoreHtmlUtility.createHtml(description);
      row.setDescription(description);

      String address = DomainRegistry.getDomain(IAddressDomain.class).createPhysicalAddressFormatter().format(addressBean);
      row.setAddress(address);
    }

    return formData;
  }

  /**
   * Tells whether any address references the city; a null key gives false without querying.
   */
  public boolean hasAddresses(CityKey cityKey) {
    if (cityKey == null) {
      return false;
    }
    LcmBinds binds = new LcmBinds();
    AddressKey[] res = binds.applyQueryParameters(JPA.createSQL92Query(AddressKey.class, QL
        .select("key")
        .from("BsiAddress")
        .where(QL.eq("cityKey", binds.setCityKey(cityKey)))))
        .arrayResult();
    if (res != null && res.length > 0) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Delegates street creation to the address base service and returns the same form data object it
   * was given.
   */
  public AbstractFormData createStreet(AbstractFormData formData) {
    ILcmAddressBaseService service = SERVICES.getService(ILcmAddressBaseService.class);
    service.createStreet(formData);
    return formData;
  }

  /**
   * Delegates to the address base service, setting the active flag of all given streets to the
   * same value.
   */
  public void setStreetActive(boolean active, LcmStreetKey[] streetKeys) {
    ILcmAddressBaseService service = SERVICES.getService(ILcmAddressBaseService.class);
    service.setStreetActive(active, streetKeys);
  }
}
