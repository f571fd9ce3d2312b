/*
 * Base search criteria of the duplicate report pages: an insert time range, the customer to shift
 * and its customer number, an active flag, the current complex name and number, a set of report
 * statuses and a set of customer kinds. Each criterion is a nested field data class looked up by
 * getFieldByClass, so a subclass such as the complex change search form adds its own fields next
 * to these. The duplicate report page service receives this data as AbstractFormData.
 */
package ch.local.crm.shared.live.correction.report;

import java.util.Date;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Base of the search forms of the duplicate report pages: insert time range, the customer to
 * shift, its current complex, report status and kind of customer (company or person).
 */
public abstract class AbstractLcmDuplicateReportSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public TimestampFrom getTimestampFrom() {
    return getFieldByClass(TimestampFrom.class);
  }

  public TimestampTo getTimestampTo() {
    return getFieldByClass(TimestampTo.class);
  }

  public RecordToShift getRecordToShift() {
    return getFieldByClass(RecordToShift.class);
  }

  public CustomerNoRecordToShift getCustomerNoRecordToShift() {
    return getFieldByClass(CustomerNoRecordToShift.class);
  }

  public RecordToShiftActive getRecordToShiftActive() {
    return getFieldByClass(RecordToShiftActive.class);
  }

  public SourceComplexName getSourceComplexName() {
    return getFieldByClass(SourceComplexName.class);
  }

  public SourceComplexNo getSourceComplexNo() {
    return getFieldByClass(SourceComplexNo.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public Entity getEntity() {
    return getFieldByClass(Entity.class);
  }

  /**
   * The two dates bound the range. Either can be left unset, and nothing here checks that the from
   * date lies before the to date.
   */
  public static class TimestampFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class TimestampTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Free text for the customer to shift, separate from its customer number text below.
   */
  public static class RecordToShift extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerNoRecordToShift extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean, so it can be true, false or unset (null).
   */
  public static class RecordToShiftActive extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class SourceComplexName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class SourceComplexNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * An array, so several statuses can be chosen at once. Null and an empty array are different
   * values here.
   */
  public static class Status extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * An array of key descriptors, each naming a key class, used to filter by kind of customer.
   */
  public static class Entity extends AbstractValueFieldData<IDomainKeyDescriptor[]> {
    private static final long serialVersionUID = 1L;
  }
}
