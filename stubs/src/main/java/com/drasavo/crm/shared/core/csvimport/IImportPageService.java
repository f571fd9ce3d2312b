// Stand-in for the host platform's IImportPageService: the table pages of the CSV imports and of the lines of one import.
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface IImportPageService extends IService {

  AbstractTablePageData getImportTableData(ImportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getImportDataTableData(ImportDataTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
