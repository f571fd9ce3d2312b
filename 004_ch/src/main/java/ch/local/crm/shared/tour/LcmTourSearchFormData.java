/*
 * Carries the criteria of a tour search between client and server: two date ranges, one on the
 * start and one on the end of a tour, a name text and a sales structure value. Each getter returns
 * the field object the form data keeps for its inner class, and callers read or set the value on
 * that object.
 */
package ch.local.crm.shared.tour;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Search fields of the tour search form.
 */
public class LcmTourSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Each bound of a range is a field of its own, so a From value may be set while its To value
   * stays null.
   */
  public EndDateFrom getEndDateFrom() {
    return getFieldByClass(EndDateFrom.class);
  }

  public EndDateTo getEndDateTo() {
    return getFieldByClass(EndDateTo.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public StartDateFrom getStartDateFrom() {
    return getFieldByClass(StartDateFrom.class);
  }

  public StartDateTo getStartDateTo() {
    return getFieldByClass(StartDateTo.class);
  }

  public StructureSales getStructureSales() {
    return getFieldByClass(StructureSales.class);
  }

  public static class EndDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EndDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class StartDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class StartDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class StructureSales extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
