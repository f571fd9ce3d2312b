/*
 * Server entry points for the product type code form. Each form operation first checks a code
 * permission and raises a VetoException with a localized text if the check fails. It then hands
 * the work to the product type code base service. prepareCreate and load return new form data
 * filled by that service. create and store write through the service, reload the cached product
 * type code type, and return fresh form data holding only the code uid. Price lookup and row
 * loading are passed straight to the base service.
 */
package ch.local.crm.server.product;

import ch.local.crm.shared.product.ILcmProductTypeCodeProcessService;
import ch.local.crm.shared.product.LcmProductTypeCodeFormData;
import ch.local.crm.shared.product.LcmProductTypeCodeFormParam;
import ch.local.crm.shared.product.LcmProductTypeCodeRow;
import ch.local.crm.shared.product.LcmProductTypeCodeType;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.math.BigDecimal;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmProductTypeCodeProcessService extends AbstractService implements ILcmProductTypeCodeProcessService {

  public AbstractFormData prepareCreate(LcmProductTypeCodeFormParam param) throws ProcessingException {
    // Create rights are checked against the partition given in the parameter, since no code exists
    // yet to check against.
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(LcmProductTypeCodeFormData.class);
    SERVICES.getService(ILcmProductTypeCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData0) throws ProcessingException {
    // Any other form data type fails here with a ClassCastException, before any permission check
    // runs.
    LcmProductTypeCodeFormData formData = (LcmProductTypeCodeFormData) formData0;

    // Rights are checked against the owner value held in the submitted form.
    if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(ILcmProductTypeCodeBaseService.class).create(formData);
    // The reload runs after the write, so that later lookups of the cached code type include the
    // new code; reloading first would miss it.
    CODES.reloadCodeType(LcmProductTypeCodeType.class);
    // Only the code uid is copied back. A caller that needs the stored values has to call load
    // with that key.
    LcmProductTypeCodeFormData newFormData = DomainRegistry.newFormData(LcmProductTypeCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  @Override
  public AbstractFormData load(LcmProductTypeCodeFormParam param) throws ProcessingException {
    Uid key = param.getKey();
    // Read rights are checked for this single code key, unlike the partition-wide check of the
    // table page query.
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(LcmProductTypeCodeFormData.class);
    SERVICES.getService(ILcmProductTypeCodeBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData0) throws ProcessingException {
    LcmProductTypeCodeFormData formData = (LcmProductTypeCodeFormData) formData0;
    // Update rights are checked against the code uid already carried by the form.
    if (!CoreAccess.check(new UpdateCodePermission(formData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(ILcmProductTypeCodeBaseService.class).store(formData);
    CODES.reloadCodeType(LcmProductTypeCodeType.class);
    LcmProductTypeCodeFormData newFormData = DomainRegistry.newFormData(LcmProductTypeCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  public BigDecimal getPriceForProductTypeUid(Uid productTypeUid) {
    return SERVICES.getService(ILcmProductTypeCodeBaseService.class).getPriceForProductTypeUid(productTypeUid);
  }

  public <T extends LcmProductTypeCodeRow> List<T> loadProductTypeCodeRows(Class<T> codeRowType) throws ProcessingException {
    return SERVICES.getService(ILcmProductTypeCodeBaseService.class).loadProductTypeCodeRows(codeRowType);
  }
}
