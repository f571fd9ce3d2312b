package ch.local.crm.shared.lead.mobile;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * The mobile page of the user's customers with leads.
 */
public interface ILcmCustomerLeadPageService extends IService {

  /**
   * The param carries only a partition UID; it holds no user key.
   */
  AbstractTablePageData getCustomerLeadPageData(LcmCustomerLeadTablePageParam pageParam) throws ProcessingException;
}
