// Stand-in for the host platform's IProcessSearchPersonBaseService: finding the person of a case in the process wizard.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonBean;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IProcessSearchPersonBaseService extends IServerService {

  /**
   * Fills the bean's result rows with the persons (and companies) matching its criteria.
   */
  ProcessSearchPersonBean searchPerson(ProcessSearchPersonBean searchBean) throws ProcessingException;

  /**
   * Updates the form data after the given field changed.
   */
  AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends IHolder<?>> changedField) throws ProcessingException;
}
