// Stand-in for the host platform's IProcessDefinitionProcessService: the process definitions offered to the client.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IProcessDefinitionProcessService extends IService {

  /**
   * Whether a case of the process needs a person.
   */
  boolean isPersonRequired(Uid processUid) throws ProcessingException;

  /**
   * Whether the code is a process or a step; null if it is neither.
   */
  ProcessCodeType.ProcessCodeKindEnum getProcessCodeKind(Uid key) throws ProcessingException;

  /**
   * Stores the values a project adds to the process forms (none here).
   */
  void storeAdditionalAttributes(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadAdditionalAttributes(AbstractFormData formData) throws ProcessingException;
}
