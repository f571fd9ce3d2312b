/*
 * Via @Replace, takes the place of the core action reaction form data. It adds a Boolean Mandatory
 * field that tells whether the recipient must give the reaction; the field is null when unset.
 */
package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.commons.annotations.Replace;

/**
 * A reaction of an action with whether the recipient must give it.
 */
@Replace
public class LcmActionReactionFormData extends ActionReactionFormData {
  private static final long serialVersionUID = 1L;

  public Mandatory getMandatory() {
    return getFieldByClass(Mandatory.class);
  }

  public static class Mandatory extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
