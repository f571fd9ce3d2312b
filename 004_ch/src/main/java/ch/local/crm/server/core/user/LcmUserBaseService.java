/*
 * Extends the base user service with local user fields. It maps the item summary schema, max row
 * count, employee key and number, and the address change notification flag between the BsiXUser
 * entity and LcmUserFormData. It creates users as BsiXUser entities keyed by their person, and
 * records one login row per user and day. initializeService must run before logUserLogin, because
 * it fills the technical user list that logUserLogin uses to skip logins. initializeUserAcl
 * rebuilds ACL rows for all active users through the inherited per-user overload.
 */
package ch.local.crm.server.core.user;

import ch.local.crm.server.user.BsiXUser;
import ch.local.crm.shared.configuration.code.LcmTechnicalUserCodeType;
import ch.local.crm.shared.user.LcmUserFormData;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.server.core.user.UserBaseService;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.MaxOutlineRowCountParameter;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserFormData;
import com.drasavo.crm.shared.core.user.UserFormParam;
import com.drasavo.crm.shared.core.user.UserKey;

import java.security.AccessController;
import java.util.Date;
import java.util.List;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.HibernateException;
import org.osgi.framework.ServiceRegistration;

@Priority(2000)
public class LcmUserBaseService extends UserBaseService implements ILcmUserBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmUserBaseService.class);
  /**
   * Keys of technical users, read from LcmTechnicalUserCodeType at service start; logins of these
   * users are never logged. The field stays null until initializeService runs.
   */
  private List<UserKey> m_technicalUsers;

  @Override
  public void initializeService(ServiceRegistration context) {
    super.initializeService(context);
    // This relies on the registry returning this exact code type for its class.
    LcmTechnicalUserCodeType codeType = CODES.getCodeType(LcmTechnicalUserCodeType.class);
    m_technicalUsers = codeType.getTechnicalUsers();
  }

  /**
   * Deletes every BsiUserAcl row first and then rebuilds ACLs only for active users, so inactive
   * users end up with none. The progress log counts from zero: with three users it prints [0/3],
   * [1/3] and [2/3].
   */
  public void initializeUserAcl() throws ProcessingException {
    // remove all user acls
    JPA.createSQL92Query(QL.deleteFrom("BsiUserAcl").toString()).executeUpdate();
    // Add user acl
    CoreBinds binds = new CoreBinds();
    List<UserKey> users = binds.applyQueryParameters(JPA.createSQL92Query(UserKey.class, QL.select("key").from("BsiUser").where(QL.eq("active",
        binds.setBoolean(true))))).list();
    for (int i = 0; i < users.size(); i++) {
      LOG.info("initializeUserAcl [" + i + "/" + users.size() + "]");
      initializeUserAcl(users.get(i));
    }
  }

  @Override
  public void prepareCreate(UserFormParam param, AbstractFormData formData) throws ProcessingException {
    super.prepareCreate(param, formData);
    // A new user's max row count is preset from MaxOutlineRowCountParameter; other form data types
    // get only the base preparation.
    if (formData instanceof LcmUserFormData) {
      LcmUserFormData lcmFormData = (LcmUserFormData) formData;
      lcmFormData.getMaxRowCount().setValue(PARAMETERS.get(MaxOutlineRowCountParameter.class).getValue());
    }
  }

  @Override
  protected void fromEntityBeanToFormData(BsiUser user, UserFormData formData) {
    super.fromEntityBeanToFormData(user, formData);
    // The extra fields are mapped only when both the entity and the form are the local subtypes;
    // otherwise only the base mapping applies.
    if (user instanceof BsiXUser && formData instanceof LcmUserFormData) {
      BsiXUser lcmUser = (BsiXUser) user;
      LcmUserFormData lcmUserFormData = (LcmUserFormData) formData;

      lcmUserFormData.getItemSummarySchema().setValue(lcmUser.getItemSummarySchemaUid());
      lcmUserFormData.getMaxRowCount().setValue(lcmUser.getMaxRowCount());
      lcmUserFormData.getSoecEmployeeKey().setValue(lcmUser.getEmpKey());
      lcmUserFormData.getSoecEmployeeNo().setValue(lcmUser.getEmpNumber());
      lcmUserFormData.getAddressChangeNotificationGroup().setValue(lcmUser.isAddressChangeNotified());
    }
  }

  @Override
  protected void fromFormDataToEntityBean(UserFormData formData, BsiUser user) {
    super.fromFormDataToEntityBean(formData, user);
    if (user instanceof BsiXUser && formData instanceof LcmUserFormData) {
      BsiXUser lcmUser = (BsiXUser) user;
      LcmUserFormData lcmUserFormData = (LcmUserFormData) formData;

      lcmUser.setItemSummarySchemaUid(lcmUserFormData.getItemSummarySchema().getValue());
      lcmUser.setMaxRowCount(lcmUserFormData.getMaxRowCount().getValue());
      lcmUser.setEmpKey(lcmUserFormData.getSoecEmployeeKey().getValue());
      lcmUser.setEmpNumber(lcmUserFormData.getSoecEmployeeNo().getValue());
      // A null notification value is stored as false.
      lcmUser.setAddressChangeNotified(BooleanUtility.nvl(lcmUserFormData.getAddressChangeNotificationGroup().getValue()));
    }
  }

  @Override
  protected BsiXUser createUser(UserFormData formData) throws ProcessingException {
    BsiXUser user = ServerDomainRegistry.newJPAEntity(BsiXUser.class);
    // The user key is built from the chosen person's key, so a user shares its key with its
    // person, which the address lookup below relies on.
    UserKey userKey = UserKey.create(formData.getPerson().getValue().unwrap());
    user.setKey(userKey);
    user.setActive(true);
    user.setUsername(formData.getUserId().getValue());
    JPA.persist(user);
    // The key is handed back through the form data so callers can see the new user after this
    // method returns.
    formData.setUserKey(userKey);
    // address specific code
    PersonKey personKey = user.getKey().toPersonKey();
    BsiPerson person = JPA.get(BsiPerson.class, personKey);
    IAddressBaseService addressService = SERVICES.getService(IAddressBaseService.class);
    PhysicalAddressBean defaultPhysicalAddress = addressService.loadDefaultPhysicalAddressBean(personKey);
    // The locale comes from the person's language plus the country of the default physical
    // address; without such an address the country is passed as null.
    if (defaultPhysicalAddress != null) {
      // calculate locale
      user.setSessionLocale(calculateLocale(person.getLanguageUid(), defaultPhysicalAddress.getCountryUid()));
    }
    else {
      user.setSessionLocale(calculateLocale(person.getLanguageUid(), null));
    }
    return user;
  }

  @Override
  public void logUserLogin(final UserKey userKey) {
    // Technical users return before any job is created, so no login row is written for them.
    if (m_technicalUsers.contains(userKey)) {
      return;
    }
    // The work runs in a separate server job bound to the current session and subject; schedule
    // returns without waiting, so the caller never sees its outcome.
    ServerJob j = new ServerJob("Log user login", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        try {
          // Truncating to the day makes repeated logins of one user on the same day find the
          // existing row and add none; logins at 08:10 and 17:30 both map to that day's 00:00.
          Date today = DateUtility.truncDate(new Date());
          BsiXUserLogin entry = BsiXUserLogin.find(today, userKey);
          if (entry == null) {
            entry = ServerDomainRegistry.newJPAEntity(BsiXUserLogin.class);
            entry.setEvtLogin(today);
            entry.setLoginUserKey(userKey);
            JPA.persist(entry);
          }
        }
        catch (HibernateException pe) {
          // A Hibernate failure is only logged as a warning, and the job still reports OK.
          LOG.warn("Unable to log user login for {}", userKey, pe);
        }
        return Status.OK_STATUS;
      }
    };
    j.schedule();
  }
}
