/*
 * Server-side entry points for the tour form and for assigning companies to tours. Each method
 * first checks rights through CoreAccess and rejects with a VetoException, then validates the
 * input, then hands the persistence work to ILcmTourBaseService. prepareCreate and load return a
 * new LcmTourFormData filled by the base service, while create and store check the sales structure
 * and the date range before writing. The two assignment methods build a company select statement
 * with ILcmFieldSalesBaseService and pass it, with the same query builder, to the base service.
 */
package ch.local.crm.server.tour;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.sales.ILcmFieldSalesBaseService;
import ch.local.crm.shared.sales.ILcmSalesDomain;
import ch.local.crm.shared.sales.LcmFieldSalesFunctionCodeType;
import ch.local.crm.shared.tour.CreateLcmTourPermission;
import ch.local.crm.shared.tour.DeleteLcmTourPermission;
import ch.local.crm.shared.tour.ILcmTourProcessService;
import ch.local.crm.shared.tour.LcmTourFormData;
import ch.local.crm.shared.tour.LcmTourFormParam;
import ch.local.crm.shared.tour.LcmTourKey;
import ch.local.crm.shared.tour.ReadLcmTourPermission;
import ch.local.crm.shared.tour.UpdateLcmTourPermission;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmTourProcessService extends AbstractService implements ILcmTourProcessService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmTourProcessService.class);

  @Override
  public AbstractFormData prepareCreate(LcmTourFormParam param) throws ProcessingException {

    // No tour exists yet, so only a quick check against the partition from the parameter is
    // possible here.
    if (!CoreAccess.quickCheck(CreateLcmTourPermission.class, param.getPartitionUid())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    LcmTourFormData formData = DomainRegistry.newFormData(LcmTourFormData.class);
    SERVICES.getService(ILcmTourBaseService.class).prepareCreate(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {

    LcmTourFormData formData = (LcmTourFormData) abstractFormData;

    // The permission carries the structure sales uid, so the row-level evaluator registered in
    // LcmTourServerDomain decides per unit: level 100 passes and level 30 passes only for the
    // user's own sales unit.
    if (!CoreAccess.check(new CreateLcmTourPermission(formData.getStructureSales().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    ILcmSalesDomain salesService = DomainRegistry.getDomain(ILcmSalesDomain.class);
    // A tour may only be owned by a structure sales whose field sales function is region leader;
    // any other function is rejected.
    if (salesService.getFieldSalesFunctionUid(formData.getStructureSales().getValue()) != LcmFieldSalesFunctionCodeType.FieldSalesRegionLeaderCode.UID) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    // Only a start strictly after the end is rejected, so equal start and end dates pass.
    if (formData.getStartDate().getValue().after(formData.getEndDate().getValue())) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    SERVICES.getService(ILcmTourBaseService.class).create(formData);

    // Only the new key is returned to the client, not the submitted values.
    LcmTourFormData retFormData = DomainRegistry.newFormData(LcmTourFormData.class);
    retFormData.setLcmTourKey(formData.getLcmTourKey());

    return retFormData;
  }

  @Override
  public AbstractFormData load(LcmTourFormParam param) throws ProcessingException {

    // The key is checked before the permission, because ReadLcmTourPermission is built from it.
    if (param.getLcmTourKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    if (!CoreAccess.check(new ReadLcmTourPermission(param.getLcmTourKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    LcmTourFormData formData = DomainRegistry.newFormData(LcmTourFormData.class);

    formData.setLcmTourKey(param.getLcmTourKey());

    // Locking is optional; the base service loads the data whether or not a lock was taken.
    if (param.isAcquireLock()) {
      try {
        formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(formData.getLcmTourKey()));
      }
      catch (VetoException e) {
        // On a lock conflict the form still loads without a semaphore, and the locked-by box shows
        // the holder taken from the exception.
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
      }
    }

    SERVICES.getService(ILcmTourBaseService.class).load(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    LcmTourFormData formData = (LcmTourFormData) abstractFormData;

    // Both rights are required, so moving a tour to another structure sales also needs create
    // rights on that target unit.
    if (!CoreAccess.check(new UpdateLcmTourPermission(formData.getLcmTourKey())) ||
        !CoreAccess.check(new CreateLcmTourPermission(formData.getStructureSales().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    ILcmSalesDomain salesService = DomainRegistry.getDomain(ILcmSalesDomain.class);
    if (salesService.getFieldSalesFunctionUid(formData.getStructureSales().getValue()) != LcmFieldSalesFunctionCodeType.FieldSalesRegionLeaderCode.UID) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    if (formData.getStartDate().getValue().after(formData.getEndDate().getValue())) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    SERVICES.getService(ILcmTourBaseService.class).store(formData);
    // An empty form data is returned; the client gets neither the key nor the stored values back.
    return DomainRegistry.newFormData(LcmTourFormData.class);
  }

  @Override
  public int remove(LcmTourKey... tourKeys) throws ProcessingException {
    // A null or empty argument returns 0 without any veto.
    int count = 0;
    if (tourKeys == null || tourKeys.length == 0) {
      return count;
    }

    List<LcmTourKey> tourIds = new ArrayList<LcmTourKey>();
    // Keys without delete rights are silently skipped; with three keys of which one is permitted,
    // only that one reaches the base service.
    for (LcmTourKey id : tourKeys) {
      if (CoreAccess.check(new DeleteLcmTourPermission(id))) {
        tourIds.add(id);
      }
    }

    // The veto is raised only when not a single key passed the check.
    if (tourIds.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    return SERVICES.getService(ILcmTourBaseService.class).remove(tourIds.toArray(new LcmTourKey[tourIds.size()]));
  }

  @Override
  public void assignCompanies2Tour(LcmTourKey tourKey, boolean isRemoveAssignement, IDomainKey[] selectedDomainKeys) throws ProcessingException {
    if (!CoreAccess.check(new UpdateLcmTourPermission(tourKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    if (tourKey == null || selectedDomainKeys == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    // The same builder is used to build the company statement and to run the update, so binds
    // added while building the statement belong to the same query.
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder(new LcmBinds());
    ILcmFieldSalesBaseService service = SERVICES.getService(ILcmFieldSalesBaseService.class);
    QL.ISelectStatement companyStatement = service.getCompanyStatement(builder, selectedDomainKeys);

    int count = 0;
    // The flag selects between removing the selected companies from the tour and adding them to
    // it.
    if (isRemoveAssignement) {
      count = SERVICES.getService(ILcmTourBaseService.class).removeAssignCompany2Tour(builder, tourKey, companyStatement);
    }
    else {
      count = SERVICES.getService(ILcmTourBaseService.class).assignCompany2Tour(builder, tourKey, companyStatement);
    }

    // The affected row count is only logged, not returned to the caller.
    LOG.debug("{0} rows updated.", count);
  }

  @Override
  public void changeAssignCompanies2Tour(LcmTourKey newTourKey, LcmTourKey removedTourKey, IDomainKey[] selectedDomainKeys) throws ProcessingException {
    // Both the target tour and the tour the companies are taken from are checked for update rights.
    if (!CoreAccess.check(new UpdateLcmTourPermission(newTourKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    if (newTourKey == null || removedTourKey == null || selectedDomainKeys == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    // Update rights on the source tour are checked only after the null checks, since the
    // permission is built from this key.
    if (!CoreAccess.check(new UpdateLcmTourPermission(removedTourKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder(new LcmBinds());
    ILcmFieldSalesBaseService service = SERVICES.getService(ILcmFieldSalesBaseService.class);
    QL.ISelectStatement companyStatement = service.getCompanyStatement(builder, selectedDomainKeys);

    // A single base service call moves the selected companies from the removed tour to the new
    // one.
    int count = SERVICES.getService(ILcmTourBaseService.class).changeAssignCompany2Tour(builder, newTourKey, removedTourKey, companyStatement);
    LOG.debug("{0} rows updated.", count);

  }
}
