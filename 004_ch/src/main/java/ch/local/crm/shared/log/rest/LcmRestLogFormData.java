/*
 * Form data of a single logged REST call. A key property identifies the entry. Value fields hold
 * the log time, HTTP method, path, query, request header and payload, response code and payload,
 * user agent, call duration and an id. Each getter returns the form data's own instance of the
 * matching nested class, and values are read and written through getValue and setValue on those
 * instances. The key is property data rather than field data, so it maps to a form property
 * instead of a field.
 */
package ch.local.crm.shared.log.rest;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * Form data of one logged REST call (read only).
 */
public class LcmRestLogFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public RestLogKeyProperty getRestLogKeyProperty() {
    return getPropertyByClass(RestLogKeyProperty.class);
  }

  /**
   * Shortcut to the key property's value. It is null until setRestLogKey stores a key.
   */
  public LcmRestLogKey getRestLogKey() {
    return getRestLogKeyProperty().getValue();
  }

  public void setRestLogKey(LcmRestLogKey restLogKey) {
    getRestLogKeyProperty().setValue(restLogKey);
  }

  public EvtLog getEvtLog() {
    return getFieldByClass(EvtLog.class);
  }

  public Method getMethod() {
    return getFieldByClass(Method.class);
  }

  public Path getPath() {
    return getFieldByClass(Path.class);
  }

  public Query getQuery() {
    return getFieldByClass(Query.class);
  }

  public RequestHeader getRequestHeader() {
    return getFieldByClass(RequestHeader.class);
  }

  public RequestPayload getRequestPayload() {
    return getFieldByClass(RequestPayload.class);
  }

  public ResponseCode getResponseCode() {
    return getFieldByClass(ResponseCode.class);
  }

  public ResponsePayload getResponsePayload() {
    return getFieldByClass(ResponsePayload.class);
  }

  public UserAgent getUserAgent() {
    return getFieldByClass(UserAgent.class);
  }

  /**
   * Holds a Long whose unit is not fixed here; the search form data describes its duration bounds
   * in milliseconds.
   */
  public CallDuration getCallDuration() {
    return getFieldByClass(CallDuration.class);
  }

  public Id getId() {
    return getFieldByClass(Id.class);
  }

  public static class RestLogKeyProperty extends AbstractPropertyData<LcmRestLogKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtLog extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class Method extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Path extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Query extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class RequestHeader extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class RequestPayload extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * An Integer, so a missing response code stays null rather than reading as zero.
   */
  public static class ResponseCode extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public static class ResponsePayload extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class UserAgent extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class CallDuration extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A String field, separate from the typed key property.
   */
  public static class Id extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
