/*
 * Declares the server service for complaints: the form cycle prepareCreate, create, load and store
 * over LcmComplaintFormData, removal by key, and checks for linked cases or communications and for
 * external origin.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.shared.complaint.LcmComplaintFormData;
import ch.local.crm.shared.complaint.LcmComplaintFormParam;
import ch.local.crm.shared.complaint.LcmComplaintKey;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmComplaintBaseService extends IServerService {

  /**
   * prepareCreate and load return void, so anything they produce reaches the caller through
   * formData.
   */
  void prepareCreate(LcmComplaintFormParam formParam, LcmComplaintFormData formData) throws ProcessingException;

  void create(LcmComplaintFormData formData) throws ProcessingException;

  void load(LcmComplaintFormParam formParam, LcmComplaintFormData formData) throws ProcessingException;

  void store(LcmComplaintFormData formData) throws ProcessingException;

  <T extends CoreCodeRow> List<T> getOnlyLeafSelectableCodesByCodeType(long codeTypeId, Class<T> clazz) throws ProcessingException;

  /**
   * Takes any number of keys and returns an int.
   */
  int remove(LcmComplaintKey... keys) throws ProcessingException;

  /**
   * Adds the executeWithoutRights flag in front of the keys.
   */
  int remove(boolean executeWithoutRights, LcmComplaintKey... keys) throws ProcessingException;

  /**
   * Unlike the form methods, this declares no checked ProcessingException.
   */
  void removeJoinedComplaints(IDomainRootKey domainKey);

  boolean existLinkedCasesOrCommunications(LcmComplaintKey complaint);

  boolean isExternalComplaint(LcmComplaintKey complaint);
}
