/*
 * Loads and stores the edit complaint setting of a process step, which is the new complaint status
 * uid. Loading needs no permission and returns a fresh configuration when the step has no saved
 * entity. Storing first checks update permission on the step, then either creates the entity under
 * the step uid or updates the existing one.
 */
package ch.local.crm.server.process;

import ch.local.crm.shared.complaint.LcmEditComplaintStepConfiguration;
import ch.local.crm.shared.process.ILcmProcessStepConfigurationSupportService;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.ProcessStepConfigurationSupportService;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UpdateProcessDefinitionPermission;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;

@Priority(2000)
public class LcmProcessStepConfigurationSupportService extends ProcessStepConfigurationSupportService implements ILcmProcessStepConfigurationSupportService {

  public LcmEditComplaintStepConfiguration loadLcmEditComplaintStepConfiguration(Uid stepUid) throws ProcessingException {
    LcmEditComplaintStepConfiguration stepConfig = new LcmEditComplaintStepConfiguration();
    BsiXEditComplaintStep step = JPA.get(BsiXEditComplaintStep.class, stepUid);
    // Without a saved step, the returned configuration keeps whatever status a new configuration
    // has.
    if (step != null) {
      stepConfig.setNewComplaintStatusUid(step.getNewLcmComplaintStatusUid());
    }
    return stepConfig;
  }

  @Override
  public void storeLcmEditComplaintStepConfiguration(Uid stepUid, LcmEditComplaintStepConfiguration stepConfig) throws ProcessingException {
    // Without the permission, a VetoException with a translated message is thrown before anything
    // is read or written.
    if (!CoreAccess.check(new UpdateProcessDefinitionPermission(stepUid))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    BsiXEditComplaintStep step = JPA.get(BsiXEditComplaintStep.class, stepUid);
    // No entity yet means this is the step's first configuration, so one is created with the step
    // uid as key and persisted; otherwise only its status is changed.
    if (step == null) {
      step = new BsiXEditComplaintStep();
      step.setKey(stepUid);
      step.setNewLcmComplaintStatusUid(stepConfig.getNewComplaintStatusUid());
      JPA.persist(step);
    }
    else {
      step.setNewLcmComplaintStatusUid(stepConfig.getNewComplaintStatusUid());
    }
  }
}
