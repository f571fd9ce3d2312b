/*
 * Adds two fields to the generic code form data: a multi-value selection of causer UIDs and a
 * single category UID. Each getter looks its field up by class, so the two nested classes keep the
 * values apart.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * A complaint cause code with its possible causers and its complaint category.
 */
public class LcmComplaintCauseCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public CauserSelectionBox getCauserSelectionBox() {
    return getFieldByClass(CauserSelectionBox.class);
  }

  public Category getCategory() {
    return getFieldByClass(Category.class);
  }

  public static class CauserSelectionBox extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public static class Category extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
