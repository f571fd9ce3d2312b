/*
 * Holds the two Uid search fields of the reference date page, looked up by class through
 * getFieldByClass.
 */
package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of the budgeting reference dates: the sales structure node and the level shown.
 */
public class LcmBudgetingPeriodReferenceDateSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public StructureSales getStructureSales() {
    return getFieldByClass(StructureSales.class);
  }

  public Level getLevel() {
    return getFieldByClass(Level.class);
  }

  /**
   * The node of the sales structure that the reference date rows are searched under.
   */
  public static class StructureSales extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The structure level whose entries are shown as rows.
   */
  public static class Level extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
