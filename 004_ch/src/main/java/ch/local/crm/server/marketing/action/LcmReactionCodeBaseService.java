/*
 * Extends the reaction code form mapping with a mandatory flag, which is copied from form data to
 * entity on save and back again on load. Each direction runs the base mapping first. It then
 * copies the flag only when both objects are the extended subtypes; any other pairing gets just
 * the base mapping.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.server.persistence.orm.BsiXUcReaction;
import ch.local.crm.shared.marketing.action.LcmReactionCodeFormData;

import com.drasavo.crm.server.core.communication.BsiUcReaction;
import com.drasavo.crm.server.core.marketing.action.ReactionCodeBaseService;
import com.drasavo.crm.shared.core.marketing.action.ReactionCodeFormData;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;

@Priority(2000)
public class LcmReactionCodeBaseService extends ReactionCodeBaseService {

  @Override
  protected void fromFormDataToEntityBean(ReactionCodeFormData formData, BsiUcReaction ucReaction) throws ProcessingException {
    super.fromFormDataToEntityBean(formData, ucReaction);
    if (ucReaction instanceof BsiXUcReaction
        && formData instanceof LcmReactionCodeFormData) {
      BsiXUcReaction uc = (BsiXUcReaction) ucReaction;
      LcmReactionCodeFormData f = (LcmReactionCodeFormData) formData;
      uc.setMandatory(f.getMandatory().getValue());
    }
  }

  @Override
  protected void fromEntityBeanToFormData(BsiUcReaction ucReaction, ReactionCodeFormData formData) throws ProcessingException {
    super.fromEntityBeanToFormData(ucReaction, formData);
    if (ucReaction instanceof BsiXUcReaction
        && formData instanceof LcmReactionCodeFormData) {
      BsiXUcReaction uc = (BsiXUcReaction) ucReaction;
      LcmReactionCodeFormData f = (LcmReactionCodeFormData) formData;
      // The form field is set on every load of an extended entity, overwriting any value the field
      // held before.
      f.getMandatory().setValue(uc.isMandatory());
    }
  }

}
