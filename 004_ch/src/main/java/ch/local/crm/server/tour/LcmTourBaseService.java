/*
 * Implements the tour service by copying fields between LcmTourFormData and the BsiXTour entity,
 * and by running set-based statements on the tour-company mapping table. prepareCreate and load
 * also attach the set of sales structure units the user may pick, worked out from their permission
 * level for creating tours. remove hands the keys to a semaphore service that runs
 * LcmRemoveTourSemaphoreRunnable. The assign methods build insert and delete statements around a
 * select statement supplied by the caller, reusing that caller's query builder binds.
 */
package ch.local.crm.server.tour;

import ch.local.crm.server.domain.LcmRowLevelUtility;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.core.common.security.ILcmPermissionLevel;
import ch.local.crm.shared.sales.ILcmSalesDomain;
import ch.local.crm.shared.sales.LcmFieldSalesFunctionCodeType;
import ch.local.crm.shared.tour.CreateLcmTourPermission;
import ch.local.crm.shared.tour.LcmTourFormData;
import ch.local.crm.shared.tour.LcmTourFormParam;
import ch.local.crm.shared.tour.LcmTourKey;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.security.IPermissionLevel;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmTourBaseService extends AbstractService implements ILcmTourBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmTourBaseService.class);

  @Override
  public void prepareCreate(LcmTourFormParam formParam, AbstractFormData abstractFormData) throws ProcessingException {
    LcmTourFormData formData = (LcmTourFormData) abstractFormData;
    // Presets the creating user to the session user. create later writes this value to the entity.
    formData.getCreatedByUser().setValue(AbstractCoreServerSession.get().getUserKey());
    // The sales unit of the user given in the form parameter takes precedence. If it is null, the
    // session user's unit is used.
    Uid structureSales = DomainRegistry.getDomain(ILcmSalesDomain.class).getStructureSalesUid(formParam.getCreateInContextOfUserKey());
    if (structureSales == null) {
      structureSales = DomainRegistry.getDomain(ILcmSalesDomain.class).getStructureSalesUid(AbstractCoreServerSession.get().getUserKey());
    }
    if (structureSales != null) {
      // The unit is preset only when its field-sales function is the region leader code. Otherwise
      // the structure sales field stays empty.
      if (DomainRegistry.getDomain(ILcmSalesDomain.class).getFieldSalesFunctionUid(structureSales) == LcmFieldSalesFunctionCodeType.FieldSalesRegionLeaderCode.UID) {
        formData.getStructureSales().setValue(structureSales);
      }
    }
    // A null result means no restriction (level ALL). Any other result is the set of allowed
    // units, which may be empty.
    formData.setStructureSalesParentUids(loadStructureSalesParentUids(CoreAccess.getLevel(CreateLcmTourPermission.class, formParam.getPartitionUid())));
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    LcmTourFormData formData = (LcmTourFormData) abstractFormData;
    // A fresh entity without a key is filled from the form and persisted. The sequence generator
    // sets the key, which is then copied back into the form data.
    BsiXTour tour = ServerDomainRegistry.newJPAEntity(BsiXTour.class);
    fromFormDataToEntityBean(formData, tour);
    JPA.persist(tour);
    formData.setLcmTourKey(tour.getKey());
  }

  @Override
  public void load(LcmTourFormParam formParam, AbstractFormData abstractFormData) throws ProcessingException {
    LcmTourFormData formData = (LcmTourFormData) abstractFormData;
    // loadFlat throws a VetoException if no tour exists for the key, so the parent unit set is
    // only computed for existing tours.
    loadFlat(formParam.getLcmTourKey(), formData);
    formData.setStructureSalesParentUids(loadStructureSalesParentUids(CoreAccess.getLevel(CreateLcmTourPermission.class, formParam.getPartitionUid())));
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    LcmTourFormData formData = (LcmTourFormData) abstractFormData;
    storeFlat(formData.getLcmTourKey(), formData);
  }

  @Override
  public int remove(LcmTourKey... keys) throws ProcessingException {
    // Null or empty input returns 0 without touching the semaphore service.
    if (keys == null || keys.length == 0) {
      return 0;
    }
    // A new runnable is used for each call, so its counter only reflects this call's keys.
    LcmRemoveTourSemaphoreRunnable r = new LcmRemoveTourSemaphoreRunnable();
    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(r, false, keys);
    // Reports how many keys the runnable handled, which is not the number of deleted rows.
    return r.getExecutionCounter();
  }

  /**
   * The key is set on the form data before the lookup, so it is already there when the veto is
   * thrown.
   */
  private void loadFlat(LcmTourKey tourKey, LcmTourFormData formData) throws ProcessingException {
    formData.setLcmTourKey(tourKey);
    BsiXTour tour = JPA.get(BsiXTour.class, tourKey);
    if (tour == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Tour")));
    }
    fromEntityBeanToFormData(tour, formData);
  }

  /**
   * Changes are made by setting fields on the entity returned by JPA.get. No explicit persist or
   * merge call follows.
   */
  private void storeFlat(LcmTourKey tourKey, LcmTourFormData formData) throws ProcessingException {
    BsiXTour tour = JPA.get(BsiXTour.class, tourKey);
    if (tour == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Tour")));
    }
    fromFormDataToEntityBean(formData, tour);
  }

  /**
   * Copies all six fields unchanged, including null values. Required columns such as the name and
   * dates therefore depend on the form supplying values.
   */
  private void fromFormDataToEntityBean(LcmTourFormData formData, BsiXTour tour) {
    tour.setName(formData.getName().getValue());
    tour.setEvtStart(formData.getStartDate().getValue());
    tour.setEvtEnd(formData.getEndDate().getValue());
    tour.setStructureSalesUid(formData.getStructureSales().getValue());
    tour.setCreatedByUserKey(formData.getCreatedByUser().getValue());
    tour.setTextLob(formData.getNotes().getValue());
  }

  private void fromEntityBeanToFormData(BsiXTour tour, LcmTourFormData formData) {
    formData.getName().setValue(tour.getName());
    formData.getStartDate().setValue(tour.getEvtStart());
    formData.getEndDate().setValue(tour.getEvtEnd());
    formData.getStructureSales().setValue(tour.getStructureSalesUid());
    formData.getCreatedByUser().setValue(tour.getCreatedByUserKey());
    formData.getNotes().setValue(tour.getTextLob());
  }

  /**
   * Example: at level OWN_OU, a session user in unit U1 with two substitutes, one in U1 and one
   * with no unit, yields {U1}, because nulls are skipped and the HashSet drops duplicates.
   */
  private Set<Uid> loadStructureSalesParentUids(IPermissionLevel level) {
    // ALL maps to null rather than to a set, so callers must handle null.
    if (level == IPermissionLevel.ALL) {
      return null;
    }
    else if (level == ILcmPermissionLevel.OWN_OU) {
      List<UserKey> users = new ArrayList<>();
      users.add(AbstractCoreServerSession.get().getUserKey());
      users.addAll(LcmRowLevelUtility.helper().getSubstitutes(AbstractCoreServerSession.get().getUserKey()));
      Set<Uid> structureSalesUids = new HashSet<>();
      for (UserKey userKey : users) {
        Uid structureSalesUid = DomainRegistry.getDomain(ILcmSalesDomain.class).getStructureSalesUid(userKey);
        if (structureSalesUid != null) {
          structureSalesUids.add(structureSalesUid);
        }
      }
      return structureSalesUids;
    }
    else {
      return Collections.emptySet();
    }
  }

  @Override
  public int assignCompany2Tour(IQueryBuilder qb, LcmTourKey newKey, QL.ISelectStatement selectStatement) {

    // If the query builder already holds LcmBinds they are reused, so the tour key parameter is
    // added next to the parameters the select statement may already depend on. Otherwise the
    // builder's binds are wrapped in new LcmBinds.
    LcmBinds binds;
    if (qb.getBinds() instanceof LcmBinds) {
      binds = (LcmBinds) qb.getBinds();
    }
    else {
      binds = new LcmBinds(qb.getBinds());
    }

    BsiCompany_aliased c = new BsiCompany_aliased("c");
    BsiXTourMapping_aliased t = new BsiXTourMapping_aliased("tm");

    // The inner select keeps only companies in selectStatement that are active ("1") and not yet
    // linked to newKey, which avoids duplicate composite keys. Example: the selection returns A, B
    // and C, B is already linked and C is inactive, so only (newKey, A) is inserted and the method
    // returns 1.
    HQuery<?> hq = binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.insertInto("BsiXTourMapping")
                .columns("tourKey", "companyKey")
                .selectDistinct(binds.setLcmTourKey(newKey), "company.key")
                .from(QL.as(
                    QL.select(QL.as(c.key, "key"))
                        .from(c.TABLE)
                        .where(
                            QL.in(c.key, selectStatement),
                            QL.not(
                                QL.in(c.key,
                                    QL.select(t.companyKey)
                                        .from(t.TABLE)
                                        .where(
                                            QL.eq(t.tourKey, binds.setLcmTourKey(newKey))
                                            )
                                    )
                                ),
                            QL.eq(c.active, "1")
                            )
                    , "company"))
            )
        );
    return hq.executeUpdate();
  }

  @Override
  public int removeAssignCompany2Tour(IQueryBuilder qb, LcmTourKey oldKey, QL.ISelectStatement selectStatement) {

    LcmBinds binds;
    if (qb.getBinds() instanceof LcmBinds) {
      binds = (LcmBinds) qb.getBinds();
    }
    else {
      binds = new LcmBinds(qb.getBinds());
    }

    BsiXTourMapping_aliased t = new BsiXTourMapping_aliased("tm");

    HQuery<?> hq = binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom(t.TABLE)
                .where(
                    QL.eq(t.tourKey, binds.setLcmTourKey(oldKey)),
                    QL.in(t.companyKey, selectStatement)
                    )
            )
        );
    return hq.executeUpdate();
  }

  @Override
  public int changeAssignCompany2Tour(IQueryBuilder qb, LcmTourKey newKey, LcmTourKey oldKey, QL.ISelectStatement selectStatement) {
    // Removal runs before assignment, and both use the same select statement and binds. Only the
    // added count is returned. Example: 3 links removed and one of those companies inactive gives
    // a result of 2, while the removed count appears only in the debug log.
    int countRemoved = removeAssignCompany2Tour(qb, oldKey, selectStatement);
    int countAdded = assignCompany2Tour(qb, newKey, selectStatement);

    LOG.debug("removed from mapping: " + countRemoved + "; new assigned: " + countAdded);
    return countAdded;
  }

}
