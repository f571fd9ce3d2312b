// Stand-in for the host platform's IEmailRuleCodeBaseService: the e-mail rules' own code service (the rule's code through the code service, its operations beside it).
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IEmailRuleCodeBaseService extends IService {

  void create(AbstractFormData formData, ProcessingInstructions instructions) throws ProcessingException;

  void load(CodeFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData, ProcessingInstructions instructions) throws ProcessingException;
}
