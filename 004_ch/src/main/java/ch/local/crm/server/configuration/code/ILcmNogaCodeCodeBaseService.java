/*
 * Service contract for NOGA code forms: it prepares and creates a new code, and loads and stores
 * an existing one, each through an AbstractFormData. It also loads all NOGA code rows, typed as
 * the subclass of LcmNogaCodeCodeRow that the caller passes in.
 */
package ch.local.crm.server.configuration.code;

import ch.local.crm.shared.configuration.code.LcmNogaCodeCodeFormParam;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCodeRow;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ILcmNogaCodeCodeBaseService extends IService {

  void prepareCreate(LcmNogaCodeCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(LcmNogaCodeCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  <T extends LcmNogaCodeCodeRow> List<T> loadNogaCodeCodeRows(Class<T> rowClass) throws ProcessingException;

}
