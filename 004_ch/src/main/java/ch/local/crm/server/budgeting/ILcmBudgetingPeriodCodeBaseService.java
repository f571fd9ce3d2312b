/*
 * Declares the server service for budgeting period codes. In its form lifecycle, prepareCreate and
 * load take a form parameter and fill the given form data, while create and store take only that
 * form data. It also offers a typed list loader and a growth update for one reference.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeFormParam;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeRow;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceKey;

import java.math.BigDecimal;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ILcmBudgetingPeriodCodeBaseService extends IService {
  void prepareCreate(LcmBudgetingPeriodCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(LcmBudgetingPeriodCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  <T extends LcmBudgetingPeriodCodeRow> List<T> loadBudgetingPeriodCodes(Class<T> rowClass) throws ProcessingException;

  /**
   * Takes a period reference key, not a product type and sales key, unlike the per-product growth
   * update service.
   */
  void updateBudgetingPeriodReferenceGrowth(LcmBudgetingPeriodReferenceKey budgetingPeriodReferenceKey, BigDecimal growthInPercent) throws ProcessingException;
}
