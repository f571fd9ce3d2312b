/*
 * Service contract for product type codes. prepareCreate and load fill an AbstractFormData from an
 * LcmProductTypeCodeFormParam, while create and store take only the form data.
 * getPriceForProductTypeUid returns a price for a UID, and loadProductTypeCodeRows returns rows of
 * whichever LcmProductTypeCodeRow subclass the caller passes in.
 */
package ch.local.crm.server.product;

import ch.local.crm.shared.product.LcmProductTypeCodeFormParam;
import ch.local.crm.shared.product.LcmProductTypeCodeRow;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ILcmProductTypeCodeBaseService extends IServerService {

  void prepareCreate(LcmProductTypeCodeFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(LcmProductTypeCodeFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  BigDecimal getPriceForProductTypeUid(Uid productTypeUid);

  <T extends LcmProductTypeCodeRow> List<T> loadProductTypeCodeRows(Class<T> rowClazz) throws ProcessingException;
}
