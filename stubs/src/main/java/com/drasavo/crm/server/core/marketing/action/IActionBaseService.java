// Stand-in for the host platform's IActionBaseService: service of marketing actions.
package com.drasavo.crm.server.core.marketing.action;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.marketing.action.ActionFormParam;

public interface IActionBaseService extends IService {

  /**
   * Fills the form data (ActionFormData) with the action of the param.
   */
  void loadFlat(ActionFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Stores the form data (ActionFormData) as a new action and sets its new key on it.
   */
  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * The content (HTML archive) of an action language or reaction as a remote file for the client; compressed: marked
   * as a zip archive.
   */
  RemoteFile getActionLanguageOrReactionRemoteFile(byte[] content, boolean compressed) throws ProcessingException;

  /**
   * The form data (ActionFormData) after the client changed the field.
   */
  AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;
}
