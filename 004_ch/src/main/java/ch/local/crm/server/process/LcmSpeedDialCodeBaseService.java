/*
 * Wraps the generic code base service for speed-dial codes and keeps the phone number field and
 * the generic description field in step. After prepareCreate and load have filled the description,
 * it is copied into the phone number. Before create and store persist, the phone number is copied
 * back into the description. Every method casts the form data to the speed-dial type, so any other
 * form data type fails with a ClassCastException. Create and store pass RELOAD_CODE_TYPE set to
 * false and leave the reload to the calling process service.
 */
package ch.local.crm.server.process;

import ch.local.crm.shared.process.LcmSpeedDialCodeFormData;
import ch.local.crm.shared.process.LcmSpeedDialCodeFormParam;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.shared.core.ProcessingInstructions;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmSpeedDialCodeBaseService extends AbstractService implements ILcmSpeedDialCodeBaseService {

  @Override
  public void prepareCreate(final LcmSpeedDialCodeFormParam param, final AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);

    LcmSpeedDialCodeFormData speedDialFormData = (LcmSpeedDialCodeFormData) formData;
    // The stored number arrives in the description field, so it is mirrored into the phone field
    // that the form shows.
    speedDialFormData.getLcmPhoneNumber().setValue(speedDialFormData.getDescription().getValue());
  }

  @Override
  public void create(final AbstractFormData formData) throws ProcessingException {
    LcmSpeedDialCodeFormData speedDialFormData = (LcmSpeedDialCodeFormData) formData;
    // The copy has to happen before the generic create call, because that call receives the
    // description field, and this puts the number the user edited into it.
    speedDialFormData.getDescription().setValue(speedDialFormData.getLcmPhoneNumber().getValue());

    ProcessingInstructions procInstr = new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, Boolean.FALSE);
    SERVICES.getService(ICodeBaseService.class).create(formData, procInstr);
  }

  @Override
  public void load(final LcmSpeedDialCodeFormParam param, final AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(ICodeBaseService.class).load(param, formData);

    LcmSpeedDialCodeFormData speedDialFormData = (LcmSpeedDialCodeFormData) formData;
    speedDialFormData.getLcmPhoneNumber().setValue(speedDialFormData.getDescription().getValue());
  }

  @Override
  public void store(final AbstractFormData formData) throws ProcessingException {
    LcmSpeedDialCodeFormData speedDialFormData = (LcmSpeedDialCodeFormData) formData;
    // This is the same mirroring as in create, and it must also precede the generic store call.
    speedDialFormData.getDescription().setValue(speedDialFormData.getLcmPhoneNumber().getValue());

    ProcessingInstructions procInstr = new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, Boolean.FALSE);
    SERVICES.getService(ICodeBaseService.class).store(formData, procInstr);
  }

}
