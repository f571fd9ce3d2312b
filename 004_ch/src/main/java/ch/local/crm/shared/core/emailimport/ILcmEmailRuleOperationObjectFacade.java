/*
 * Typed view over an e-mail rule operation form data. Every default method reads or writes through
 * getFormData, so the facade holds no state of its own and the implementing class only supplies
 * the form data. Most values sit in value fields and go through getValue or setValue. The rule and
 * template UIDs are direct properties of the form data, and the process UIDs sit in a field inside
 * the process box.
 */
package ch.local.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Typed access to the values of an e-mail rule operation form data (made by
 * DomainRegistry.newObjectFacade).
 */
public interface ILcmEmailRuleOperationObjectFacade {

  /**
   * The form data the facade works on.
   */
  LcmEmailRuleOperationFormData getFormData();

  default Uid getEmailRuleUid() {
    return getFormData().getEmailRuleUid();
  }

  default void setEmailRuleUid(Uid emailRuleUid) {
    getFormData().setEmailRuleUid(emailRuleUid);
  }

  default Uid getOperationUid() {
    return getFormData().getOperation().getValue();
  }

  default void setOperationUid(Uid operationUid) {
    getFormData().getOperation().setValue(operationUid);
  }

  default Uid getTeamUid() {
    return getFormData().getTeam().getValue();
  }

  default void setTeamUid(Uid teamUid) {
    getFormData().getTeam().setValue(teamUid);
  }

  default Uid getTeamRoleUid() {
    return getFormData().getTeamRole().getValue();
  }

  default void setTeamRoleUid(Uid teamRoleUid) {
    getFormData().getTeamRole().setValue(teamRoleUid);
  }

  /**
   * Returns the field's array as it is stored.
   */
  default Uid[] getProcessUids() {
    return getFormData().getProcessBox().getProcess().getValue();
  }

  /**
   * Varargs: calling with no arguments stores an empty array, while passing a null array stores
   * null.
   */
  default void setProcessUids(Uid... processUids) {
    getFormData().getProcessBox().getProcess().setValue(processUids);
  }

  default Uid getTemplateUid() {
    return getFormData().getTemplateUid();
  }

  default void setTemplateUid(Uid templateUid) {
    getFormData().setTemplateUid(templateUid);
  }

  default Uid getTypeUid() {
    return getFormData().getType().getValue();
  }

  default void setTypeUid(Uid typeUid) {
    getFormData().getType().setValue(typeUid);
  }

  default String getEmailAddress() {
    return getFormData().getEmailAddress().getValue();
  }

  default void setEmailAddress(String emailAddress) {
    getFormData().getEmailAddress().setValue(emailAddress);
  }

  default String getSubject() {
    return getFormData().getSubject().getValue();
  }

  default void setSubject(String subject) {
    getFormData().getSubject().setValue(subject);
  }

  default ServiceLineKey getServiceLineKey() {
    return getFormData().getServiceLine().getValue();
  }

  default void setServiceLineKey(ServiceLineKey serviceLineKey) {
    getFormData().getServiceLine().setValue(serviceLineKey);
  }

  /**
   * Reads the ChoosePersonType field, which the facade names by the UID it holds.
   */
  default Uid getChoosePersonUid() {
    return getFormData().getChoosePersonType().getValue();
  }

  default void setChoosePersonUid(Uid choosePersonUid) {
    getFormData().getChoosePersonType().setValue(choosePersonUid);
  }

  /**
   * The user field exists only on this server's form data subclass, which is why getFormData
   * returns that type.
   */
  default UserKey getUserKey() {
    return getFormData().getUser().getValue();
  }

  default void setUserKey(UserKey userKey) {
    getFormData().getUser().setValue(userKey);
  }
}
