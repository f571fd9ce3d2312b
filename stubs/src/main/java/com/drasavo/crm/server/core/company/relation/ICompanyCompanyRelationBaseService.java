// Stand-in for the host platform's ICompanyCompanyRelationBaseService: server-side storing of company relations.
package com.drasavo.crm.server.core.company.relation;

import com.drasavo.crm.server.core.IServerService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICompanyCompanyRelationBaseService extends IServerService {

  void store(AbstractFormData formData) throws ProcessingException;
}
