/*
 * Carries the values a NOGA code form edits, each in its own typed field object. A caller reaches
 * a field through its getter, which finds it by class in the base form data, and then reads or
 * sets that field's value.
 */
package ch.local.crm.shared.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * A NOGA code with its NOGA number, super sector, validity and last change.
 */
public class LcmNogaCodeCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Each getter asks the base form data for the field of its nested class. The nested class fixes
   * the value type, e.g. String for the NOGA number and Uid for the super sector.
   */
  public NogaCode getNogaCode() {
    return getFieldByClass(NogaCode.class);
  }

  public SuperSector getSuperSector() {
    return getFieldByClass(SuperSector.class);
  }

  public ValidFrom getValidFrom() {
    return getFieldByClass(ValidFrom.class);
  }

  public ValidTo getValidTo() {
    return getFieldByClass(ValidTo.class);
  }

  public LastModifiedBy getLastModifiedBy() {
    return getFieldByClass(LastModifiedBy.class);
  }

  public LastModifiedOn getLastModifiedOn() {
    return getFieldByClass(LastModifiedOn.class);
  }

  public static class NogaCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class SuperSector extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Start of the code's validity as a Date; ValidTo below holds its end.
   */
  public static class ValidFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ValidTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The user of the last change, as a user key; LastModifiedOn holds when that change happened.
   */
  public static class LastModifiedBy extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class LastModifiedOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
