/*
 * Synchronises CRM users with Active Directory groups during a scheduled job run.
 * insertOrUpdateUserFromLDAP deactivates all non-excluded users, then builds the list of LDAP
 * groups to read. That list combines groups matched by configured name prefixes with
 * organizational-unit groups derived from partition codes in the database. Each member's account
 * is read into a UserResult and enriched with employee key and number from the soecf002 table.
 * Each result then either creates a locked new person, employee and user, or updates the existing
 * user and person. A cached LDAP context and the current job run descriptor are shared by all
 * steps, and every log message also goes to the job log.
 */
package ch.local.crm.server.ldap;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.user.BsiXUser;
import ch.local.crm.shared.core.ldap.LcmLdapDefaultCompanyParameter;
import ch.local.crm.shared.core.ldap.LcmLdapSpecialGroupSearchPrefixesParameter;
import ch.local.crm.shared.core.user.LcmUserFormDataFacade;
import ch.local.crm.shared.person.LcmPersonFormData;
import ch.local.crm.shared.user.LcmUserFormData;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.ldap.LDAPService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.IElectronicAddressItemFacade;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.MaxOutlineRowCountParameter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.EmployeeFormData;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.IEmployeeProcessService;
import com.drasavo.crm.shared.core.employee.facade.IEmployeeObjectFacade;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonSalutationCodeType;
import com.drasavo.crm.shared.core.person.facade.IPersonObjectFacade;
import com.drasavo.crm.shared.core.user.IUserObjectFacade;
import com.drasavo.crm.shared.core.user.IUserProcessService;
import com.drasavo.crm.shared.core.user.UserFormData;
import com.drasavo.crm.shared.core.user.UserFormParam;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.role.UserTypeCodeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.InvalidAttributeValueException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.ldap.InitialLdapContext;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

