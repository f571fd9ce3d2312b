// Stand-in for the host platform's IPersonPageService: the person table pages.
package com.drasavo.crm.shared.core.person;

import java.util.List;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface IPersonPageService extends IService {

  /**
   * @return the persons with a role in the param's company (a CompanyRolePersonTablePageData)
   */
  AbstractTablePageData getCompanyPersonTableData(CompanyRolePersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
