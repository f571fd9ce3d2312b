/*
 * Form data for one computer-to-phone mapping. A property holds the mapping key, and four fields
 * hold the agent number, internal phone, computer name and last login date. The key accessors read
 * and write the property value, so a new mapping with no key yet reads null there.
 */
package ch.local.crm.shared.cti.forms;

import ch.local.crm.shared.cti.model.LcmPcTelMapKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * Which agent and internal phone sign on at which computer.
 */
public class LcmPcTelMappingFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The property is looked up by its class on each call, so the getter and setter below work on
   * the same property instance.
   */
  public LcmPcTelMapKeyProperty getLcmPcTelMapKeyProperty() {
    return getPropertyByClass(LcmPcTelMapKeyProperty.class);
  }

  public LcmPcTelMapKey getLcmPcTelMapKey() {
    return getLcmPcTelMapKeyProperty().getValue();
  }

  public void setLcmPcTelMapKey(LcmPcTelMapKey lcmPcTelMapKey) {
    getLcmPcTelMapKeyProperty().setValue(lcmPcTelMapKey);
  }

  public AgentNo getAgentNo() {
    return getFieldByClass(AgentNo.class);
  }

  public InternalPhone getInternalPhone() {
    return getFieldByClass(InternalPhone.class);
  }

  public Computername getComputername() {
    return getFieldByClass(Computername.class);
  }

  public LastLogin getLastLogin() {
    return getFieldByClass(LastLogin.class);
  }

  public static class LcmPcTelMapKeyProperty extends AbstractPropertyData<LcmPcTelMapKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Declared as a String field, so the agent number is not checked as numeric here.
   */
  public static class AgentNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class InternalPhone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Computername extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a java.util.Date, so the value carries a time of day as well as the day.
   */
  public static class LastLogin extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
