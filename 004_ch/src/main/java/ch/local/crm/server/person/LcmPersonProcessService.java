/*
 * Extends the base person process service with extra steps around preparing, loading, creating and
 * storing person form data, plus lookups by person key or channel value. Loading adds the
 * correspondence box and a join key derived from the loaded address table. Storing checks an
 * update permission, reloads the stored state without a lock, and validates old data against new.
 * If validation passes, it writes correspondence data and switches addresses before handing the
 * data to the base store. Three other mutating operations repeat the same permission check before
 * delegating to the base class.
 */
package ch.local.crm.server.person;

import ch.local.crm.server.core.common.validation.LcmValidator;
import ch.local.crm.server.correspondence.ILcmCorrespondenceBaseService;
import ch.local.crm.server.external.join.ILcmExtJoinBaseService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXFirstname_aliased;
import ch.local.crm.server.persistence.orm.BsiXPerson;
import ch.local.crm.shared.address.ILcmAddressProcessService;
import ch.local.crm.shared.address.LcmAddressUtility;
import ch.local.crm.shared.common.LcmUtility;
import ch.local.crm.shared.common.validation.FieldValidationError;
import ch.local.crm.shared.common.validation.IValidationError;
import ch.local.crm.shared.common.validation.ValidationErrorType;
import ch.local.crm.shared.correspondence.LcmCorrespondenceKey;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.person.ILcmPersonProcessService;
import ch.local.crm.shared.person.LcmFirstnameKey;
import ch.local.crm.shared.person.LcmPersonFormData;
import ch.local.crm.shared.person.UpdateLcmKAMPersonPermission;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.PersonProcessService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonSalutationCodeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmPersonProcessService extends PersonProcessService implements ILcmPersonProcessService {

  private static IScoutLogger LOG = ScoutLogManager.getLogger(LcmPersonProcessService.class);

  @Override
  public AbstractFormData prepareCreate(PersonFormParam param) throws ProcessingException {
    // The cast requires the base service to build an LcmPersonFormData, or it throws
    // ClassCastException. The person number is then set to the next value of a database sequence,
    // turned into a string by concatenation. Every call consumes one sequence value, even if the
    // form is never saved.
    LcmPersonFormData formData = (LcmPersonFormData) super.prepareCreate(param);

    /*
     * Prepare person number
     */
    formData.getPersonNo().setValue("" + SQL.getSequenceNextval("BSI_X_JOIN_NO_SEQ"));

    /*
     * Return
     */
    return formData;
  }

  /**
   * The base load runs first because the correspondence box is filled from the already loaded
   * addresses box and person key.
   */
  @Override
  public AbstractFormData load(PersonFormParam param) throws ProcessingException {
    /*
     * Load
     */
    LcmPersonFormData personFormData = (LcmPersonFormData) super.load(param);

    /*
     * Load external corresponding tables
     */
    SERVICES.getService(ILcmCorrespondenceBaseService.class).loadLcmCorrespondenceBox(
        personFormData.getLcmCorrespondenceBox(), personFormData.getAddressesBox(),
        LcmCorrespondenceKey.createEx(personFormData.getPersonKey()));

    // The join key is derived from the address table loaded above, so this step has to stay after
    // the base load.
    personFormData.setExtJoinKey(LcmAddressUtility.getExtJoinKeyOfDsmpAddresses(personFormData.getAddressesBox().getAddressTable()));

    return personFormData;
  }

  @Override
  public AbstractFormData store(final AbstractFormData formData) throws ProcessingException {

    // The input object is cast and reused; the same instance is returned at the end.
    LcmPersonFormData newFormData = (LcmPersonFormData) formData;

    /*
     * Check some Permissions
     */
    if (!CoreAccess.check(new UpdateLcmKAMPersonPermission(newFormData.getPersonKey()))) {
      // The veto comes before anything is read or written, so a caller without the permission
      // changes nothing.
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    /*
     * Load old data for comparison
     */
    PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
    // The stored state is loaded through this class's load, so the old data also carries its
    // correspondence box and join key.
    param.setPersonKey(newFormData.getPersonKey());
    // The comparison read is done without acquiring a lock.
    param.setAcquireLock(false);
    LcmPersonFormData oldFormData = (LcmPersonFormData) load(param);

    /*
     * Validate
     */
    Collection<IValidationError> validationList = SERVICES.getService(ILcmPersonProcessService.class).validate(oldFormData, newFormData);
    // Validation is looked up through the service registry rather than called directly. Any error,
    // even a single one, aborts the store before any correspondence, address or base data is
    // written.
    if (validationList.size() > 0) {
      // All messages are joined into one text, which is both logged and used as the veto message.
      String errorMessage = LcmUtility.concatErrorMessages(validationList);
      LOG.error(errorMessage);
      throw new VetoException(errorMessage);
    }

    /*
     * Store external corresponding tables
     */
    SERVICES.getService(ILcmCorrespondenceBaseService.class).storeLcmCorrespondenceBox(
        newFormData.getLcmCorrespondenceBox(), newFormData.getAddressesBox(),
        LcmCorrespondenceKey.createEx(newFormData.getPersonKey()));

    /*
     * Switch kuba addresses to lcm
     */
    SERVICES.getService(ILcmExtJoinBaseService.class).switchKubaAddressesToLcm(newFormData);

    /*
     * Store
     */
    super.store(newFormData);

    // The data passed in is returned, not any result of the base store.
    return newFormData;
  }

  /**
   * Returns true only for a non-null key whose person exists and is active. A null key, a missing
   * person or an inactive person all give false.
   */
  public boolean isPersonActive(PersonKey personKey) throws ProcessingException {
    if (personKey == null) {
      return false;
    }

    BsiPerson person = JPA.get(BsiPerson.class, personKey);
    if (person != null && person.isActive()) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Only sets the salutation, and only when it is still empty and a first name is given. The
   * gender stored for the lowercased first name picks the salutation: "w" gives Ms, "m" gives Mr.
   * Any other value, or no matching row, leaves the salutation null.
   */
  protected void findSalutationAndLanguageBasedOnFirstName(PersonFormData formData) throws ProcessingException {
    String firstName = formData.getFirstName().getValue();
    if (firstName != null) {
      // toLowerCase without an argument uses the default locale, so the lookup key can vary with
      // server settings.
      firstName = firstName.toLowerCase();
      BsiXFirstname_aliased firstname = new BsiXFirstname_aliased("fn");
      // get salutation
      if (formData.getSalutation().getValue() == null) {
        ch.local.crm.server.persistence.LcmBinds binds = new ch.local.crm.server.persistence.LcmBinds();

        String gender = binds.applyQueryParameters(
            JPA.createSQL92Query(String.class,
                QL.select(firstname.gender).from(firstname.TABLE).where(QL.eq(firstname.firstname, binds.setLcmFirstnameKey(LcmFirstnameKey.create(firstName)))))).uniqueResult();

        if (CompareUtility.equals("w", gender)) {
          formData.getSalutation().setValue(PersonSalutationCodeType.MsCode.UID);
        }
        if (CompareUtility.equals("m", gender)) {
          formData.getSalutation().setValue(PersonSalutationCodeType.MrCode.UID);
        }
      }
    }
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {

    LcmPersonFormData retFormData = (LcmPersonFormData) super.create(formData);

    // Reads the extension row of the newly created person to copy its complex number into the
    // returned data. The row has to exist for the new key.
    BsiXPerson bsiXPerson = JPA.get(BsiXPerson.class, retFormData.getPersonKey());
    retFormData.setComplexNo(bsiXPerson.getComplexNo());

    return retFormData;
  }

  @Override
  public Collection<IValidationError> validate(final LcmPersonFormData oldFormData, final LcmPersonFormData newFormData) throws ProcessingException {

    LcmValidator validator = new LcmValidator();
    // The returned collection is appended to below, so it must be modifiable.
    Collection<IValidationError> validationErrors = validator.validateFormDataChecks(newFormData);

    /*
     * ReadOnly fields on update of Existing Person
     */
    validationErrors.addAll(validateUpdateReadOnlyFields(oldFormData, newFormData));

    /*
     * Advisory Status
     */
    if (newFormData.getAdvisoryStatus().getValue() == null) {
      // A missing advisory status is reported as a required-value error on the field
      // "advisoryStatus".
      validationErrors.add(
          new FieldValidationError(
              TEXTS.get("MissingAdvisoryStatus"),
              ValidationErrorType.REQUIRED_PROPERTY_VALUE.toString(),
              "advisoryStatus"));
    }

    /*
     * Addresses
     */
    AbstractAddressesBoxData.AddressTable newAddressTable = newFormData.getAddressesBox().getAddressTable();
    // Addresses are validated on their own, with null passed as the old table, so no comparison
    // with stored addresses happens here.
    validationErrors.addAll(SERVICES.getService(ILcmAddressProcessService.class).validate(null, newAddressTable));

    return validationErrors;
  }

  private Collection<IValidationError> validateUpdateReadOnlyFields(LcmPersonFormData oldFormData, LcmPersonFormData newFormData) {
    Collection<IValidationError> errors = new ArrayList<>();

    // Null old data yields no errors, so these read-only rules only apply when existing data was
    // loaded.
    if (oldFormData == null) {
      return errors;
    }

    // The rules apply only when the stored source system matches this one code. For example, old
    // name "Muster" and new name "Mustermann" give one PROHIBITED_PROPERTY_VALUE error on "name".
    // Changing the first name and the language as well would give three errors.
    if (CompareUtility.equals(oldFormData.getSourceSystem(), LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID)) {
      // name, first name and language of persons from this source system must not be changed
      if (CompareUtility.notEquals(oldFormData.getName().getValue(), newFormData.getName().getValue())) {
        errors.add(new FieldValidationError(TEXTS.get("NotAllowedToEditNameOfaSDCustomer"), ValidationErrorType.PROHIBITED_PROPERTY_VALUE.toString(), "name"));
      }
      if (CompareUtility.notEquals(oldFormData.getFirstName().getValue(), newFormData.getFirstName().getValue())) {
        errors.add(new FieldValidationError(TEXTS.get("NotAllowedToEditFirstNameOfaSDCustomer"), ValidationErrorType.PROHIBITED_PROPERTY_VALUE.toString(), "firstName"));
      }
      if (CompareUtility.notEquals(oldFormData.getLanguage().getValue(), newFormData.getLanguage().getValue())) {
        errors.add(new FieldValidationError(TEXTS.get("NotAllowedToEditLanguageOfaSDCustomer"), ValidationErrorType.PROHIBITED_PROPERTY_VALUE.toString(), "language"));
      }
    }

    return errors;
  }

  /**
   * A null or empty value returns null at once. Otherwise the value is trimmed and lowercased with
   * Locale.US, so " AbC " is matched as "abc". Distinct item keys are then selected among
   * addresses of the given channel and the fixed item type id. Exactly one match returns that key;
   * zero or several matches return null.
   */
  public PersonKey getPersonKeyByChannelValue(final String channelValue, Uid addressTypeUid) throws ProcessingException {
    if (StringUtility.isNullOrEmpty(channelValue)) {
      return null;
    }

    CoreBinds binds = new CoreBinds();
    List<PersonKey> personKeys = binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(PersonKey.class,
            QL.selectDistinct("itemKey")
                .from("BsiAddress")
                .where(QL.eq("channelValue", binds.setString(channelValue.trim().toLowerCase(Locale.US))),
                    QL.eq("channelUid", binds.setUid(addressTypeUid)),
                    QL.eq("itemKey.typeId", 318596L)))).list();

    if (personKeys.size() == 1) {
      return personKeys.get(0);
    }
    else {
      return null;
    }
  }

  @Override
  public void storeUniqueSocialMediaName(final PersonKey personKey, final String name, final Uid addressChannelUid) throws ProcessingException {

    // The same update permission check as in store guards this delegate and the two that follow.
    if (!CoreAccess.check(new UpdateLcmKAMPersonPermission(personKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    super.storeUniqueSocialMediaName(personKey, name, addressChannelUid);
  }

  @Override
  public boolean setNoInteractionFlagOnPerson(final PersonKey personKey) throws ProcessingException {
    if (!CoreAccess.check(new UpdateLcmKAMPersonPermission(personKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    return super.setNoInteractionFlagOnPerson(personKey);
  }

  @Override
  public boolean setPersonInactive(final PersonKey personKey) throws ProcessingException {
    if (!CoreAccess.check(new UpdateLcmKAMPersonPermission(personKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    return super.setPersonInactive(personKey);
  }

}
