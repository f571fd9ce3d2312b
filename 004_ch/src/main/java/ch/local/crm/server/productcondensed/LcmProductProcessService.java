/*
 * Server entry points for product actions. Each method checks its input or the purge permission
 * and then hands the work to another service, either ILcmNovisActionBaseService or
 * ILcmProductBaseService. Form data objects are created through DomainRegistry and given the
 * requested keys before they are passed on, and the base service's result is returned unchanged.
 */
package ch.local.crm.server.productcondensed;

import ch.local.crm.server.product.ILcmProductBaseService;
import ch.local.crm.shared.novis.ILcmNovisActionBaseService;
import ch.local.crm.shared.novis.PurgeLcmNovisProductPermission;
import ch.local.crm.shared.product.LcmCancellationOptionFormData;
import ch.local.crm.shared.product.LcmProductFormData;
import ch.local.crm.shared.product.LcmProductFormParam;
import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.productcondensed.ILcmProductProcessService;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmProductProcessService extends AbstractService implements ILcmProductProcessService {

  /**
   * Purges the given products after checking the purge permission.
   *
   * @param evtPurge
   * @param productKeys
   * @throws ProcessingException
   */
  public void purgeProduct(Date evtPurge, List<LcmProductKey> productKeys) throws ProcessingException {

    // The permission check comes before any delegation, so a caller without
    // PurgeLcmNovisProductPermission gets a VetoException and nothing is purged.
    if (!CoreAccess.check(new PurgeLcmNovisProductPermission())) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    SERVICES.getService(ILcmNovisActionBaseService.class).purgeProductAction(evtPurge, productKeys);

  }

  /**
   * {@inheritDoc}
   */
  public AbstractFormData load(LcmProductFormParam param) throws ProcessingException {
    // A param without a product key is rejected with a VetoException before any form data is
    // created.
    if (param.getProductKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    // Form data is created through DomainRegistry, and the base service loads and returns it after
    // only the product key has been set.
    LcmProductFormData formData = DomainRegistry.newFormData(LcmProductFormData.class);
    formData.setLcmProductKey(param.getProductKey());
    return SERVICES.getService(ILcmProductBaseService.class).load(formData);
  }

  /**
   * {@inheritDoc}
   */
  public void calculateVat() throws ProcessingException {
    // Passes straight through to the base service, with no permission check of its own.
    SERVICES.getService(ILcmProductBaseService.class).calculateVat();
  }

  /**
   * {@inheritDoc}
   */
  public LcmCancellationOptionFormData loadCancellationOptionFormData(LcmProductKey[] productKeys) throws ProcessingException {
    // The product key array is passed through as given; the base service fills and returns the
    // cancellation option form data.
    LcmCancellationOptionFormData formData = DomainRegistry.newFormData(LcmCancellationOptionFormData.class);
    formData.setProductKeys(productKeys);
    return SERVICES.getService(ILcmProductBaseService.class).loadCancellationOptionForm(formData);
  }
}
