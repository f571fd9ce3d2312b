/*
 * Carries the criteria of a web service log search: key and type, then From/To pairs for call
 * duration, inbound date, inbound length, outbound date and outbound length, plus inbound and
 * outbound message text. Each getter returns the field object kept for its inner class; the value
 * lives on that object and is null until set.
 */
package ch.local.crm.shared.webservice;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of the SOAP web service log: log number, type, call duration (s), in/out dates and lengths, message text.
 */
public class LcmWebserviceLogSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public WebserviceLogKey getWebserviceLogKey() {
    return getFieldByClass(WebserviceLogKey.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  /**
   * Each range bound is its own field, so one bound can be set while the other stays null; nothing
   * in this class checks that From is not after To.
   */
  public CallDurationFrom getCallDurationFrom() {
    return getFieldByClass(CallDurationFrom.class);
  }

  public CallDurationTo getCallDurationTo() {
    return getFieldByClass(CallDurationTo.class);
  }

  public InDateFrom getInDateFrom() {
    return getFieldByClass(InDateFrom.class);
  }

  public InDateTo getInDateTo() {
    return getFieldByClass(InDateTo.class);
  }

  public InLengthFrom getInLengthFrom() {
    return getFieldByClass(InLengthFrom.class);
  }

  public InLengthTo getInLengthTo() {
    return getFieldByClass(InLengthTo.class);
  }

  public XmlIn getXmlIn() {
    return getFieldByClass(XmlIn.class);
  }

  public OutDateFrom getOutDateFrom() {
    return getFieldByClass(OutDateFrom.class);
  }

  public OutDateTo getOutDateTo() {
    return getFieldByClass(OutDateTo.class);
  }

  public OutLengthFrom getOutLengthFrom() {
    return getFieldByClass(OutLengthFrom.class);
  }

  public OutLengthTo getOutLengthTo() {
    return getFieldByClass(OutLengthTo.class);
  }

  public XmlOut getXmlOut() {
    return getFieldByClass(XmlOut.class);
  }

  /**
   * Here the key is an ordinary value field typed with the key class, not a property as in the log
   * form data.
   */
  public static class WebserviceLogKey extends AbstractValueFieldData<LcmWebserviceLogKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Type extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The duration bounds are Long, so fractions of a second cannot be expressed; with the seconds
   * unit from the class comment, a bound of 2 means 2 whole seconds.
   */
  public static class CallDurationFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class CallDurationTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Date bounds carry java.util.Date values, so they include a time of day as well as the day.
   */
  public static class InDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class InDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class InLengthFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class InLengthTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class XmlIn extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class OutDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class OutDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class OutLengthFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class OutLengthTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class XmlOut extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
