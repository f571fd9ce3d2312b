/*
 * Holds one web service log entry for display: the entry key as a property and nine value fields
 * for the log number, type, inbound and outbound date, length and message text, and the call
 * duration. The key getter and setter only delegate to the property object, while every other
 * getter returns the field object kept for its inner class.
 */
package ch.local.crm.shared.webservice;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * Form data of one logged SOAP call (read only).
 */
public class LcmWebserviceLogFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public WebserviceLogKeyProperty getWebserviceLogKeyProperty() {
    return getPropertyByClass(WebserviceLogKeyProperty.class);
  }

  /**
   * Returns null while no key has been set on the property, for example on a freshly created form
   * data.
   */
  public LcmWebserviceLogKey getWebserviceLogKey() {
    return getWebserviceLogKeyProperty().getValue();
  }

  public void setWebserviceLogKey(LcmWebserviceLogKey webserviceLogKey) {
    getWebserviceLogKeyProperty().setValue(webserviceLogKey);
  }

  public LogNr getLogNr() {
    return getFieldByClass(LogNr.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public EvtInDate getEvtInDate() {
    return getFieldByClass(EvtInDate.class);
  }

  public LengthIn getLengthIn() {
    return getFieldByClass(LengthIn.class);
  }

  public XmlIn getXmlIn() {
    return getFieldByClass(XmlIn.class);
  }

  public EvtOutDate getEvtOutDate() {
    return getFieldByClass(EvtOutDate.class);
  }

  public LengthOut getLengthOut() {
    return getFieldByClass(LengthOut.class);
  }

  public XmlOut getXmlOut() {
    return getFieldByClass(XmlOut.class);
  }

  public CallDuration getCallDuration() {
    return getFieldByClass(CallDuration.class);
  }

  /**
   * The key is a property, not a value field, unlike WebserviceLogKey in the search form data,
   * which is a value field.
   */
  public static class WebserviceLogKeyProperty extends AbstractPropertyData<LcmWebserviceLogKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class LogNr extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * These nested classes share names such as Type, XmlIn and XmlOut with those of
   * LcmWebserviceLogSearchFormData but are separate types, so code using both must qualify them.
   */
  public static class Type extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtInDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class LengthIn extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class XmlIn extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtOutDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class LengthOut extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class XmlOut extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class CallDuration extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
