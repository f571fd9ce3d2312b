/*
 * Server-side contract for speed-dial code forms, split into prepareCreate/create and load/store.
 * The methods that take an LcmSpeedDialCodeFormParam fill the caller's AbstractFormData in place
 * and return nothing. create and store take only the form data.
 */
package ch.local.crm.server.process;

import ch.local.crm.shared.process.LcmSpeedDialCodeFormParam;

import com.drasavo.crm.server.core.IServerService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ILcmSpeedDialCodeBaseService extends IServerService {
  void prepareCreate(LcmSpeedDialCodeFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(LcmSpeedDialCodeFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;
}
