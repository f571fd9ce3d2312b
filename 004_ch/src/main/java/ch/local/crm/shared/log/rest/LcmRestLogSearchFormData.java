/*
 * Search criteria for the REST log table. It holds an exact method and response code, plus from/to
 * bounds for call duration and log date. Each getter returns the form data's own instance of the
 * nested field class, and an untouched field holds null.
 */
package ch.local.crm.shared.log.rest;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of the REST log: method, response code, call duration (ms) and log date ranges.
 */
public class LcmRestLogSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Method getMethod() {
    return getFieldByClass(Method.class);
  }

  public ResponseCode getResponseCode() {
    return getFieldByClass(ResponseCode.class);
  }

  public CallDurationFrom getCallDurationFrom() {
    return getFieldByClass(CallDurationFrom.class);
  }

  public CallDurationTo getCallDurationTo() {
    return getFieldByClass(CallDurationTo.class);
  }

  public LogDateFrom getLogDateFrom() {
    return getFieldByClass(LogDateFrom.class);
  }

  public LogDateTo getLogDateTo() {
    return getFieldByClass(LogDateTo.class);
  }

  public static class Method extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ResponseCode extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Lower bound of the duration range, typed Long to match the duration on each log row.
   * CallDurationTo is the upper bound.
   */
  public static class CallDurationFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class CallDurationTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The log date bounds hold java.util.Date values, so they carry a time of day as well as a date.
   */
  public static class LogDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class LogDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
