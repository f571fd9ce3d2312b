package ch.local.crm.shared.process.pcase;

import com.drasavo.crm.shared.core.process.pcase.CaseSearchFormData;

import org.eclipse.scout.commons.annotations.Replace;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The case search with the name of the marketing action a case belongs to.
 */
@Replace
public class LcmCaseSearchFormData extends CaseSearchFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The field is looked up by its class, so the nested ActionName type, not a name string,
   * identifies it.
   */
  public ActionName getActionName() {
    return getFieldByClass(ActionName.class);
  }

  public static class ActionName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
