/*
 * Declares the server service for complaint category codes. Its form cycle methods accept any
 * AbstractFormData, and the param object is the extra input to prepareCreate and load. Rows come
 * back typed to the class the caller passes.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeFormParam;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeRow;

import com.drasavo.crm.server.core.IServerService;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ILcmComplaintCategoryCodeBaseService extends IServerService {

  /**
   * formData is typed as the general AbstractFormData, so callers may pass any form data subclass.
   */
  void prepareCreate(LcmComplaintCategoryCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(LcmComplaintCategoryCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  <T extends LcmComplaintCategoryCodeRow> List<T> loadComplaintCategoryCodeRows(Class<T> clazz) throws ProcessingException;
}
