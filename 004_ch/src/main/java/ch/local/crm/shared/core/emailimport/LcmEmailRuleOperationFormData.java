/*
 * Extends the platform operation form data with three value fields: user, service line and choose
 * person type, each looked up by class. Scout's @Replace makes this class stand in for the one it
 * extends.
 */
package ch.local.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationFormData;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.annotations.Replace;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The operation of an e-mail rule with this server's settings: the user the case goes to, the
 * service line, and how the person is chosen.
 */
@Replace
public class LcmEmailRuleOperationFormData extends EmailRuleOperationFormData {
  private static final long serialVersionUID = 1L;

  public User getUser() {
    return getFieldByClass(User.class);
  }

  public ServiceLine getServiceLine() {
    return getFieldByClass(ServiceLine.class);
  }

  public ChoosePersonType getChoosePersonType() {
    return getFieldByClass(ChoosePersonType.class);
  }

  /**
   * Holds a user key that the object facade's user methods read and write.
   */
  public static class User extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ServiceLine extends AbstractValueFieldData<ServiceLineKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a plain UID rather than a key type.
   */
  public static class ChoosePersonType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
