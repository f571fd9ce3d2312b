/*
 * Service contract that loads and stores the edit complaint configuration of a process step, keyed
 * by the step's uid.
 */
package ch.local.crm.shared.process;

import ch.local.crm.shared.complaint.LcmEditComplaintStepConfiguration;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * The configurations of the local kinds of process steps.
 */
public interface ILcmProcessStepConfigurationSupportService extends IService {

  LcmEditComplaintStepConfiguration loadLcmEditComplaintStepConfiguration(Uid stepUid) throws ProcessingException;

  /**
   * Counterpart of the load method: it takes the configuration to keep for the given step uid.
   */
  void storeLcmEditComplaintStepConfiguration(Uid stepUid, LcmEditComplaintStepConfiguration stepConfig) throws ProcessingException;
}