@Priority(2000F)
public class LcmLDAPService extends LDAPService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LDAPService.class);
  /**
   * return values: name: username member: full group distinguished name (maybe
   * more than 1) description: full name
   */
  private final String[] LDAP_USER_ATTRIBUTES = {"name", "member", "description"};

  /**
   * Suffixes appended to each organizational unit key to form group CNs, so one key is looked up
   * as three groups.
   */
  private final String[] LDAP_ORG_ENDINGS = {"_L", "_T", "_E"};
  /**
   * Relative search base for every group lookup; it is resolved against the base DN put into the
   * provider URL by getDirContext.
   */
  private final String LDAP_ROLES_GROUPS_DN = "OU=Roles,OU=Groups";
  /**
   * User keys that resetAllUsers leaves untouched, so these users keep their active flag whatever
   * LDAP contains.
   */
  private final UserKey[] EXCLUDED_USERS = {UserKey.create(8L), UserKey.create(11L), UserKey.create(12L), UserKey.create(13L), UserKey.create(14L)};

  /**
   * Only read and written through its accessors here; the setter turns null into an empty string.
   */
  private String m_environmentPrefix;
  /**
   * Cache of organizational unit external key to partition code uid, filled lazily from the
   * database and cleared at the start of each run.
   */
  private Map<String, Uid> m_organizationUidMap;
  private ISchedulerBaseService m_scheduleSvc;
  /**
   * Job run whose log receives every message from log(); null outside a scheduled run, in which
   * case messages go only to the logger.
   */
  private IJobRunDesc m_jobRunDesc;
  /**
   * Cached LDAP connection created by getDirContext and dropped by getData after a failed read.
   */
  private InitialLdapContext m_initialLdapContext;

  public String getEnvironmentPrefix() {
    return m_environmentPrefix;
  }

  public void setEnvironmentPrefix(String environmentPrefix) {
    // nvl keeps the prefix non-null, so code that concatenates it never sees "null".
    m_environmentPrefix = StringUtility.nvl(environmentPrefix, "");
  }

  /**
   * Loads the map on first access after a reset; the database query runs at most once per run.
   */
  private Map<String, Uid> getOrganizationUidMap() {
    if (m_organizationUidMap == null) {
      m_organizationUidMap = getOrganizationalUnitsFromDb();
    }

    return m_organizationUidMap;
  }

  private void setOrganizationUidMap(Map<String, Uid> organizationUidMap) {
    m_organizationUidMap = organizationUidMap;
  }

  /**
   * The parameter holds prefixes separated by ";", for example "A;B" gives ["A", "B"]; an unset or
   * empty value gives an empty list and so no special groups.
   */
  private List<String> getSpecialGroupSearchPrefixList() {
    return split(PARAMETERS.get(LcmLdapSpecialGroupSearchPrefixesParameter.class).getValue(), ";");
  }

  private void setJobRunDesc(IJobRunDesc jobRunDesc) {
    m_jobRunDesc = jobRunDesc;
  }

  private IJobRunDesc getJobRunDesc() {
    return m_jobRunDesc;
  }

  /**
   * The delimiter is used as a regular expression by String.split, and trailing empty pieces are
   * dropped. The non-empty case returns a fixed-size list backed by the array.
   */
  private List<String> split(String str, String delimiter) {
    if (StringUtility.isNullOrEmpty(str)) {
      return new ArrayList<String>();
    }
    return Arrays.asList(str.split(delimiter));
  }

  /**
   * Forces the organizational units to be re-read from the database so partition code changes
   * since the last run are picked up.
   */
  private void resetUidMaps() {
    setOrganizationUidMap(null);
  }

  /**
   * Entry point for the scheduled job; the descriptor must be set first so every later log call
   * reaches the job log.
   */
  public void insertOrUpdateUserFromLDAP(IJobRunDesc jobRunDesc) throws ProcessingException {
    setJobRunDesc(jobRunDesc);
    resetUidMaps();
    try {
      // Runs before LDAP is read. updateLcmUser sets the active flag again from the account state,
      // so only users found in LDAP can end up active afterwards.
      resetAllUsers();

      // Reads groups, members and employee data; mergeLcmUsers then creates or updates one CRM
      // user per result.
      List<UserResult> ldapUsers = getUserData();
      mergeLcmUsers(ldapUsers);
    }
    catch (Exception exception) {
      // With throwException true, logError rethrows as ProcessingException, so the job sees the
      // failure after the message has been logged.
      logError("LDAPService: couldn't get user-data", exception, true);

    }
  }

  /**
   * Sets active to false on every BsiUser row whose key is not in EXCLUDED_USERS, in a single
   * update statement.
   */
  private void resetAllUsers() {
    LcmBinds binds = new LcmBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        QL.update("BsiUser")
            .set(
                "active",
                binds.setBoolean(false)
                )
            .where(
                QL.eq("1", "1"),
                QL.not(QL.in(
                    "key",
                    binds.setList(EXCLUDED_USERS)
                    ))
                )
        )).executeUpdate();
  }

  /**
   * Combines the group list from getOrganizationalUnits with the member lookup, then adds employee
   * key and number to each result.
   */
  private List<UserResult> getUserData() throws ProcessingException {
    logInfo("get user data");
    List<UserResult> userData = getUserDataFromLdap(getOrganizationalUnits(), LDAP_USER_ATTRIBUTES);
    if (userData == null) {
      return null;
    }

    userData = enhanceUserDataWithEmpKeyAndNumber(userData);

    return userData;
  }

  /**
   * Matches on the lowercased username, which is how both UserResult and the soecf002 map store
   * it. Users without a matching row keep null employee key and number.
   */
  private List<UserResult> enhanceUserDataWithEmpKeyAndNumber(List<UserResult> userData) throws ProcessingException {
    Map<String, String[]> map = getDataFromLtvSoecf002();
    for (UserResult user : userData) {
      if (map.containsKey(StringUtility.lowercase(user.getUsername()))) {
        // Index 0 holds empkey and index 1 holds empnbr, as filled by getDataFromLtvSoecf002.
        String[] value = map.get(user.getUsername());
        user.setEmployeeKey(value[0]);
        user.setEmployeeNumber(value[1]);
      }
    }

    return userData;
  }

  /**
   * Returns the special groups first, then the organizational-unit groups; both are searched under
   * LDAP_ROLES_GROUPS_DN.
   */
  public List<LdapResult> getOrganizationalUnits() throws ProcessingException {
    logInfo("get organizational units");
    // Names are collected from the prefix search and then loaded again by exact CN, so only groups
    // with a non-empty member list are kept.
    List<String> specialGroupNameList = new ArrayList<String>();
    // collect the names of the groups matching the special group prefixes
    for (LdapResult ldapResult : getSpecialUserGroups(LDAP_ROLES_GROUPS_DN)) {
      specialGroupNameList.add(ldapResult.getGroupName());
    }

    // add the organizational units from db, each with the endings _L, _T and _E
    List<LdapResult> ouList = loadEntryListFromLdap(specialGroupNameList, LDAP_ROLES_GROUPS_DN);
    // Only checked when assertions are enabled; without them an empty map just adds no
    // organizational-unit groups.
    assert (getOrganizationUidMap().isEmpty() == false) : "organizational units set is empty";
    // Each database key is tried with every ending; for example key "ABC" searches (CN=ABC_L),
    // (CN=ABC_T) and (CN=ABC_E).
    ouList.addAll(loadEntryListFromLdap(getOrganizationUidMap().keySet(), LDAP_ROLES_GROUPS_DN, LDAP_ORG_ENDINGS));
    return ouList;
  }

  /**
   * Builds the employee lookup used by enhanceUserDataWithEmpKeyAndNumber from all rows of
   * soecf002.
   */
  private Map<String, String[]> getDataFromLtvSoecf002() throws ProcessingException {
    Object[][] entries = SQL.select("" +
        "SELECT empsign,        " +
        "empkey,        " +
        "empnbr " +
        "FROM   soecf002", new Object[0]);

    // all lowercase as the userName always get stored as lowercaseString
    Map<String, String[]> soecf002 = new HashMap<String, String[]>();

    // Key is the lowercased empsign, value is {empkey, empnbr}; when two rows share an empsign,
    // the later row overwrites the earlier one.
    for (Object[] entry : entries) {
      soecf002.put(StringUtility.lowercase((String) entry[0]), new String[]{(String) entry[1], (String) entry[2]});
    }
    return soecf002;
  }

  /**
   * Processes results in list order and logs progress as "n/total : user"; each user is looked up
   * by username to choose between create and update.
   */
  protected void mergeLcmUsers(List<UserResult> userResultList) throws ProcessingException {
    logInfo("insert or update users");
    int i = 0;
    for (UserResult userResult : userResultList) {
      logInfo(++i + "/" + userResultList.size() + " : " + userResult);
      // get LCM user
      BsiXUser lcmUser = userResult.getLcmUser();
      // getLcmUser queries the database on each call, so this sees users created earlier in the
      // same loop.
      if (lcmUser == null) {
        // create the Lcm-user
        lcmUser = createLcmUser(userResult);
      }
      else {

        // update user data from LDAP
        updateLcmUser(userResult, lcmUser);
      }
    }
  }

  /**
   * Creates the person, employee and user, then reloads the new user to set the LCM-specific
   * fields, lock it and add partition rows.
   */
  private BsiXUser createLcmUser(UserResult userResult) throws ProcessingException {
    logInfo("create lcm user");

    // Falls back to company 2 when the parameter is unset, so creation never runs without a
    // company.
    CompanyKey companyKey = PARAMETERS.getValue(LcmLdapDefaultCompanyParameter.class);
    if (companyKey == null) {
      logWarning("default company parameter not set, use company 2 as fallback");
      companyKey = CompanyKey.create(2L);
    }

    // A null person key always makes createUser create a new person for the LDAP account.
    createUser(
        companyKey,
        null,
        userResult.getUsername(),
        userResult.getFirstName(),
        userResult.getLastName(),
        userResult.getMail(),
        userResult.getEmployeeNumber(),
        userResult.getEmployeeKey(),
        userResult.getLanguage()
        );

    // userResult.getLcmUser() now returns the created user
    BsiXUser lcmUser = userResult.getLcmUser();
    // The user is loaded again through the process service because createUser only returns after
    // the user is stored.
    IUserProcessService userSvc = SERVICES.getService(IUserProcessService.class);
    UserFormParam param = new UserFormParam(PartitionUid.get());
    param.setUserKey(lcmUser.getKey());
    AbstractFormData userFormData = userSvc.load(param);
    // The LCM fields exist only on the LCM subtype; with another form data type they are left
    // unchanged.
    if (userFormData instanceof LcmUserFormData) {
      LcmUserFormData lcmUserFormData = (LcmUserFormData) userFormData;
      lcmUserFormData.getMaxRowCount().setValue(PARAMETERS.get(MaxOutlineRowCountParameter.class).getValue());
      lcmUserFormData.getUserType().setValue(UserTypeCodeType.InternalCode.UID);
      lcmUserFormData.setUserKey(lcmUser.getKey());
    }
    // the new user is locked initially
    IUserObjectFacade facade = DomainRegistry.newObjectFacade(IUserObjectFacade.class, userFormData);
    // The lock set here overrides the unlocked state that createUser stored.
    facade.setLocked(true);

    // The store must happen before the partition rows are inserted, since those rows reference the
    // user key.
    userSvc.store(userFormData);
    // Gives the new user one partition row for each code of the code type queried there.
    insertBsiUserPartitionEntries(lcmUser.getKey());

    // Flushing writes all pending changes before clear drops the session's cached entities, so the
    // next loop iteration reads fresh rows.
    JPA.flush();
    JPA.currentSql92Session().clear();
    return lcmUser;
  }

  /**
   * Creates the person (if no person key is given), its employee and the user.
   */
  protected void createUser(CompanyKey companyKey, PersonKey personKey, String username, String firstName, String lastName, String email, String empNumber, String empKey, String language) throws ProcessingException {
    // Without a person key, a person is created in the master partition with the LDAP names,
    // language and email as default address.
    if (personKey == null) {
      IPersonProcessService personSvc = SERVICES.getService(IPersonProcessService.class);
      // The form param is built in the master partition, and the new person is attached to the
      // given company.
      PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionCodeType.MasterPartitionCode.UID);
      param.setCompanyKey(companyKey);
      AbstractFormData formData = personSvc.prepareCreate(param);

      IPersonObjectFacade personFacade = DomainRegistry.newObjectFacade(IPersonObjectFacade.class, formData);

      // set e-mail; will be set as default-address
      personFacade.getAddressItems().createDefaultElectronicAddress(AddressChannelCodeType.EmailCode.UID, email);
      // The LDAP last name becomes the person's name, and the given name becomes the first name.
      personFacade.setName(lastName);
      personFacade.setFirstName(firstName);
      personFacade.setLanguageUid(getLanguageUid(language));
      personFacade.setSalutationUid(PersonSalutationCodeType.DearSirOrMadamCode.UID);

      // After create, the facade gives the generated key, which the employee and user are then
      // linked to.
      formData = personSvc.create(formData);
      personKey = personFacade.getPersonKey();
    }
    // create employee for person
    IEmployeeProcessService employeeSvc = SERVICES.getService(IEmployeeProcessService.class);

    // An employee shares its key with its person, so the lookup compares the employee key with the
    // person key.
    CoreBinds binds = new CoreBinds();
    EmployeeKey employeeKey = binds.applyQueryParameters(JPA.createSQL92Query(
        EmployeeKey.class,
        QL.select(
            "key"
            )
            .from(
                "BsiEmployee"
                )
            .where(
                QL.eq(
                    "key",
                    binds.setPersonKey(personKey)
                    )
                )
        )).uniqueResult();
    // An employee is created only when the person has none, which keeps one employee per person
    // when a person key is passed in.
    if (employeeKey == null) {
      AbstractFormData employeeFormData = DomainRegistry.newFormData(EmployeeFormData.class);
      IEmployeeObjectFacade employeeFacade = DomainRegistry.newObjectFacade(IEmployeeObjectFacade.class, employeeFormData);
      employeeFacade.setPerson(personKey);
      employeeFacade.setOffice(companyKey);
      employeeFacade.setDepartment(PartitionCodeType.MasterPartitionCode.UID);
      employeeSvc.create(employeeFormData);
    }

    // create the user for the person
    IUserProcessService userSvc = SERVICES.getService(IUserProcessService.class);
    // The user starts as an internal, unlocked user with no expiry, an empty role tree and the
    // master partition as department.
    AbstractFormData userFormData = DomainRegistry.newFormData(UserFormData.class);
    IUserObjectFacade userFacade = DomainRegistry.newObjectFacade(IUserObjectFacade.class, userFormData);
    userFacade.setPersonKey(personKey);
    userFacade.setUserType(UserTypeCodeType.InternalCode.UID);
    userFacade.setUserId(username);

    userFacade.setLocked(false);
    userFacade.setValidUntil(null);

    // An empty map leaves the new user without roles.
    Map<com.drasavo.crm.shared.core.configuration.code.Uid, List<com.drasavo.crm.shared.core.configuration.code.Uid>> roleTree = new HashMap<com.drasavo.crm.shared.core.configuration.code.Uid, List<com.drasavo.crm.shared.core.configuration.code.Uid>>();
    userFacade.setRoleTree(roleTree);

    userFacade.setDepartment(PartitionCodeType.MasterPartitionCode.UID);

    // The registry may return the LCM facade; only then are the employee number and key stored on
    // the user.
    if (userFacade instanceof LcmUserFormDataFacade) {
      LcmUserFormDataFacade lcmUserFacade = (LcmUserFormDataFacade) userFacade;
      lcmUserFacade.setEmpNumber(empNumber);
      lcmUserFacade.setEmpKey(empKey);
    }

    // Stores the user; the caller finds it afterwards through UserResult.getLcmUser.
    userSvc.create(userFormData);

  }

  /**
   * Updates an existing user and its person from LDAP and records the person changes in the time
   * machine.
   */
  private void updateLcmUser(UserResult userResult, BsiXUser user) throws ProcessingException {
    // The active flag follows the LDAP account state, undoing the reset done at the start of the
    // run for accounts that are not disabled.
    boolean isUserActive = !userResult.isAccountDisabled();
    user.setActive(isUserActive);
    // update new values
    if (CompareUtility.notEquals(user.getEmpKey(), userResult.getEmployeeKey()) || CompareUtility.notEquals(user.getEmpNumber(), userResult.getEmployeeNumber())) {
      // The entity is persisted only when the employee key or number actually changed.
      user.setEmpNumber(userResult.getEmployeeNumber());
      user.setEmpKey(userResult.getEmployeeKey());
      JPA.persist(user);
    }

    BsiPerson bsiPerson = user.getBsiPerson();

    IPersonBaseService personBaseSvc = SERVICES.getService(IPersonBaseService.class);
    PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
    param.setPersonKey(bsiPerson.getKey());
    // The first load is kept unchanged as the "before" state for the time machine entry.
    LcmPersonFormData oldPersonFormData = loadData(personBaseSvc, param);
    // The second load receives all changes and the address box; only this copy is stored.
    LcmPersonFormData newPersonFormData = loadData(personBaseSvc, param);
    // Addresses are loaded only into the new form data, so the email handling below works on the
    // current address list.
    personBaseSvc.loadAddressBox(param, newPersonFormData);

    IPersonObjectFacade newPersonFacade = DomainRegistry.newObjectFacade(IPersonObjectFacade.class, newPersonFormData);
    newPersonFacade.setFirstName(userResult.getFirstName());
    newPersonFacade.setName(userResult.getLastName());

    // Unknown or missing language codes map to German, see getLanguageUid.
    newPersonFacade.setLanguageUid(getLanguageUid(userResult.getLanguage()));

    // check for valid e-mail
    IElectronicAddressItemFacade existingDefaultEmail = newPersonFacade.getAddressItems().getDefaultElectronicAddress(AddressChannelCodeType.EmailCode.UID);
    if (existingDefaultEmail == null) {
      newPersonFacade.getAddressItems().createDefaultElectronicAddress(AddressChannelCodeType.EmailCode.UID, userResult.getMail());
    }
    else if (!StringUtility.equalsIgnoreCase(existingDefaultEmail.getAddressBean().getChannelValue(), userResult.getMail())) {
      // new mail differs from default
      // take the new mail and set as default
      // make old default as non default
      existingDefaultEmail.getAddressBean().setDefaultAddress(false);
      // Writes the changed bean back through the facade so the cleared default flag is part of the
      // stored data.
      existingDefaultEmail.setAddressBean(existingDefaultEmail.getAddressBean());

      // check if another mail fits
      IElectronicAddressItemFacade existingMail = null;
      // Searches the email items case-insensitively for the LDAP mail; if several match, the last
      // one wins.
      for (IElectronicAddressItemFacade addressItem : newPersonFacade.getAddressItems().getElectronicAddressItems()) {
        if (addressItem.getAddressBean().getChannelUid() == AddressChannelCodeType.EmailCode.UID
            && StringUtility.equalsIgnoreCase(addressItem.getAddressBean().getChannelValue(), userResult.getMail())) {
          existingMail = addressItem;
        }
      }

      if (existingMail == null) {
        // create new mail as default and set old default non default
        newPersonFacade.getAddressItems().createDefaultElectronicAddress(AddressChannelCodeType.EmailCode.UID, userResult.getMail());
      }
      else {
        // set mail as default
        existingMail.getAddressBean().setDefaultAddress(true);
        existingMail.setAddressBean(existingMail.getAddressBean());
      }
    }

    // The person's active flag follows the same account state as the user's.
    newPersonFormData.getActive().setValue(isUserActive);

    // Called before the flat data is stored, with only the person key as input.
    personBaseSvc.updateDisplayName(bsiPerson.getKey());
    personBaseSvc.storeFlat(newPersonFormData);

    IAddressDomain addressDomain = DomainRegistry.getDomain(IAddressDomain.class);
    // Every electronic address is checked, including the one just set from LDAP, although that
    // mail already passed validation in UserResult.setMail.
    for (IElectronicAddressItemFacade electronicalAddress : newPersonFacade.getAddressItems().getElectronicAddressItems()) {
      try {
        addressDomain.validateChannelValue(electronicalAddress.getAddressBean().getChannelUid(), electronicalAddress.getAddressBean().getChannelValue());
      }
      catch (VetoException e) {
        logWarning("Validation on electronical address '" + electronicalAddress.getAddressBean().getChannelValue() + "' failed on user: "
            + userResult.getLastName() + ", " + userResult.getFirstName() + " (" + userResult.getUsername() + "). " + "Address is deleted.");

        // Remove invalid electronical address from person form data address
        // box.
        for (AbstractAddressesBoxData.AddressTable.AddressTableRowData row : newPersonFormData.getAddressesBox().getAddressTable().getRows()) {
          // Addresses are matched by address key; only the first matching row is marked, then the
          // row loop stops.
          if (CompareUtility.equals(row.getAddressBean().getAddressKey(), electronicalAddress.getAddressBean().getAddressKey())) {
            // 3 marks the row as deleted
            row.setRowState(3);
            break;
          }
        }
      }
    }

    // The address box is stored after the validation loop, so rows marked as deleted are removed
    // in the same call.
    personBaseSvc.storeAddressBox(newPersonFormData);

    // create timeMachineEntry
    ITimemachineBaseService iTimeMachine = SERVICES.getService(ITimemachineBaseService.class);
    // Compares the untouched first load with the changed form data and records the difference for
    // this person.
    iTimeMachine.createChangedEntry(oldPersonFormData, newPersonFormData, bsiPerson.getKey(), true);

    // Same flush-then-clear step as in createLcmUser, so the next user is read without stale
    // cached entities.
    JPA.flush();
    JPA.currentSql92Session().clear();
  }

  /**
   * Comparison ignores case and accepts null. For example "FR" gives French, "it" gives Italian,
   * and "en", "de" or null give German.
   */
  private Uid getLanguageUid(String language) {
    if ("fr".equalsIgnoreCase(language)) {
      return LanguageCodeType.FrenchCode.UID;
    }
    else if ("it".equalsIgnoreCase(language)) {
      return LanguageCodeType.ItalianCode.UID;
    }
    else {
      return LanguageCodeType.GermanCode.UID;
    }
  }

  /**
   * Creates empty form data through the registry and fills it with the flat person data. The cast
   * requires the registry to supply the LCM subtype.
   */
  private LcmPersonFormData loadData(IPersonBaseService personBaseSvc, PersonFormParam param) throws ProcessingException {
    LcmPersonFormData formData = (LcmPersonFormData) DomainRegistry.newFormData(PersonFormData.class);
    return (LcmPersonFormData) personBaseSvc.loadFlat(param, formData);
  }

  /**
   * Group entry read from LDAP: group name, member distinguished names and
   * description.
   */
  public class LdapResult {
    /**
     * Values are trimmed in the constructor; the member names hold one or more distinguished names
     * separated by ";".
     */
    private String m_groupName;
    private String m_distinguishedNames;
    private String m_description;

    /**
     * Rejects a missing name or member value with NullPointerException; a missing description
     * becomes an empty string.
     */
    public LdapResult(String groupName, String distinguishedNames, String description) {
      if (groupName == null) {
        throw new NullPointerException("groupName is null");
      }

      if (distinguishedNames == null) {
        throw new NullPointerException("members is null");
      }

      m_groupName = groupName.trim();
      m_distinguishedNames = distinguishedNames.trim();
      m_description = StringUtility.nvl(description, "").trim();
    }

    public String getGroupName() {
      return m_groupName;
    }

    public String getDistinguishedNames() {
      return m_distinguishedNames;
    }

    /**
     * Splits on ";" and the whitespace around it; for example "CN=a,OU=x ; CN=b,OU=y" gives two
     * entries.
     */
    public List<String> getDistinguishedNameList() {
      return Arrays.asList(getDistinguishedNames().split("\\s*;\\s*"));
    }

    public String getDescription() {
      return m_description;
    }
  }

  /**
   * Searches by exact CN, using one empty ending.
   */
  private List<LdapResult> loadEntryListFromLdap(Collection<String> entries, String groupDN) throws ProcessingException {
    return loadEntryListFromLdap(entries, groupDN, new String[]{""});
  }

  /*
   * Searches the given group DN for each entry combined with each ending as CN.
   */
  private List<LdapResult> loadEntryListFromLdap(Collection<String> entries, String groupDN, String[] endings) throws ProcessingException {
    // Runs one LDAP search for each entry and ending pair, so three endings over n entries means
    // 3n searches.
    logInfo("load entry list from ldap");
    List<LdapResult> entryList = new ArrayList<LdapResult>();
    for (String entry : entries) {
      for (String ending : endings) {
        // The CN is written into the filter exactly as given, so entries must already be valid
        // filter text.
        String searchFilter = "(CN=" + entry + ending + ")";
        List<LdapResult> results = getLcmData(groupDN, searchFilter);
        // Only the first hit is kept, and only when its member list is not empty.
        if (results.size() > 0 && !results.get(0).getDistinguishedNames().isEmpty()) {
          entryList.add(results.get(0));
        }
      }
    }
    return entryList;
  }

  /**
   * Returns the groups whose CN starts with one of the configured special group
   * search prefixes.
   */
  private List<LdapResult> getSpecialUserGroups(String groupDN) throws ProcessingException {
    // Uses a trailing wildcard per prefix; for example prefix "SG_" searches (CN=SG_*). Each match
    // is added as returned, without an emptiness check.
    logInfo("get special user groups");
    List<LdapResult> oUs = new ArrayList<LdapResult>();
    for (String specialGroup : getSpecialGroupSearchPrefixList()) {
      oUs.addAll(getLcmData(groupDN, "(CN=" + specialGroup + "*)"));
    }
    return oUs;
  }

  /**
   * Looks up every member of every group and returns one UserResult per readable account. A member
   * of several groups appears once per group.
   */
  private List<UserResult> getUserDataFromLdap(List<LdapResult> orgList, String[] orgAttr) throws ProcessingException {
    logInfo("load members list from ldap");
    List<UserResult> list = new ArrayList<UserResult>();
    for (LdapResult oUentry : orgList) {
      // Groups without members or without a name are skipped.
      if (!oUentry.getDistinguishedNames().isEmpty() && !oUentry.getGroupName().isEmpty()) {
        for (String ldapDistinguishedName : oUentry.getDistinguishedNameList()) {
          try {
            // The order matters: indices 0 to 5 are passed to UserResult as username, last name,
            // first name, mail, account control and language.
            String[] defaultldapAttributes = {"sAMAccountName", "sn", "givenName", "mail", "UserAccountControl", "preferredLanguage"};
            // Splits the member DN into its CN and OU parts, which then serve as filter and search
            // base.
            LdapDistinguishedName ldapPath = new LdapDistinguishedName(ldapDistinguishedName);
            // Example: "CN=jdoe,OU=Users,OU=Staff,DC=example,DC=org" searches base
            // "OU=Users,OU=Staff" with filter "CN=jdoe"; the DC parts are left out.
            String[][] memberAccounts = getData(ldapPath.getOu(), ldapPath.getCn(), defaultldapAttributes);
            // Only the first returned row is used; no rows or a null first row adds no user.
            if (memberAccounts != null && memberAccounts.length > 0 && memberAccounts[0] != null) {
              try {
                // The setters reject an empty username, last name or mail and an invalid mail;
                // they log a warning before the exception is swallowed here.
                list.add(new UserResult(memberAccounts[0][0], memberAccounts[0][1], memberAccounts[0][2], memberAccounts[0][3], memberAccounts[0][4], memberAccounts[0][5]));
              }
              catch (InvalidAttributeValueException e) {
                // users with missing or invalid AD fields are not imported
              }
            }
          }
          catch (NamingException e) {
            // logError rethrows, so one failed member lookup ends the whole load instead of
            // skipping that member.
            logError("could not load data from LDAP.", e, true);
          }
        }
      }
    }
    return list;
  }

  /**
   * Maps the external key of each active organizational unit code to its uid.
   */
  private Map<String, Uid> getOrganizationalUnitsFromDb() {
    // Reads active partition codes that have an external key. The order only decides which row
    // wins when two rows share an external key, since later rows overwrite earlier ones.
    logInfo("get organizational units from db");
    LcmBinds binds = new LcmBinds();
    List<Object[]> orgList = binds.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        QL.select(
            "extKey",
            "key"
            )
            .from(
                "BsiUc"
                )
            .where(
                QL.eq(
                    "codeType",
                    binds.setLong(PartitionCodeType.ID)
                    ),
                QL.eq(
                    "active",
                    binds.setBoolean(true)
                    ),
                QL.isNotNull("extKey")
                )
            .orderBy(
                QL.desc("parentUid"),
                "extKey"
                )
        )).list();

    // A HashMap is used, so later iteration over the keys does not follow the query order.
    Map<String, Uid> organizationMap = new HashMap<String, Uid>();
    for (Object[] orgRow : orgList) {
      organizationMap.put((String) orgRow[0], (Uid) orgRow[1]);
    }
    return organizationMap;
  }

  /**
   * Copies key and versionId of each matching code row into a new partition row for the user.
   */
  private void insertBsiUserPartitionEntries(UserKey userKey) {
    logInfo("insert bsi user partition entries");
    LcmBinds binds = new LcmBinds();

    BsiUc_aliased uc = new BsiUc_aliased("uc");
    // The where clause compares the code type with the literal given there; no parameter is bound
    // for it.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.insertInto(
            "BsiUserPartition"
            )
            .columns(
                "userKey",
                "partitionUid",
                "versionId"
                )
            .select(
                binds.setUserKey(userKey),
                uc.key,
                uc.versionId
                )
            .from(
                uc.TABLE
                )
            .where(
                QL.eq(
                    uc.codeType,
                    "71063"
                    )
                )
        )).executeUpdate();
  }

  /**
   * Creates the LDAP context on first use and keeps it for later calls.
   */
  protected InitialLdapContext getDirContext() throws NamingException {
    // The context is built only once and reused until getData clears it after a failure.
    if (m_initialLdapContext == null) {
      logInfo("get dir context");
      // These checks act only when assertions are enabled; otherwise missing values reach the
      // context unchecked.
      checkProperty("server", getServer());
      checkProperty("baseDn", getBaseDN());
      checkProperty("username", getUsername());
      checkProperty("password", getPassword());

      Hashtable<String, String> env = new Hashtable<>();
      env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
      env.put(Context.PROVIDER_URL, getServer() + "/" + getBaseDN());
      // Null credentials are passed as empty strings because Hashtable rejects null values.
      env.put(Context.SECURITY_PRINCIPAL, (getUsername() == null ? "" : getUsername()));
      env.put(Context.SECURITY_CREDENTIALS, (getPassword() == null ? "" : getPassword()));
      env.put(Context.LANGUAGE, "de");

      // Opening the context connects and binds, so wrong settings fail here with NamingException.
      m_initialLdapContext = new InitialLdapContext(env, null);
    }
    return m_initialLdapContext;
  }

  /**
   * Uses a Java assert, so it checks only when assertions are enabled.
   */
  private void checkProperty(String propertyName, String propertyValue) {
    assert (StringUtility.hasText(propertyValue)) : propertyName + " property is not set.";
  }

  /**
   * Makes one retry with the cached context cleared; a second NamingException goes to the caller.
   */
  @Override
  public String[][] getData(String groupDN, String searchFilter, String... attributes) throws NamingException {
    String[][] data;
    try {
      // The first failure is caught without logging; only the retry's failure becomes visible.
      data = super.getData(groupDN, searchFilter, attributes);
    }
    catch (NamingException e) {
      // reset the connection if reading data fails, so a new one is opened
      m_initialLdapContext = null;
      data = super.getData(groupDN, searchFilter, attributes);
    }

    return data;
  }

  /**
   * Rows missing a name or member value are skipped. A NamingException is logged and rethrown as
   * ProcessingException, so the list is only returned when the search succeeds.
   */
  List<LdapResult> getLcmData(String groupDN, String searchFilter) throws ProcessingException {
    logInfo("get lcm data: [groupDN: " + groupDN + "searchFilter: " + searchFilter + "]");
    List<LdapResult> resultList = new ArrayList<LdapResult>();
    try {
      for (String[] entry : getData(groupDN, searchFilter, LDAP_USER_ATTRIBUTES)) {
        // The description in entry[2] may be null; LdapResult turns it into an empty string.
        if (entry[0] != null && entry[1] != null) {
          resultList.add(new LdapResult(entry[0], entry[1], entry[2]));
        }
      }
    }
    catch (NamingException e) {
      logError("could not load data from LDAP.", e, true);
    }
    return resultList;
  }

  /**
   * Duplicate usernames collapse into one entry.
   */
  HashSet<String> getUsernamesAsHashSet(List<UserResult> userResultList) {
    HashSet<String> usernames = new HashSet<String>();
    for (UserResult userResult : userResultList) {
      usernames.add(userResult.getUsername());
    }
    return usernames;
  }

  /**
   * The array order follows the HashSet and is therefore unspecified.
   */
  public String[] getUsernamesAsArray(List<UserResult> userResultList) {
    Set<String> usernames = getUsernamesAsHashSet(userResultList);
    return usernames.toArray(new String[usernames.size()]);
  }

  protected void logInfo(String message) {
    log(LogLevelEnum.INFO, message);
  }

  protected void logWarning(String message) {
    log(LogLevelEnum.WARN, message);
  }

  /**
   * When an exception is given, its text is added to the message, so the job log shows the cause.
   */
  protected void logError(String message, Exception e, boolean throwException) throws ProcessingException {
    if (e != null) {
      message = StringUtility.join(";", message, StringUtility.box("Exception: ", e.toString(), ""));
    }
    log(LogLevelEnum.ERROR, message);

    // The thrown exception carries only the combined message, not the original exception.
    if (throwException) {
      throw new ProcessingException(message);
    }
  }

  /**
   * Writes to the class logger and, during a job run, also to the job's own log at the matching
   * level.
   */
  private void log(LogLevelEnum logLevel, String message) {

    // The scheduler service is fetched on first use and cached for later calls.
    if (m_scheduleSvc == null) {
      m_scheduleSvc = SERVICES.getService(ISchedulerBaseService.class);
    }

    switch (logLevel) {
      case INFO: {
        LOG.info(message);
        if (getJobRunDesc() != null) {
          m_scheduleSvc.logJobInfoMessage(getJobRunDesc(), message);
        }
        break;
      }
      case WARN: {
        LOG.warn(message);
        if (getJobRunDesc() != null) {
          m_scheduleSvc.logJobWarningMessage(getJobRunDesc(), message);
        }
        break;
      }
      case ERROR: {
        LOG.error(message);
        if (getJobRunDesc() != null) {
          m_scheduleSvc.logJobErrorMessage(getJobRunDesc(), message);
        }
        break;
      }
    }

  }

  /**
   * Selects both the logger method and the job log method in log().
   */
  private enum LogLevelEnum {
    INFO, WARN, ERROR;
  }

  /**
   * Holds one LDAP account. It is an inner class so the setters can use the service's logWarning,
   * and each instance belongs to a service instance.
   */
  public class UserResult {
    private String m_username;
    private String m_lastName;
    private String m_firstName;
    private String m_mail;
    private String m_employeeNumber;
    private String m_employeeKey;
    private String m_userAccountControl;
    private String m_language;
    /**
     * Assigned first in the constructor, so the setters' warnings and exceptions show all raw
     * input values.
     */
    private String m_exceptionString = "";

    /**
     * Leaves every field unset; the checks in the other constructors do not run.
     */
    public UserResult() {

    }

    /**
     * The validating setters can throw InvalidAttributeValueException, which stops construction at
     * the first bad field.
     */
    public UserResult(String username, String lastName, String firstName, String mail, String empNumber, String empKey, String language) throws InvalidAttributeValueException {
      m_exceptionString = "UserResult [" + "m_username=" + username + ", m_lastName=" + lastName + ", m_firstName=" + firstName + ", m_mail=" + mail
          + ", m_employee_number=" + empNumber + ", m_employee_key=" + empKey + ", m_language=" + language + "]";
      setUsername(username);
      setLastName(lastName);
      setFirstName(firstName);
      setMail(mail);
      setEmployeeNumber(empNumber);
      setEmployeeKey(empKey);
      setLanguage(language);
    }

    /**
     * Employee key and number start as null; enhanceUserDataWithEmpKeyAndNumber fills them later
     * from soecf002.
     */
    public UserResult(String username, String lastName, String firstName, String mail, String userAccountControl, String language) throws InvalidAttributeValueException {
      this(username, lastName, firstName, mail, null, null, language);
      setUserAccountControl(userAccountControl);
    }

    public String getUsername() {
      return m_username;
    }

    /**
     * Rejects null, empty and whitespace-only names; for example "  JDoe " is stored as "jdoe".
     */
    public void setUsername(String username) throws InvalidAttributeValueException {
      if (StringUtility.isNullOrEmpty(username) || StringUtility.isNullOrEmpty(username.trim())) {
        logWarning("LDAPService: could not import user due to empty username. " + m_exceptionString);
        throw new InvalidAttributeValueException("LDAPService: could not import user due to empty username. " + m_exceptionString);
      }

      m_username = username.trim().toLowerCase(); // usernames are compared
      // in lower case

    }

    public String getLastName() {
      return m_lastName;
    }

    /**
     * Rejects null, empty and whitespace-only names; a valid last name is stored untrimmed.
     */
    public void setLastName(String lastName) throws InvalidAttributeValueException {
      if (StringUtility.isNullOrEmpty(lastName) || StringUtility.isNullOrEmpty(lastName.trim())) {
        logWarning("LDAPService: could not import user due to empty lastName. " + m_exceptionString);
        throw new InvalidAttributeValueException("LDAPService: could not import user due to empty lastName. " + m_exceptionString);
      }

      // Stored as given, including any surrounding whitespace.
      m_lastName = lastName;
    }

    public String getFirstName() {
      return m_firstName;
    }

    public void setFirstName(String firstName) {
      m_firstName = firstName;
    }

    public String getMail() {
      return m_mail;
    }

    /**
     * The mail must be non-blank and pass the email validation of the address domain; the
     * normalized form is stored.
     */
    public void setMail(String mail) throws InvalidAttributeValueException {
      if (StringUtility.isNullOrEmpty(mail) || StringUtility.isNullOrEmpty(mail.trim())) {
        logWarning("LDAPService: could not import user due to empty mail. " + m_exceptionString);
        throw new InvalidAttributeValueException("LDAPService: could not import user due to empty mail. " + m_exceptionString);
      }

      // Validation comes first so that only an accepted mail is normalized and stored.
      try {
        DomainRegistry.getDomain(IAddressDomain.class).validateChannelValue(
            AddressChannelCodeType.EmailCode.UID,
            mail
            );
        // The normalized value is what updateLcmUser compares case-insensitively with the person's
        // stored email.
        m_mail = DomainRegistry.getDomain(IAddressDomain.class).normalizeChannelValue(
            AddressChannelCodeType.EmailCode.UID,
            mail,
            null
            );
      }
      catch (ProcessingException e) {
        // Covers VetoException from validation too, since it is a ProcessingException; the failure
        // becomes InvalidAttributeValueException like the other field errors.
        logWarning("LDAPService: could not import user due to invalid mail: " + mail);
        throw new InvalidAttributeValueException("LDAPService: could not import user due to invalid mail. " + m_exceptionString);
      }

    }

    public String getUserAccountControl() {
      return m_userAccountControl;
    }

    /**
     * Raw value read from LDAP, compared as text by isAccountDisabled.
     */
    public void setUserAccountControl(String userAccountControl) {
      m_userAccountControl = userAccountControl;
    }

    /**
     * returns true, if the UserAccountControl value is one of the Active
     * Directory codes of a disabled account.
     */
    public boolean isAccountDisabled() {
      // disabled codes for AD
      final String[] disabledCodesAD = {"514", "546", "66050", "66082", "262658", "262690", "328194", "328226"};
      // The account counts as disabled only when the value matches one of these strings exactly.
      return ArrayUtility.containsAny(disabledCodesAD, getUserAccountControl());
    }

    /**
     * Runs a database query on every call, matching the lowercased username column against the
     * stored lowercase username. uniqueResult gives null when no user matches.
     */
    public BsiXUser getLcmUser() {
      LcmBinds binds = new LcmBinds();
      return binds.applyQueryParameters(JPA.createSQL92Query(
          BsiXUser.class,
          QL.select(
              "*"
              )
              .from(
                  "BsiXUser"
                  )
              .where(
                  QL.eq(
                      QL.lower("username"),
                      binds.setString(getUsername())
                      )
                  )
          )).uniqueResult();
    }

    /**
     * Unlike the constructor's message text, this includes the account control value.
     */
    @Override
    public String toString() {
      return "UserResult [" + "m_username=" + m_username + ", m_lastName=" + m_lastName + ", m_firstName=" + m_firstName + ", m_mail=" + m_mail
          + ", m_userAccountControl=" + m_userAccountControl + ", m_employee_number=" + m_employeeNumber + ", m_employee_key=" + m_employeeKey + ", m_language=" + m_language
          + "]";
    }

    public String getEmployeeNumber() {
      return m_employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
      m_employeeNumber = employeeNumber;
    }

    public String getEmployeeKey() {
      return m_employeeKey;
    }

    public void setEmployeeKey(String employeeKey) {
      m_employeeKey = employeeKey;
    }

    public String getLanguage() {
      return m_language;
    }

    public void setLanguage(String language) {
      m_language = language;
    }

  }

  /**
   * Splits a distinguished name at each comma and gathers the CN, OU and DC parts separately, each
   * rejoined with commas in their original order.
   */
  public class LdapDistinguishedName {
    private final String CN_PREFIX = "CN=";
    private String m_ldapDistinguishedName;
    private StringBuilder m_cn = new StringBuilder();
    private StringBuilder m_ou = new StringBuilder();
    private StringBuilder m_dc = new StringBuilder();

    /**
     * A null or empty name leaves all three parts empty.
     */
    public LdapDistinguishedName(String ldapDistinguishedName) {
      m_ldapDistinguishedName = ldapDistinguishedName;
      // nothing to parse
      if (StringUtility.isNullOrEmpty(m_ldapDistinguishedName)) {
        return;
      }

      // Parts are matched case-sensitively and must start exactly with the prefix, so "cn=x" or "
      // OU=x" (with a leading space) are ignored.
      for (String ldapPathPart : ldapDistinguishedName.split(",")) {
        // Example: "CN=jdoe,OU=A,OU=B,DC=x" gives CN "CN=jdoe", OU "OU=A,OU=B" and DC "DC=x".
        if (ldapPathPart.startsWith(CN_PREFIX)) {
          append(m_cn, ldapPathPart);
        }
        else if (ldapPathPart.startsWith("OU=")) {
          append(m_ou, ldapPathPart);
        }
        else if (ldapPathPart.startsWith("DC=")) {
          append(m_dc, ldapPathPart);
        }
      }
    }

    /**
     * The comma is added only between parts, so a single part has no leading separator.
     */
    private void append(StringBuilder sb, String str) {
      if (sb.length() > 0) {
        sb.append(",");
      }
      sb.append(str);
    }

    public String getCn() {
      return m_cn.toString();
    }

    /**
     * Example: "CN=jdoe" gives "jdoe". A DN with no CN part gives an empty string.
     */
    public String getCnWithoutPrefix() {
      String cn = m_cn.toString();
      // When several CN parts were joined, only the first prefix is removed.
      if (StringUtility.hasText(cn) && cn.startsWith(CN_PREFIX)) {
        return cn.substring(CN_PREFIX.length());
      }
      return "";
    }

    public String getOu() {
      return m_ou.toString();
    }

    public String getDc() {
      return m_dc.toString();
    }
  }

}
