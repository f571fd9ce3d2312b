/*
 * Extends the generic code form data by one field, a selection box whose value is an array of
 * product type UIDs. The getter finds that field by its class, so the nested class also serves as
 * its lookup key.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * A complaint category code with the product types it applies to.
 */
public class LcmComplaintCategoryCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public ProductTypesSelectionBox getProductTypesSelectionBox() {
    return getFieldByClass(ProductTypesSelectionBox.class);
  }

  public static class ProductTypesSelectionBox extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }
}
