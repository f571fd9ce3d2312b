// Stand-in for the host platform's ICompanyBaseService: server-side access to the companies (the company form's data: prepare, load, create, store).
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICompanyBaseService extends IServerService {

  void prepareCreate(CompanyFormParam param, AbstractFormData formData) throws ProcessingException;

  void loadFlat(CompanyFormParam param, AbstractFormData formData) throws ProcessingException;

  void loadAddressBox(CompanyFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;
}
