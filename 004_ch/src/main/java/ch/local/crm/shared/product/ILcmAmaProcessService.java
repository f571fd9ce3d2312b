/*
 * Builds URL parameter strings from a case number and from a process value.
 */
package ch.local.crm.shared.product;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmAmaProcessService.
 */
public interface ILcmAmaProcessService extends IService {

  String getCaseNoUrlParameter(String caseNo);

  String getProcessUrlParameter(String process);
}
