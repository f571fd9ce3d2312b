/*
 * Declares the form lifecycle of a distribution area code: prepareCreate and create for a new
 * code, and load and store for an existing one, all exchanging AbstractFormData. It also declares
 * a loader that returns code rows of a requested row type.
 */
package ch.local.crm.shared.directory.distributionarea;

import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmDistributionAreaCodeProcessService.
 */
public interface ILcmDistributionAreaCodeProcessService extends IService {

  AbstractFormData prepareCreate(LcmDistributionAreaCodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(LcmDistributionAreaCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  <T extends LcmDistributionAreaCodeRow> List<T> loadDistributionAreaCodeRows(Class<T> codeRowType) throws ProcessingException;
}
