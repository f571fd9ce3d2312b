/*
 * Create, load and store for distribution-area code forms. Each of prepareCreate, create, load and
 * store checks a permission, throws a VetoException if it fails, and then hands the real work to
 * ILcmDistributionAreaCodeBaseService. create and store reload the LcmDistributionAreaCodeType
 * cache after writing, so code lookups see the change. They then return new form data that carries
 * only the code uid. Row loading passes straight through to the base service.
 */
package ch.local.crm.server.directory.distributionarea;

import ch.local.crm.shared.directory.distributionarea.ILcmDistributionAreaCodeProcessService;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaCodeFormData;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaCodeFormParam;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaCodeRow;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaCodeType;
import ch.local.crm.shared.directory.distributionarea.UpdateLcmDistributionAreaPermission;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmDistributionAreaCodeProcessService extends AbstractService implements ILcmDistributionAreaCodeProcessService {

  /**
   * The create permission is checked against the partition named in the param, before any form
   * data is built.
   */
  public AbstractFormData prepareCreate(LcmDistributionAreaCodeFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // Create form data
    AbstractFormData formData = DomainRegistry.newFormData(LcmDistributionAreaCodeFormData.class);

    // Execute service
    SERVICES.getService(ILcmDistributionAreaCodeBaseService.class).prepareCreate(param, formData);

    // The form data returned is whatever the base service's prepareCreate filled in.
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    // Throws ClassCastException if the caller passes form data of another type.
    LcmDistributionAreaCodeFormData data = (LcmDistributionAreaCodeFormData) formData;
    // Here the partition for the permission comes from the submitted owner field, not from a
    // param, so the check follows the data being created.
    if (!CoreAccess.check(new CreateCodePermission(data.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // Create entity
    SERVICES.getService(ILcmDistributionAreaCodeBaseService.class).create(data);

    // Reload code type cache
    CODES.reloadCodeType(LcmDistributionAreaCodeType.class);

    // Return form data
    LcmDistributionAreaCodeFormData returnData = DomainRegistry.newFormData(LcmDistributionAreaCodeFormData.class);
    // Only the code uid is copied, so a caller needing the other fields must load again.
    returnData.setCodeUid(data.getCodeUid());
    return returnData;
  }

  @Override
  public AbstractFormData load(LcmDistributionAreaCodeFormParam param) throws ProcessingException {
    // Read permission is checked for the partition in the param, and load returns nothing without
    // it.
    Uid partitionUid = param.getPartitionUid();
    if (!CoreAccess.check(new ReadCodePermission(partitionUid))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    // Create form data
    AbstractFormData formData = DomainRegistry.newFormData(LcmDistributionAreaCodeFormData.class);

    // Execute service
    SERVICES.getService(ILcmDistributionAreaCodeBaseService.class).load(param, formData);

    // The form data returned is the one the base service's load filled in.
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    // Throws ClassCastException if the form data is not LcmDistributionAreaCodeFormData.
    LcmDistributionAreaCodeFormData data = (LcmDistributionAreaCodeFormData) formData;
    // This permission is created without a partition argument, unlike the create and read checks.
    if (!CoreAccess.check(new UpdateLcmDistributionAreaPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // Store entity
    SERVICES.getService(ILcmDistributionAreaCodeBaseService.class).store(data);

    // Reload code type cache
    CODES.reloadCodeType(LcmDistributionAreaCodeType.class);

    // Return form data
    LcmDistributionAreaCodeFormData returnData = DomainRegistry.newFormData(LcmDistributionAreaCodeFormData.class);
    // As in create, only the code uid is returned after the cache reload.
    returnData.setCodeUid(data.getCodeUid());
    return returnData;
  }

  /**
   * Passes the row type through to the base service, which decides which row class is returned. No
   * permission check is made here.
   */
  public <T extends LcmDistributionAreaCodeRow> List<T> loadDistributionAreaCodeRows(Class<T> codeRowType) throws ProcessingException {
    return SERVICES.getService(ILcmDistributionAreaCodeBaseService.class).loadDistributionAreaCodeRows(codeRowType);
  }
}
