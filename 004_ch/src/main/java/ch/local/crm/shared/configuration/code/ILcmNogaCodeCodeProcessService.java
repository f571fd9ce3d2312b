/*
 * Service interface for NOGA codes. prepareCreate and load take a form parameter and return form
 * data, while create and store take form data and return it, all typed only as AbstractFormData.
 * loadNogaCodeCodeRows returns all code rows as a list of the row subtype that is asked for.
 */
package ch.local.crm.shared.configuration.code;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * The NOGA codes (with their super sector and validity).
 */
public interface ILcmNogaCodeCodeProcessService extends IService {

  AbstractFormData prepareCreate(LcmNogaCodeCodeFormParam formParam) throws ProcessingException;

  /**
   * Takes the form data that prepareCreate returned, after it has been filled in, and returns form
   * data.
   */
  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(LcmNogaCodeCodeFormParam formParam) throws ProcessingException;

  /**
   * Counterpart of load for editing, mirroring create.
   */
  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  <T extends LcmNogaCodeCodeRow> List<T> loadNogaCodeCodeRows(Class<T> codeRowType) throws ProcessingException;
}
