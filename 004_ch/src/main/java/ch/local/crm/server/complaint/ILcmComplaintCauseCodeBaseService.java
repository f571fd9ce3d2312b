/*
 * Declares the server service for complaint cause codes, shaped like the category code service.
 * The form cycle methods take a general AbstractFormData, and rows load typed to the caller's
 * class.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.shared.complaint.LcmComplaintCauseCodeFormParam;
import ch.local.crm.shared.complaint.LcmComplaintCauseCodeRow;

import com.drasavo.crm.server.core.IServerService;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ILcmComplaintCauseCodeBaseService extends IServerService {

  /**
   * Every method here may throw ProcessingException.
   */
  void prepareCreate(LcmComplaintCauseCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(LcmComplaintCauseCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  <T extends LcmComplaintCauseCodeRow> List<T> loadComplaintCauseCodeRows(Class<T> clazz) throws ProcessingException;
}
