/*
 * Declares the form steps of a product type code: prepareCreate and load start from a form
 * parameter, create and store take filled form data, all returning the generic form data type. It
 * also gives a price per product type and loads code rows of a requested row class.
 */
package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigDecimal;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmProductTypeCodeProcessService.
 */
public interface ILcmProductTypeCodeProcessService extends IService {

  AbstractFormData create(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData load(LcmProductTypeCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData prepareCreate(LcmProductTypeCodeFormParam param) throws ProcessingException;

  /**
   * The only method here that declares no ProcessingException, so it cannot throw that checked
   * exception.
   */
  BigDecimal getPriceForProductTypeUid(Uid productTypeUid);

  <T extends LcmProductTypeCodeRow> List<T> loadProductTypeCodeRows(Class<T> codeRowType) throws ProcessingException;
}
