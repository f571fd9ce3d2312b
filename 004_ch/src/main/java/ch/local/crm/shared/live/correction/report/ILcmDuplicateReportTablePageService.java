/*
 * Service behind the duplicate report pages. Each of the three loaders takes its page's param, the
 * search form data and the custom columns, and returns table data. setStatus writes one status Uid
 * for several external customer keys.
 */
package ch.local.crm.shared.live.correction.report;

import java.util.List;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * The duplicate report pages, and setting the status of reports.
 */
public interface ILcmDuplicateReportTablePageService extends IService {

  AbstractTablePageData getLcmDuplicateReportDigOutTableData(LcmDuplicateReportDigOutTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * The result is declared as AbstractTablePageData. Callers that need the target complex fields
   * must cast it to LcmDuplicateReportComplexChangeTablePageData.
   */
  AbstractTablePageData getLcmDuplicateReportComplexChangeTableData(LcmDuplicateReportComplexChangeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmManualDuplicateMatchingReportTablePage(LcmManualDuplicateMatchingReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Takes many keys but only a single status Uid.
   */
  void setStatus(ILcmExtJoinKey[] extJoinKeys, Uid statusUid) throws ProcessingException;
}
