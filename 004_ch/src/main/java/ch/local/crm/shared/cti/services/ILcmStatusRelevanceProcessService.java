/*
 * Service contract for setting a CTI status as relevant by its raw long uid, and for reading the
 * relevance table as raw Object[][] rows.
 */
package ch.local.crm.shared.cti.services;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmStatusRelevanceProcessService extends IService {

  void setStatusRelevant(long statusUid, boolean relevant) throws ProcessingException;

  Object[][] getStatusRelevanceTableData() throws ProcessingException;
}
