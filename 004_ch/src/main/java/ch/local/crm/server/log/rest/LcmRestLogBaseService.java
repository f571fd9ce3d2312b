/*
 * Loads one rest log entity by its key through JPA and copies its fields into the caller's form
 * data, rejecting a missing key or an unknown record with a user-facing veto.
 */
package ch.local.crm.server.log.rest;

import ch.local.crm.server.persistence.orm.BsiXRestLog;
import ch.local.crm.shared.log.rest.LcmRestLogFormData;
import ch.local.crm.shared.log.rest.LcmRestLogFormParam;

import com.drasavo.crm.server.core.persistence.JPA;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;

public class LcmRestLogBaseService extends AbstractService implements ILcmRestLogBaseService {

  @Override
  public void loadFlat(LcmRestLogFormParam param, LcmRestLogFormData formData) throws ProcessingException {
    // A null key is rejected before any lookup, so JPA.get only runs with a non-null key; the
    // message is the localized InvalidValue text.
    if (param.getLcmRestLogKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    BsiXRestLog log = JPA.get(BsiXRestLog.class, param.getLcmRestLogKey());
    // No record for the key yields a veto naming the RestLogging entity, so the caller never gets
    // an unfilled form back.
    if (log == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("RestLogging")));
    } else {
      fromEntityBeanToFormData(log, formData);
    }
  }

  /**
   * Sets each form field from the entity; names differ in places, e.g. agent feeds UserAgent and
   * identity feeds Id. Overriding this protected method changes which values reach the form.
   */
  protected void fromEntityBeanToFormData(BsiXRestLog log, LcmRestLogFormData formData) {
    formData.getEvtLog().setValue(log.getEvtLog());
    formData.getMethod().setValue(log.getMethod());
    formData.getPath().setValue(log.getPath());
    formData.getQuery().setValue(log.getQuery());
    formData.getRequestHeader().setValue(log.getRequestHeader());
    formData.getRequestPayload().setValue(log.getRequestPayload());
    formData.getResponseCode().setValue(log.getResponseCode());
    formData.getResponsePayload().setValue(log.getResponsePayload());
    formData.getUserAgent().setValue(log.getAgent());
    formData.getCallDuration().setValue(log.getCallDurationMillis());
    formData.getId().setValue(log.getIdentity());
  }

}
