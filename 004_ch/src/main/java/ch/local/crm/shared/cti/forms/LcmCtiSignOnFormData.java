/*
 * Form data with two string fields, agent id and internal phone, each reached through
 * getFieldByClass. Their values stay null until the form or a service sets them.
 */
package ch.local.crm.shared.cti.forms;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * CTI sign-on: agent id and internal phone of the user.
 */
public class LcmCtiSignOnFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public AgentId getAgentId() {
    return getFieldByClass(AgentId.class);
  }

  public PhoneInternal getPhoneInternal() {
    return getFieldByClass(PhoneInternal.class);
  }

  /**
   * Held as a String, so an agent id with leading zeros or letters is kept as entered.
   */
  public static class AgentId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class PhoneInternal extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
