/*
 * Form data for rejecting an order. Two properties carry the case and its step, and four value
 * fields carry where the case goes back to: a forward type uid, a user key, a team uid and a team
 * role uid. Each one is found by its nested class.
 */
package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * Rejecting an order of a case: to whom (type, user, team, team role) the case goes back.
 */
public class LcmRejectOrderFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Lookup is by class, so each nested class stands for exactly one property or field in this form
   * data.
   */
  public CaseKeyProperty getCaseKeyProperty() {
    return getPropertyByClass(CaseKeyProperty.class);
  }

  public CaseKey getCaseKey() {
    // getCaseKey and setCaseKey delegate to the same property object, so they work as a plain
    // accessor pair.
    return getCaseKeyProperty().getValue();
  }

  public void setCaseKey(CaseKey caseKey) {
    getCaseKeyProperty().setValue(caseKey);
  }

  public CaseStepKeyProperty getCaseStepKeyProperty() {
    return getPropertyByClass(CaseStepKeyProperty.class);
  }

  public CaseStepKey getCaseStepKey() {
    return getCaseStepKeyProperty().getValue();
  }

  public void setCaseStepKey(CaseStepKey caseStepKey) {
    getCaseStepKeyProperty().setValue(caseStepKey);
  }

  /**
   * The field accessors return the field data itself, so callers read and set values on it, e.g.
   * getForwardToUser().getValue().
   */
  public ForwardToType getForwardToType() {
    return getFieldByClass(ForwardToType.class);
  }

  public ForwardToUser getForwardToUser() {
    return getFieldByClass(ForwardToUser.class);
  }

  public ForwardToTeam getForwardToTeam() {
    return getFieldByClass(ForwardToTeam.class);
  }

  public ForwardToTeamRole getForwardToTeamRole() {
    return getFieldByClass(ForwardToTeamRole.class);
  }

  public static class CaseKeyProperty extends AbstractPropertyData<CaseKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseStepKeyProperty extends AbstractPropertyData<CaseStepKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The type is a Uid; which of the user, team and team role fields apply is not decided in this
   * class.
   */
  public static class ForwardToType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a user key, while the team and team role fields hold Uids.
   */
  public static class ForwardToUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ForwardToTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ForwardToTeamRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
