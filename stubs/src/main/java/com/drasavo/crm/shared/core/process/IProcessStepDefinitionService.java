// Stand-in for the host platform's IProcessStepDefinitionService: loads and stores the definition of a process step (its input bindings) for the process editor.
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProcessStepDefinitionService extends IService {

  /**
   * The definition of the form data's step: its process settings, the sources its inputs can take and its bindings.
   */
  ProcessStepDefinitionFormData load(ProcessStepDefinitionFormData formData) throws ProcessingException;

  /**
   * Stores the bindings of the step's inputs as the bindings table holds them (all earlier bindings replaced).
   */
  ProcessStepDefinitionFormData store(ProcessStepDefinitionFormData formData) throws ProcessingException;
}
