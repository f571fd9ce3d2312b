/*
 * Holds the values of the distribution area search form for passing to the server: a distribution
 * area and a sales structure as uids, a from and a to editorial deadline date, and an active flag.
 * Each getter fetches its field from the form data by the nested class, so renaming a nested class
 * changes which field the getter finds.
 */
package ch.local.crm.shared.directory.distributionarea;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of distribution areas: area, sales structure, editorial deadline range, only active ones.
 */
public class LcmDistributionAreaSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public DistributionArea getDistributionArea() {
    return getFieldByClass(DistributionArea.class);
  }

  public StructureSales getStructureSales() {
    return getFieldByClass(StructureSales.class);
  }

  public EditorialDeadlineFSFrom getEditorialDeadlineFSFrom() {
    return getFieldByClass(EditorialDeadlineFSFrom.class);
  }

  public EditorialDeadlineFSTo getEditorialDeadlineFSTo() {
    return getFieldByClass(EditorialDeadlineFSTo.class);
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public static class DistributionArea extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class StructureSales extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The lower end of the editorial deadline range; it and EditorialDeadlineFSTo are separate
   * fields, each set on its own, and either may be left without a value.
   */
  public static class EditorialDeadlineFSFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EditorialDeadlineFSTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A Boolean object rather than a primitive, so besides true and false the value can be null when
   * the flag was not set.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
