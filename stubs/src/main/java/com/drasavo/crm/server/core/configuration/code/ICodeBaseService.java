// Stand-in for the host platform's code service: creates, loads and stores codes of the code table (BsiUc) from code form data.
package com.drasavo.crm.server.core.configuration.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

/**
 * The form data is a CodeFormData (or a subclass of it).
 */
public interface ICodeBaseService extends IService {

  /**
   * Instruction (Boolean, default true): reload the code type after the change.
   */
  String RELOAD_CODE_TYPE = "reloadCodeType";

  void prepareCreate(CodeFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData, ProcessingInstructions instructions) throws ProcessingException;

  void load(CodeFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData, ProcessingInstructions instructions) throws ProcessingException;
}
