/*
 * Page service contract that returns the materialized view table's data for a page parameter and a
 * search form, declared only as the generic table page data type.
 */
package ch.local.crm.shared.mview;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.AbstractPageParam;

public interface ILcmMaterializedViewPageService extends IService {

  AbstractTablePageData getLcmMaterializedViewTablePageData(AbstractPageParam pageParam, AbstractFormData formData) throws ProcessingException;
}
