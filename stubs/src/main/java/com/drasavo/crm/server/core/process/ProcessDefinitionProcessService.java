// Stand-in for the host platform's ProcessDefinitionProcessService: answers questions about process definitions (BsiUcProcess rows).
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IProcessDefinitionProcessService;
import com.drasavo.crm.shared.core.process.ProcessCodeType;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class ProcessDefinitionProcessService extends AbstractService implements IProcessDefinitionProcessService {

  @Override
  public boolean isPersonRequired(Uid processUid) throws ProcessingException {
    BsiUcProcess process = processUid != null ? JPA.get(BsiUcProcess.class, processUid) : null;
    return process != null && process.isPersonRequired();
  }

  /**
   * A code with a process definition row is a process; the special step codes and the other codes of the process code
   * type are steps.
   */
  @Override
  public ProcessCodeType.ProcessCodeKindEnum getProcessCodeKind(Uid key) throws ProcessingException {
    if (key == null) {
      return null;
    }
    if (JPA.get(BsiUcProcess.class, key) != null) {
      return ProcessCodeType.ProcessCodeKindEnum.PROCESS;
    }
    if (CompareUtility.isOneOf(key, ProcessCodeType.END_PROCESS_STEP_UID, ProcessCodeType.PROCESS_CASE_PARAMETER_UID, ProcessCodeType.PROCESS_PERSON_PARAMETER_UID)
        || CompareUtility.equals(key.getCodeTypeId(), ProcessCodeType.ID)) {
      return ProcessCodeType.ProcessCodeKindEnum.STEP;
    }
    return null;
  }

  @Override
  public void storeAdditionalAttributes(AbstractFormData formData) throws ProcessingException {
  }

  @Override
  public AbstractFormData loadAdditionalAttributes(AbstractFormData formData) throws ProcessingException {
    return formData;
  }
}
