// Stand-in for the host platform's ICityBaseService: the server-side service of cities (a project extends it with its own lookups).
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.shared.core.address.CityFormData;
import com.drasavo.crm.shared.core.address.CityFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICityBaseService extends IService {

  void load(CityFormParam param, CityFormData formData) throws ProcessingException;

  void create(CityFormData formData) throws ProcessingException;
}
