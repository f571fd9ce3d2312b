/*
 * Adds one Boolean field, Mandatory, to the reaction-code form data; @Replace puts this class in
 * place of its superclass, and getMandatory fetches the field from the form's fields by its class.
 */
package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.marketing.action.ReactionCodeFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.commons.annotations.Replace;

/**
 * A reaction code with whether the reaction must be given.
 */
@Replace
public class LcmReactionCodeFormData extends ReactionCodeFormData {
  private static final long serialVersionUID = 1L;

  public Mandatory getMandatory() {
    return getFieldByClass(Mandatory.class);
  }

  public static class Mandatory extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
