package ch.local.crm.server.webservice;

import ch.local.crm.shared.webservice.LcmWebserviceQueueKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import zalmerex.ms.StatusIdType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Scout service for webservice calls that failed with a recoverable status and are kept to be
 * retried later.
 */
public interface ILcmWebserviceQueueBaseService extends IService {

  /**
   * Stores the new and old form data with the join number so that a later run can retry the call.
   */
  void saveRecoverableErrorIntoQueue(StatusIdType statusId, Uid lcmWebserviceTypeUid, AbstractFormData formDataNew, AbstractFormData formDataOld, Integer joinNo, LcmWebserviceQueueKey queueKey) throws ProcessingException;

  void executeWebservicesInQueue() throws ProcessingException;

}
