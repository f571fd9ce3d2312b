/*
 * Carries the monitoring search form's eleven values: each value lives in a nested
 * AbstractValueFieldData subclass typed to what it holds, and each getter fetches that object by
 * its class through getFieldByClass instead of storing it in a field. Callers read and set the
 * value on the returned object.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class LcmNovisMonitoringSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public CustomerNo getCustomerNo() {
    return getFieldByClass(CustomerNo.class);
  }

  public Entity getEntity() {
    return getFieldByClass(Entity.class);
  }

  public EntityValue getEntityValue() {
    return getFieldByClass(EntityValue.class);
  }

  /**
   * The nested Error class hides java.lang.Error inside this file, so code here that needs the JDK
   * type must write its qualified name.
   */
  public Error getError() {
    return getFieldByClass(Error.class);
  }

  public Measure getMeasure() {
    return getFieldByClass(Measure.class);
  }

  public NovisActionNr getNovisActionNr() {
    return getFieldByClass(NovisActionNr.class);
  }

  public NovisId getNovisId() {
    return getFieldByClass(NovisId.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public StatusDateFrom getStatusDateFrom() {
    return getFieldByClass(StatusDateFrom.class);
  }

  public StatusDateTo getStatusDateTo() {
    return getFieldByClass(StatusDateTo.class);
  }

  public User getUser() {
    return getFieldByClass(User.class);
  }

  public static class CustomerNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Entity, Measure and Status hold Uid code values, not text or numbers.
   */
  public static class Entity extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class EntityValue extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A Boolean value field, so besides true and false the value can be null.
   */
  public static class Error extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class Measure extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class NovisActionNr extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class NovisId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * StatusDateFrom and StatusDateTo are separate fields, each with its own Date value.
   */
  public static class StatusDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class StatusDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a UserKey, so the search names a user by key, not by name.
   */
  public static class User extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }
}
