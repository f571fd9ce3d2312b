// Stand-in for the host platform's IItemSummaryAdminService: creates, loads and stores item summaries.
package com.drasavo.crm.shared.core.itemsummary;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IItemSummaryAdminService extends IService {

  void create(AbstractFormData formData) throws ProcessingException;

  ItemSummaryAdminFormData load(ItemSummaryAdminFormData formData) throws ProcessingException;

  void store(ItemSummaryAdminFormData formData) throws ProcessingException;
}
