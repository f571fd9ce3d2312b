/*
 * Via @Replace, takes the place of the core action language form data and adds one value field,
 * the personalized attachment template.
 */
package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.commons.annotations.Replace;

/**
 * The language text of an action with the template of its personalized attachment.
 */
@Replace
public class LcmActionLanguageFormData extends ActionLanguageFormData {
  private static final long serialVersionUID = 1L;

  public PersonalizedAttachment getPersonalizedAttachment() {
    return getFieldByClass(PersonalizedAttachment.class);
  }

  /**
   * Holds a code Uid rather than a file, and is null when no template is chosen.
   */
  public static class PersonalizedAttachment extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
