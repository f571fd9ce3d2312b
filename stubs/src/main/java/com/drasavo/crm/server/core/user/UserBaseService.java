// Stand-in for the host platform's UserBaseService: creates, loads and stores users (login, lock, expiry, roles) and keeps their access control lists (BsiUserAcl) in step with their roles.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.configuration.code.BsiUcCountry;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserFormData;
import com.drasavo.crm.shared.core.user.UserFormParam;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;

public abstract class UserBaseService extends AbstractService implements IUserBaseService {

  /**
   * A new user form starts with the user key the parameter names (null for a user still to create).
   */
  @Override
  public void prepareCreate(UserFormParam param, AbstractFormData formData) throws ProcessingException {
    if (formData instanceof UserFormData && param != null) {
      ((UserFormData) formData).setUserKey(param.getUserKey());
    }
  }

  protected void fromEntityBeanToFormData(BsiUser user, UserFormData formData) {
    formData.setUserKey(user.getKey());
    formData.getPerson().setValue(user.getKey() != null ? user.getKey().toPersonKey() : null);
    formData.getUserId().setValue(user.getUsername());
    formData.getLocked().setValue(user.isAccountLocked());
    formData.getValidUntil().setValue(user.getEvtAccountExpiry());
  }

  protected void fromFormDataToEntityBean(UserFormData formData, BsiUser user) {
    user.setUsername(formData.getUserId().getValue());
    user.setAccountLocked(Boolean.TRUE.equals(formData.getLocked().getValue()));
    user.setEvtAccountExpiry(formData.getValidUntil().getValue());
  }

  @Override
  public AbstractFormData load(UserFormParam param) throws ProcessingException {
    BsiUser user = param.getUserKey() != null ? JPA.get(BsiUser.class, param.getUserKey()) : null;
    if (user == null) {
      throw new VetoException("user " + param.getUserKey() + " not found");
    }
    UserFormData formData = DomainRegistry.newFormData(UserFormData.class);
    fromEntityBeanToFormData(user, formData);
    return formData;
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    UserFormData formData = (UserFormData) abstractFormData;
    BsiUser user = createUser(formData);
    fromFormDataToEntityBean(formData, user);
    storeRoles(formData);
    initializeUserAcl(formData.getUserKey());
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    UserFormData formData = (UserFormData) abstractFormData;
    BsiUser user = formData.getUserKey() != null ? JPA.get(BsiUser.class, formData.getUserKey()) : null;
    if (user == null) {
      throw new VetoException("user " + formData.getUserKey() + " not found");
    }
    fromFormDataToEntityBean(formData, user);
    if (storeRoles(formData)) {
      initializeUserAcl(formData.getUserKey());
    }
  }

  /**
   * Replaces the user's roles (BsiUserRole) by the roles of the form's role tree; false (nothing
   * done) if the form has no role tree.
   */
  protected boolean storeRoles(UserFormData formData) throws ProcessingException {
    Map<Uid, List<Uid>> roleTree = formData.getRoleTree().getValue();
    if (roleTree == null) {
      return false;
    }
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiUserRole").where(QL.eq("userKey", binds.setUserKey(formData.getUserKey()))).toString())).executeUpdate();
    for (Uid roleUid : roleTree.keySet()) {
      BsiUserRole role = ServerDomainRegistry.newJPAEntity(BsiUserRole.class);
      role.setUserKey(formData.getUserKey());
      role.setRoleUid(roleUid);
      JPA.persist(role);
    }
    return true;
  }

  /**
   * Creates and persists the user of the form's person; the user key is the person's number.
   */
  protected BsiUser createUser(UserFormData formData) throws ProcessingException {
    BsiUser user = ServerDomainRegistry.newJPAEntity(BsiUser.class);
    UserKey userKey = UserKey.create(formData.getPerson().getValue().unwrap());
    user.setKey(userKey);
    user.setActive(true);
    user.setUsername(formData.getUserId().getValue());
    JPA.persist(user);
    formData.setUserKey(userKey);
    return user;
  }

  /**
   * The session locale of a user, e.g. "de_CH": the ISO code of the language and, when known, of the
   * country (from the country code table). Null when the language is unknown.
   */
  protected String calculateLocale(Uid languageUid, Uid countryUid) {
    String language = CODES.getCodeType(LanguageCodeType.class).getIsoLanguage(languageUid);
    if (language == null) {
      return null;
    }
    BsiUcCountry country = countryUid != null ? JPA.get(BsiUcCountry.class, countryUid) : null;
    String iso = country != null ? country.getIsoCode() : null;
    return (iso != null ? new Locale(language, iso) : new Locale(language)).toString();
  }

  /**
   * Replaces the user's rows in BsiUserAcl by one row per permission its roles grant, with the
   * highest level any of them grants.
   */
  @Override
  public void initializeUserAcl(UserKey userKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiUserAcl").where(QL.eq("userKey", binds.setUserKey(userKey))).toString())).executeUpdate();
    BsiUserRole_aliased ur = new BsiUserRole_aliased("ur");
    BsiRolePermission_aliased rp = new BsiRolePermission_aliased("rp");
    binds = new CoreBinds();
    List<BsiRolePermission> grants = binds.applyQueryParameters(JPA.createSQL92Query(BsiRolePermission.class,
        QL.select(QL.col(rp.ALIAS + ".*")).from(rp.TABLE).join(ur.TABLE, QL.eq(ur.roleUid, rp.roleUid)).where(QL.eq(ur.userKey, binds.setUserKey(userKey))))).list();
    Map<String, Integer> levels = new HashMap<String, Integer>();
    for (BsiRolePermission g : grants) {
      Integer level = g.getPermissionLevel() != null ? g.getPermissionLevel() : 0;
      Integer old = levels.get(g.getPermissionName());
      levels.put(g.getPermissionName(), old == null ? level : Math.max(old, level));
    }
    for (Map.Entry<String, Integer> e : levels.entrySet()) {
      BsiUserAcl acl = ServerDomainRegistry.newJPAEntity(BsiUserAcl.class);
      acl.setUserKey(userKey);
      acl.setPermissionName(e.getKey());
      acl.setPermissionLevel(e.getValue());
      JPA.persist(acl);
    }
  }

  @Override
  public boolean isActiveUser(PersonKey personKey) throws ProcessingException {
    BsiUser user = personKey != null ? JPA.get(BsiUser.class, UserKey.create(personKey.unwrap())) : null;
    return user != null && user.isActive() && !user.isAccountLocked() && (user.getEvtAccountExpiry() == null || user.getEvtAccountExpiry().after(new java.util.Date()));
  }
}
