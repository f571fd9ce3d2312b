/*
 * Reassigns field-sales responsibility, meaning the sales structure node and the advisor user, for
 * companies picked by city, by company key, by distribution area or by structure node. Load
 * methods fill form data and count affected companies, contact people, planned communications and
 * leads. Store methods run bulk SQL through updateCompanyEntities and updateCities, each writing
 * change-table rows before the update they log. A city change can be deferred: the form is
 * serialized into a per-city task row, and runCityResponsibilityFormModifyTasks replays it later.
 * Within one call, every statement shares one IQueryBuilder, whose binds collect the parameters
 * and whose newAlias supplies the table aliases.
 */
package ch.local.crm.server.sales;

import static ch.local.crm.server.common.ql.LcmQL.seqNextVal;
import static org.eclipse.scout.ql.QL.TRUE;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.count;
import static org.eclipse.scout.ql.QL.deleteFrom;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.exists;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.insertInto;
import static org.eclipse.scout.ql.QL.le;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.not;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.ql.QL.selectDistinct;
import static org.eclipse.scout.ql.QL.update;

import ch.local.crm.server.advisor.BsiXCompanyAdvisor_aliased;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCityModifyResponsibleTask;
import ch.local.crm.server.persistence.orm.BsiXCityModifyResponsibleTask_aliased;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXLead_aliased;
import ch.local.crm.shared.advisor.LcmAdvisorCodeType;
import ch.local.crm.shared.advisor.SalesStructureBean;
import ch.local.crm.shared.company.ILcmCompanyDomain;
import ch.local.crm.shared.configuration.code.LcmTechnicalUserCodeType;
import ch.local.crm.shared.lead.LcmLeadStatusCodeType;
import ch.local.crm.shared.sales.AbstractLcmResponsibilityFormData;
import ch.local.crm.shared.sales.ILcmSalesDomain;
import ch.local.crm.shared.sales.LcmCityResponsibilityFormData;
import ch.local.crm.shared.sales.LcmCityResponsibilityFormParam;
import ch.local.crm.shared.sales.LcmCompaniesResponsibilityFormData;
import ch.local.crm.shared.sales.LcmCompaniesResponsibilityFormParam;
import ch.local.crm.shared.sales.LcmDistributionAreaResponsibilityFormData;
import ch.local.crm.shared.sales.LcmDistributionAreaResponsibilityFormParam;
import ch.local.crm.shared.sales.LcmResponsibilityFormAffectedEntityStats;
import ch.local.crm.shared.sales.LcmSingleCompanyResponsibilityFormData;
import ch.local.crm.shared.sales.LcmSingleCompanyResponsibilityFormParam;
import ch.local.crm.shared.sales.LcmStructureSalesCodeType;
import ch.local.crm.shared.sales.LcmStructureSalesResponsibilityFormData;
import ch.local.crm.shared.sales.LcmStructureSalesResponsibilityFormParam;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationRoleCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ChangeCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

/**
 * Holds no fields. Each public method except getCompanyStatement builds its own query builder or
 * binds, so parameters never carry over between calls.
 */
public class LcmFieldSalesBaseService extends AbstractService implements ILcmFieldSalesBaseService {

  /**
   * Prefills the company and the proposed advisor, then counts what a change would touch. The
   * single company key is bound as a list and handed to loadStats as a plain expression, not a
   * select.
   */
  @Override
  public AbstractFormData loadSingleCompanyResponsibilityForm(LcmSingleCompanyResponsibilityFormParam formParam, AbstractFormData formData0) throws ProcessingException {
    LcmSingleCompanyResponsibilityFormData formData = (LcmSingleCompanyResponsibilityFormData) formData0;
    formData.setCompanyKey(formParam.getCompanyKey());
    formData.getResponsibleUser().setValue(formParam.getAdvisorUserKey());
    // count data
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder(new LcmBinds());
    // The value returned by setList serves as the IN-list expression; loadStats wraps it in a
    // select on BsiCompany, so a key with no company row counts as zero companies.
    formData.setAffectedEntityStats(loadStats(builder, builder.getBinds().setList(new CompanyKey[]{formParam.getCompanyKey()})));
    return formData;
  }

  /**
   * Passes a null structure node and updateCompanies=false, so only planned communications, leads
   * and contact persons move to the chosen user. The company's structure node and company advisor
   * rows stay unchanged. A fresh empty form data is returned.
   */
  @Override
  public AbstractFormData storeSingleCompanyResponsibilityForm(AbstractFormData formData0) throws ProcessingException {
    LcmSingleCompanyResponsibilityFormData formData = (LcmSingleCompanyResponsibilityFormData) formData0;
    // update data
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder(new LcmBinds());
    updateCompanyEntities(builder, builder.getBinds().setList(new CompanyKey[]{formData.getCompanyKey()}), null, formData.getResponsibleUser().getValue(), formData, false);

    return DomainRegistry.newFormData(LcmSingleCompanyResponsibilityFormData.class);
  }

  /**
   * Works only when city keys or company keys are given; otherwise the incoming form data comes
   * back untouched. If both are set, city keys win.
   */
  @Override
  public AbstractFormData loadCompaniesResponsibilityForm(LcmCompaniesResponsibilityFormParam formParam, AbstractFormData formData0) throws ProcessingException {
    if ((formParam.getCityKeys() != null && formParam.getCityKeys().length != 0) ||
        (formParam.getCompanyKeys() != null && formParam.getCompanyKeys().length != 0)) {
      LcmCompaniesResponsibilityFormData formData = (LcmCompaniesResponsibilityFormData) formData0;
      formData.setCityKeys(formParam.getCityKeys());
      formData.setCompanyKeys(formParam.getCompanyKeys());
      // prepare data
      IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder(new LcmBinds());
      ISelectStatement companySelect;
      Uid rootStructureSalesUid;
      // With cities, the root node comes from those cities directly. With company keys, it comes
      // from the cities of the companies' default postal addresses, found through getCitiesSelect.
      if (formParam.getCityKeys() != null && formParam.getCityKeys().length > 0) {
        companySelect = getCompaniesSelect(builder, builder.getBinds().setList(formParam.getCityKeys()));
        rootStructureSalesUid = getRootStructureSalesUidForCityList(builder, builder.getBinds().setList(formParam.getCityKeys()));
      }
      else {
        companySelect = getCompaniesSelect(builder, formParam.getCompanyKeys());
        rootStructureSalesUid = getRootStructureSalesUidForCityList(builder, getCitiesSelect(builder, companySelect));
      }
      formData.setRootStructureSalesUid(rootStructureSalesUid);
      // count data
      formData.setAffectedEntityStats(loadStats(builder, companySelect));
      return formData;
    }
    return formData0;
  }

  /**
   * Rebuilds the same company selection that the load used, again preferring city keys over
   * company keys. The companies then get the chosen node plus the advisor the sales domain derives
   * for that node.
   */
  @Override
  public AbstractFormData storeCompaniesResponsibilityForm(AbstractFormData formData0) throws ProcessingException {
    LcmCompaniesResponsibilityFormData formData = (LcmCompaniesResponsibilityFormData) formData0;
    // update data
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder(new LcmBinds());
    ISelectStatement companySelect;
    if (formData.getCityKeys() != null && formData.getCityKeys().length > 0) {
      companySelect = getCompaniesSelect(builder, builder.getBinds().setList(formData.getCityKeys()));
    }
    else {
      companySelect = getCompaniesSelect(builder, formData.getCompanyKeys());
    }
    // The advisor is derived from the chosen structure node. The technical Zalmerex user is passed
    // as the second argument to getAdvisorForSalesRegionUid.
    updateCompanyEntities(builder,
        companySelect,
        formData.getResponsibleStructureSales().getValue(),
        DomainRegistry.getDomain(ILcmSalesDomain.class).getAdvisorForSalesRegionUid(formData.getResponsibleStructureSales().getValue(), LcmTechnicalUserCodeType.ZalmerexUserCode.USER_KEY),
        formData,
        true);
    return DomainRegistry.newFormData(LcmCompaniesResponsibilityFormData.class);
  }

  /**
   * Prefills cities and node, then decides whether a root node is required. It is required when
   * any distribution area of the selected cities has a structure node. Any pending future change
   * for these cities is applied on top last.
   */
  @Override
  public AbstractFormData loadCityResponsibilityForm(LcmCityResponsibilityFormParam formParam, AbstractFormData formData0) throws ProcessingException {
    if (formParam.getCityKeys() != null && formParam.getCityKeys().length != 0) {
      LcmCityResponsibilityFormData formData = (LcmCityResponsibilityFormData) formData0;
      formData.setCityKeys(formParam.getCityKeys());
      formData.getResponsibleStructureSales().setValue(formParam.getStructureSalesUid());
      // set disabled settings
      IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder(new LcmBinds());
      // Chain of subqueries: the city keys give their distribution area uids, which give the
      // distinct structure node uids of those areas.
      List<Uid> uids = getStructureSalesUidsForDistributionAreaList(builder, getDistributionAreaSelect(builder, builder.getBinds().setList(formParam.getCityKeys())));
      formData.setRootRequired(uids != null && uids.size() > 0);
      // list() yields a list even when no rows match, so getHighestNodeInSalesStructure may be
      // called with an empty array.
      if (uids != null) {
        formData.setRootStructureSalesUid(DomainRegistry.getDomain(ILcmSalesDomain.class).getHighestNodeInSalesStructure(uids.toArray(new Uid[uids.size()])));
      }
      // load future mutation data from database
      loadCityResponsibilityFormFutureModifySection(formData);

      return formData;
    }
    return formData0;
  }

  /**
   * Loads one pending task for any of the cities, picked by setMaxResults(1) with no ordering. It
   * then counts the tasks that share that task's date and node across all the cities. Example: 3
   * cities, with 2 tasks on the same date and node, gives a count of 2, which differs from 3, so
   * only the info text is shown. With 3 matching tasks, the checkbox, date and node are preloaded.
   */
  private void loadCityResponsibilityFormFutureModifySection(LcmCityResponsibilityFormData data) throws ProcessingException {
    if (data.getCityKeys() == null || data.getCityKeys().length == 0) {
      return;
    }
    LcmBinds binds = new LcmBinds();
    // load database entity, If there are different future mutations load info text and
    // don't display data from current form
    BsiXCityModifyResponsibleTask futureModify = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(BsiXCityModifyResponsibleTask.class,
        select("*")
            .from("BsiXCityModifyResponsibleTask")
            .where(in("cityKey", binds.setList(data.getCityKeys())))))
        .setMaxResults(1).uniqueResult();
    if (futureModify != null) {
      // Clears the binds so the first query's city list is not carried into the count query, which
      // binds its own parameters.
      binds.clear();
      Long sameDataCount =
          binds.applyQueryParameters(JPA.createSQL92Query(Long.class,
              select(count("*"))
                  .from("BsiXCityModifyResponsibleTask")
                  .where(
                      in("cityKey", binds.setList(data.getCityKeys())),
                      eq("evtTask", binds.setDate(futureModify.getEvtTask())),
                      eq("structureSalesUid", binds.setUid(futureModify.getStructureSalesUid())))))
              .uniqueResult();
      if (sameDataCount != null && sameDataCount.longValue() != data.getCityKeys().length) {
        data.getInfoBox().getInfoLabel().setValue(TEXTS.get("DifferentFutureMutationsText"));
      }
      else {
        // set data from db to form
        data.getModifyInFutureCheckBox().setValue(true);
        data.getModifyInFutureDate().setValue(futureModify.getEvtTask());
        data.getResponsibleStructureSales().setValue(futureModify.getStructureSalesUid());
      }
    }
  }

  /**
   * An empty stats object is returned for no cities, so callers always receive non-null stats.
   */
  @Override
  public LcmResponsibilityFormAffectedEntityStats loadCityResponsibilityAffectedEntityStats(LcmCityResponsibilityFormParam formParam) throws ProcessingException {
    if (formParam.getCityKeys() == null || formParam.getCityKeys().length == 0) {
      return new LcmResponsibilityFormAffectedEntityStats();
    }
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder(new LcmBinds());
    return loadStats(builder, getCompaniesSelect(builder, builder.getBinds().setList(formParam.getCityKeys())));
  }

  /**
   * Either applies the change now, to the cities' companies and then to the cities, or stores it
   * as a task per city. A null checkbox counts as unchecked and applies now.
   */
  @Override
  public AbstractFormData storeCityResponsibilityForm(AbstractFormData formData0) throws ProcessingException {
    LcmCityResponsibilityFormData formData = (LcmCityResponsibilityFormData) formData0;
    // update data
    if (formData.getCityKeys() == null || formData.getCityKeys().length == 0) {
      return DomainRegistry.newFormData(LcmCityResponsibilityFormData.class);
    }
    if (!BooleanUtility.nvl(formData.getModifyInFutureCheckBox().getValue(), false)) {
      // current mutation
      IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder(new LcmBinds());
      // The advisor is derived from the chosen node, and updateCompanies=true also writes the node
      // and advisor onto the companies.
      updateCompanyEntities(builder,
          getCompaniesSelect(builder, builder.getBinds().setList(formData.getCityKeys())),
          formData.getResponsibleStructureSales().getValue(),
          DomainRegistry.getDomain(ILcmSalesDomain.class).getAdvisorForSalesRegionUid(formData.getResponsibleStructureSales().getValue(), LcmTechnicalUserCodeType.ZalmerexUserCode.USER_KEY),
          formData,
          true);
      // Sets the new node on the cities, logs it in the city change table and deletes their
      // pending tasks, so no stored change overrides this one later.
      updateCities(builder, builder.getBinds().setList(formData.getCityKeys()), formData.getResponsibleStructureSales().getValue());
    }
    else {
      // store data for future mutation task
      storeCityResponsibilityFormFutureModifySection(formData);
    }

    return DomainRegistry.newFormData(LcmCityResponsibilityFormData.class);
  }

  /**
   * Captures the city keys first, because the form's own keys are cleared before it is serialized.
   * The checkbox and date are cleared as well, so when runCityResponsibilityFormModifyTasks
   * deserializes this data, storeCityResponsibilityForm takes the apply-now branch rather than
   * storing the task again.
   */
  private void storeCityResponsibilityFormFutureModifySection(LcmCityResponsibilityFormData data) throws ProcessingException {
    List<CityKey> cityKeys = Arrays.asList(data.getCityKeys());
    // Callers reach this method only with the checkbox set, so the check repeats the caller's
    // condition.
    if (BooleanUtility.nvl(data.getModifyInFutureCheckBox().getValue(), false)) {
      Date modifyDate = data.getModifyInFutureDate().getValue();
      // delete values from form, so further updates are not possible for current transaction
      data.getModifyInFutureCheckBox().setValue(null);
      data.getModifyInFutureDate().setValue(null);
      data.setAffectedEntityStats(null);
      data.setCityKeys(null);
      // update or create new entity in database for each city key
      for (CityKey cityKey : cityKeys) {
        // One task per city: find looks up by city key, so a second future change for the same
        // city overwrites the first instead of adding a row.
        BsiXCityModifyResponsibleTask task = BsiXCityModifyResponsibleTask.find(cityKey);
        if (task == null) {
          task = ServerDomainRegistry.newJPAEntity(BsiXCityModifyResponsibleTask.class);
        }
        task.setUserKey(AbstractCoreServerSession.get().getUserKey());
        task.setEvtTask(modifyDate);
        task.setCityKey(cityKey);
        task.setStructureSalesUid(data.getResponsibleStructureSales().getValue());
        // The serialized form holds the chosen node and the communication and lead tree box
        // selections that the replay will use.
        task.setFormdataSer(CoreUtility.convertToByte(data));
        JPA.persistOrOverwrite(task);
      }
    }
  }

  /**
   * Needs both the distribution area and the node; otherwise the form is returned unchanged. It
   * counts the area's cities that would move, and flags whether any of them has a pending task.
   */
  @Override
  public AbstractFormData loadDistributionAreaResponsibilityForm(LcmDistributionAreaResponsibilityFormParam formParam, AbstractFormData formData0)
      throws ProcessingException {
    if (formParam.getDistributionAreaUid() == null || formParam.getStructureSalesUid() == null) {
      return formData0;
    }
    LcmDistributionAreaResponsibilityFormData formData = (LcmDistributionAreaResponsibilityFormData) formData0;
    formData.setDistributionAreaUid(formParam.getDistributionAreaUid());
    formData.getResponsibleStructureSales().setValue(formParam.getStructureSalesUid());
    // set disabled settings
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder(new LcmBinds());
    // Each call to getCitiesSelectForDistributionArea builds fresh aliases, so the same city set
    // can be nested twice in one builder.
    formData.setNumberOfAffectedCities(getSelectCount(builder,
        getCitiesSelectForDistributionArea(builder, formParam.getDistributionAreaUid(), formParam.getStructureSalesUid())));
    // futureMutations is true when at least one city, either outside the node's subtree or with a
    // pending task outside it, has a row in the task table.
    formData.setFutureMutations(0L <
        getSelectCount(builder,
            getCityFutureMutationsSelect(builder,
                getCitiesSelectForDistributionArea(builder, formParam.getDistributionAreaUid(), formParam.getStructureSalesUid()))));
    return formData;
  }

  /**
   * With a null node but a set area, the city select is null. getCompaniesSelect then returns its
   * always-empty select, so every count is zero.
   */
  @Override
  public LcmResponsibilityFormAffectedEntityStats loadDistributionAreaResponsibilityAffectedEntityStats(LcmDistributionAreaResponsibilityFormParam formParam) throws ProcessingException {
    if (formParam.getDistributionAreaUid() == null) {
      return new LcmResponsibilityFormAffectedEntityStats();
    }
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder(new LcmBinds());
    return loadStats(builder, getCompaniesSelect(builder, getCitiesSelectForDistributionArea(builder, formParam.getDistributionAreaUid(), formParam.getStructureSalesUid())));
  }

  /**
   * Applies the change at once, first to the companies of the area's affected cities and then to
   * the cities themselves.
   */
  @Override
  public AbstractFormData storeDistributionAreaResponsibilityForm(AbstractFormData formData0)
      throws ProcessingException {
    LcmDistributionAreaResponsibilityFormData formData = (LcmDistributionAreaResponsibilityFormData) formData0;
    if (formData.getDistributionAreaUid() == null) {
      return DomainRegistry.newFormData(LcmDistributionAreaResponsibilityFormData.class);
    }
    // update data
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder(new LcmBinds());
    // Must run before updateCities. The city select is embedded as SQL and re-evaluated in each
    // statement. Moving the cities into the subtree and deleting their tasks first would leave the
    // company select empty.
    updateCompanyEntities(builder,
        getCompaniesSelect(builder,
            getCitiesSelectForDistributionArea(builder, formData.getDistributionAreaUid(), formData.getResponsibleStructureSales().getValue())),
        formData.getResponsibleStructureSales().getValue(),
        DomainRegistry.getDomain(ILcmSalesDomain.class).getAdvisorForSalesRegionUid(formData.getResponsibleStructureSales().getValue(), LcmTechnicalUserCodeType.ZalmerexUserCode.USER_KEY),
        formData,
        true);
    // Recomputes the same city set for the city update and the deletion of its pending tasks.
    updateCities(builder,
        getCitiesSelectForDistributionArea(builder, formData.getDistributionAreaUid(), formData.getResponsibleStructureSales().getValue()),
        formData.getResponsibleStructureSales().getValue());
    return DomainRegistry.newFormData(LcmDistributionAreaResponsibilityFormData.class);
  }

  /**
   * Only copies the node and the proposed advisor; no counts are loaded here.
   */
  @Override
  public AbstractFormData loadStructureSalesResponsibilityForm(LcmStructureSalesResponsibilityFormParam formParam, AbstractFormData formData0)
      throws ProcessingException {
    LcmStructureSalesResponsibilityFormData formData = (LcmStructureSalesResponsibilityFormData) formData0;
    formData.getResponsibleUser().setValue(formParam.getNewAdvisorUserKey());
    formData.setStructureSalesUid(formParam.getStructureSalesUid());
    return formData;
  }

  /**
   * Counts entities of the companies whose BsiXCompany row currently points at the given node.
   */
  @Override
  public LcmResponsibilityFormAffectedEntityStats loadStructureSalesResponsibilityAffectedEntityStats(LcmStructureSalesResponsibilityFormParam formParam) throws ProcessingException {
    if (formParam.getStructureSalesUid() == null) {
      return new LcmResponsibilityFormAffectedEntityStats();
    }
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder(new LcmBinds());
    return loadStats(builder, getCompaniesSelect(builder, formParam.getStructureSalesUid()));
  }

  /**
   * Passes the node the companies already have, so the companies stay on it and only the advisor
   * changes. The form data class returned is LcmCompaniesResponsibilityFormData.
   */
  @Override
  public AbstractFormData storeStructureSalesResponsibilityForm(AbstractFormData formData0) throws ProcessingException {
    LcmStructureSalesResponsibilityFormData formData = (LcmStructureSalesResponsibilityFormData) formData0;
    // update data
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder(new LcmBinds());
    updateCompanyEntities(builder, getCompaniesSelect(builder, formData.getStructureSalesUid()), formData.getStructureSalesUid(), formData.getResponsibleUser().getValue(), formData, true);
    return DomainRegistry.newFormData(LcmCompaniesResponsibilityFormData.class);
  }

  /**
   * Replays every task whose date is at or before now through storeCityResponsibilityForm, one
   * city at a time, then deletes the task.
   */
  @Override
  public void runCityResponsibilityFormModifyTasks() throws ProcessingException {
    // get all entities for current date
    LcmBinds binds = new LcmBinds();
    List<BsiXCityModifyResponsibleTask> tasks = binds.applyQueryParameters(JPA.createSQL92Query(BsiXCityModifyResponsibleTask.class,
        select("*")
            .from("BsiXCityModifyResponsibleTask")
            .where(le("evtTask", binds.setDate(CoreUtility.now())))))
        .list();
    if (tasks != null) {
      for (BsiXCityModifyResponsibleTask task : tasks) {
        LcmCityResponsibilityFormData formData =
            CoreUtility.convertToObject(task.getFormdataSer(), LcmCityResponsibilityFormData.class);
        // The serialized form had its city keys cleared when it was stored, so each replay is
        // limited to the task's own city.
        formData.setCityKeys(new CityKey[]{task.getCityKey()});
        storeCityResponsibilityForm(formData);
        // task is done, remove it
        JPA.delete(task);
      }
    }
  }

  /**
   * companyListExpr is either a select statement or a bound key list, and both work inside IN.
   * Contact people, communications and leads exclude companies marked SPOC for field sales.
   * Communications come back as a channel-to-count map and leads as a status-to-count map.
   */
  private LcmResponsibilityFormAffectedEntityStats loadStats(IQueryBuilder builder, CharSequence companyListExpr) throws ProcessingException {
    LcmResponsibilityFormAffectedEntityStats stats = new LcmResponsibilityFormAffectedEntityStats();
    if (companyListExpr != null) {
      ISelectStatement contactPersonSelect = getContactPersonSelect(builder, companyListExpr);
      // A select is counted as-is. A bound key list is first wrapped in a select of existing
      // BsiCompany keys, so the count reflects real rows.
      stats.setNumberAffectedCompanies(getSelectCount(builder,
          (companyListExpr instanceof ISelectStatement ? (ISelectStatement) companyListExpr : select("key").from("BsiCompany").where(in("key", companyListExpr)))));
      stats.setNumberAffectedContactPeople(getSelectCount(builder, contactPersonSelect));
      stats.setNumberAffectedCommunications(getPlannedCommunicationCounts(builder, companyListExpr));
      stats.setNumberAffectedLeads(getLeadCounts(builder, companyListExpr));
    }
    return stats;
  }

  /**
   * Communications and leads are updated before the companies. Their selects join on the company's
   * current field-sales advisor matching the responsible user, and updateCompanies would change
   * that advisor first. A null expression does nothing.
   */
  private void updateCompanyEntities(
      IQueryBuilder builder,
      CharSequence companyListExpr,
      Uid newStructureSalesUid,
      UserKey newAdvisorKey,
      AbstractLcmResponsibilityFormData formData,
      boolean updateCompanies)
      throws ProcessingException {
    if (companyListExpr != null) {
      updatePlannedCommunications(builder, companyListExpr, newAdvisorKey, formData);
      updateLeads(builder, companyListExpr, newAdvisorKey, formData);
      updateContactPerson(builder, companyListExpr, newAdvisorKey);
      if (updateCompanies) {
        updateCompanies(builder, companyListExpr, newStructureSalesUid, newAdvisorKey, false);
      }
    }
  }

  /**
   * Wraps the given statement as a subquery and counts its rows as super user, with row-level
   * constraints disabled, so the count does not depend on the caller's row visibility.
   */
  private long getSelectCount(IQueryBuilder builder, ISelectStatement stmt) {
    return builder.getBinds().applyQueryParameters(JPA.createSuperUserSQL92Query(Long.class,
        select(count("1")).from(stmt)))
        .enableRowLevelConstraints(false)
        .uniqueResult();
  }

  /**
   * Correlated condition: the caller passes a column of its own outer query. The result is true
   * for companies with no field-sales advisor row flagged spoc.
   */
  private ICondition nonSpocCompaniesCondition(IQueryBuilder builder, CharSequence companyKeyAlias) {
    return not(exists(select("0")
        .from("BsiXCompanyAdvisor")
        .where(eq("companyKey", companyKeyAlias),
            eq("advisorUid", builder.getBinds().setUid(LcmAdvisorCodeType.FieldsalesCode.UID)),
            eq("spoc", TRUE))));
  }

  /*
   * City methods
   */

  private ISelectStatement getCompaniesSelect(IQueryBuilder builder, CharSequence cityListExpr) throws ProcessingException {
    // Three overloads are chosen by the argument's static type. This one takes a city list or a
    // city select. A null input gives a select whose condition 1=0 never matches, so callers can
    // still embed it in IN and get no rows.
    if (cityListExpr == null) {
      return select("0").from("BsiDual").where(eq("1", "0"));
    }
    // Picks companies through their default postal address in the given cities, limited to the
    // item type id 318594. Companies whose default address lies elsewhere are not included.
    BsiAddress_aliased a = new BsiAddress_aliased(builder.newAlias("a"));
    // default postal addresses of companies
    return select(a.itemKey_key0)
        .from(a.TABLE)
        .where(in(a.cityKey, cityListExpr),
            eq(a.channelUid, builder.getBinds().setUid(AddressChannelCodeType.AddressCode.UID)),
            eq(a.defaultAddress, TRUE),
            eq(a.itemKey_typeId, builder.getBinds().setInteger(Integer.valueOf(318594))));
  }

  /*
   * Company methods
   */

  private ISelectStatement getCompaniesSelect(IQueryBuilder builder, CompanyKey[] companyKeys) throws ProcessingException {
    // An empty or null array gives the same always-empty select. Otherwise only keys that exist in
    // BsiCompany are returned.
    if (companyKeys == null || companyKeys.length == 0) {
      return select("0").from("BsiDual").where(eq("1", "0"));
    }
    BsiCompany_aliased c = new BsiCompany_aliased(builder.newAlias("c"));
    return select(c.key)
        .from(c.TABLE)
        .where(in(c.key, builder.getBinds().setList(companyKeys)));
  }

  /*
   * Structure methods
   */

  private ISelectStatement getCompaniesSelect(IQueryBuilder builder, Uid salesStructureUid) throws ProcessingException {
    // Selects companies by the node stored on their BsiXCompany row; a null node gives the
    // always-empty select.
    if (salesStructureUid == null) {
      return select("0").from("BsiDual").where(eq("1", "0"));
    }
    BsiXCompany_aliased c = new BsiXCompany_aliased(builder.newAlias("c"));
    return select(c.key)
        .from(c.TABLE)
        .where(eq(c.structureSalesUid, builder.getBinds().setUid(salesStructureUid)));
  }

  /*
   * update methods
   */

  private void updateCompanies(IQueryBuilder builder, CharSequence companyListExpr,
      Uid newStructureSalesUid, UserKey newAdvisorKey, boolean isSpoc) throws ProcessingException
  {
    // Returns early when there is nothing to set. Otherwise one change row is written per listed
    // company before any update, even for a company whose values do not change.
    if (companyListExpr == null || (newStructureSalesUid == null && newAdvisorKey == null)) {
      return;
    }
    CoreBinds binds = builder.getBinds();
    BsiXCompany_aliased c = new BsiXCompany_aliased(builder.newAlias("c"));
    BsiXCompanyAdvisor_aliased ca = new BsiXCompanyAdvisor_aliased(builder.newAlias("ca"));

    // write to change table
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(insertInto("BsiCompanyChange")
        .columns("key", "itemKey", "changeUid", "changeUserKey", "evtChange", "completeFormdata")
        .select(seqNextVal("BSI_SEQ"),
            c.key,
            binds.setUid(ChangeCodeType.ChangedCode.UID),
            binds.setUserKey(AbstractCoreServerSession.get().getUserKey()),
            binds.setTime(CoreUtility.now()),
            binds.setBoolean(false))
        .from(c.TABLE)
        .where(in(c.key, companyListExpr))))
        .executeUpdate();

    // The node is written only when one is given, so the advisor can be changed on its own.
    if (newStructureSalesUid != null) {
      binds.applyQueryParameters(JPA.createSuperUserSQL92Query(update(c.TABLE)
          .set(c.structureSalesUid, binds.setUid(newStructureSalesUid))
          .where(in(c.key, companyListExpr)))).executeUpdate();
    }
    // Existing field-sales advisor rows of non-SPOC companies are overwritten. Rows are then
    // inserted for companies that have no field-sales row at all, so a company never gets a second
    // one. SPOC companies keep their advisor.
    if (newAdvisorKey != null) {
      // update entity
      binds.applyQueryParameters(JPA.createSuperUserSQL92Query(update(ca.TABLE)
          .set(ca.advisorUserKey, binds.setUserKey(newAdvisorKey))
          .set(ca.spoc, binds.setBoolean(isSpoc))
          .where(in(ca.companyKey, companyListExpr),
              nonSpocCompaniesCondition(builder, ca.companyKey),
              eq(ca.advisorUid, binds.setUid(LcmAdvisorCodeType.FieldsalesCode.UID)))))
          .executeUpdate();
      // insert data for companies where there is no field sales advisor
      binds.applyQueryParameters(JPA.createSuperUserSQL92Query(insertInto("BsiCompanyAdvisor")
          .columns("companyKey", "advisorUserKey", "advisorUid", "spoc")
          .select(c.key, binds.setUserKey(newAdvisorKey), binds.setUid(LcmAdvisorCodeType.FieldsalesCode.UID), binds.setBoolean(isSpoc))
          .from(c.TABLE)
          .where(in(c.key, companyListExpr),
              not(exists(select("1")
                  .from(ca.TABLE)
                  .where(eq(ca.companyKey, c.key), eq(ca.advisorUid, binds.setUid(LcmAdvisorCodeType.FieldsalesCode.UID)))))))).executeUpdate();
    }
  }

  /*
   * Contact person section
   */

  private ISelectStatement getContactPersonSelect(IQueryBuilder builder, CharSequence companyListExpr)
      throws ProcessingException {
    // When the company domain returns no role codes, null takes the place of the role condition.
    // Companies marked SPOC are always excluded.
    Uid[] roleCodes = DomainRegistry.getDomain(ILcmCompanyDomain.class).getCompanyPersonRoleCodeUids(true);
    BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased(builder.newAlias("cp"));
    return select(cp.personKey)
        .from(cp.TABLE)
        .where((roleCodes != null && roleCodes.length > 0 ? in(cp.roleUid, builder.getBinds().setList(roleCodes)) : null),
            in(cp.companyKey, companyListExpr),
            nonSpocCompaniesCondition(builder, cp.companyKey));
  }

  /**
   * Writes a change row for every selected person, updates existing person field-sales advisor
   * rows that point elsewhere, then inserts rows for persons that have none. A null expression
   * does nothing.
   */
  private void updateContactPerson(IQueryBuilder builder, CharSequence companyListExpr,
      UserKey newAdvisorKey) throws ProcessingException
  {
    if (companyListExpr == null) {
      return;
    }
    ISelectStatement personSelect = getContactPersonSelect(builder, companyListExpr);
    // change data
    BsiPerson_aliased p = new BsiPerson_aliased(builder.newAlias("p"));
    BsiPersonAdvisor_aliased pa = new BsiPersonAdvisor_aliased(builder.newAlias("pa"));
    CoreBinds binds = builder.getBinds();

    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(insertInto("BsiPersonChange")
        .columns("key", "itemKey", "changeUid", "changeUserKey", "evtChange", "completeFormdata")
        .select(seqNextVal("BSI_SEQ"),
            p.key,
            binds.setUid(ChangeCodeType.ChangedCode.UID),
            binds.setUserKey(AbstractCoreServerSession.get().getUserKey()),
            binds.setTime(CoreUtility.now()),
            binds.setBoolean(false))
        .from(p.TABLE)
        .where(in(p.key, personSelect))))
        .executeUpdate();

    // update entity
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(update(pa.TABLE)
        .set(pa.advisorUserKey, binds.setUserKey(newAdvisorKey))
        .where(in(pa.personKey, personSelect),
            ne(pa.advisorUserKey, binds.setUserKey(newAdvisorKey)),
            eq(pa.advisorUid, binds.setUid(LcmAdvisorCodeType.PersonFieldsalesCode.UID)))))
        .executeUpdate();
    // insert for persons with no field sales advisor
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(insertInto("BsiPersonAdvisor")
        .columns("personKey", "advisorUserKey", "advisorUid")
        .select(p.key, binds.setUserKey(newAdvisorKey), binds.setUid(LcmAdvisorCodeType.PersonFieldsalesCode.UID))
        .from(p.TABLE)
        .where(in(p.key, personSelect),
            not(exists(select("1").from(pa.TABLE).where(eq(pa.personKey, p.key), eq(pa.advisorUid, binds.setUid(LcmAdvisorCodeType.PersonFieldsalesCode.UID)))))))).executeUpdate();
  }

  /*
   * Planned communications section
   */

  private ISelectStatement getPlannedCommunicationSelect(IQueryBuilder builder, CharSequence companyListExpr, String keyAlias, String channelAlias) {
    // Planned communications of the listed non-SPOC companies whose responsible user is the
    // company's current field-sales advisor. The key and channel columns carry caller-chosen
    // aliases so an outer query can filter or group on them.
    BsiCommunication_aliased com = new BsiCommunication_aliased(builder.newAlias("com"));
    BsiCompanyAdvisor_aliased ca = new BsiCompanyAdvisor_aliased(builder.newAlias("ca"));
    return select(
        col(com.key, keyAlias),
        col(com.channelUid, channelAlias))
            .from(com.TABLE)
            .join(ca.TABLE, eq(com.companyKey, ca.companyKey), eq(com.responsibleUserKey, ca.advisorUserKey), eq(ca.advisorUid, builder.getBinds().setUid(LcmAdvisorCodeType.FieldsalesCode.UID)))
            .where(in(com.companyKey, companyListExpr),
                nonSpocCompaniesCondition(builder, com.companyKey),
                eq(com.statusUid, builder.getBinds().setUid(CommunicationStatusCodeType.PlannedCode.UID)));
  }

  /**
   * Groups the communication select by channel. Example: three planned on channel A and one on
   * channel B give {A=3, B=1}. No communications gives an empty map.
   */
  private Map<Uid, Long> getPlannedCommunicationCounts(IQueryBuilder builder, CharSequence companyListExpr)
      throws ProcessingException {
    String keyAlias = builder.newAlias("commKey");
    String channelAlias = builder.newAlias("commChannel");
    ISelectStatement communications = getPlannedCommunicationSelect(builder, companyListExpr, keyAlias, channelAlias);

    List<Object[]> commCounts =
        builder.getBinds().applyQueryParameters(JPA.createSuperUserSQL92Query(
            Object[].class,
            select(channelAlias, count(keyAlias))
                .from(communications)
                .groupBy(channelAlias)))
            .list();
    Map<Uid, Long> commCountsMap = new HashMap<Uid, Long>();
    for (Object[] o : commCounts) {
      commCountsMap.put(TypeCastUtility.castValue(o[0], Uid.class), TypeCastUtility.castValue(o[1], Long.class));
    }

    return commCountsMap;
  }

  /**
   * Only channels ticked in the tree box are moved; no selection leaves every communication
   * untouched. Communications whose channel is not selected keep their current responsible user.
   */
  private void updatePlannedCommunications(IQueryBuilder builder, CharSequence companyListExpr,
      UserKey newAdvisorKey, AbstractLcmResponsibilityFormData formData) throws ProcessingException
  {
    if (companyListExpr == null) {
      return;
    }
    String keyAlias = builder.newAlias("commKey");
    String channelAlias = builder.newAlias("commChannel");
    // getUids drops null and -1 entries and turns the rest into MessageChannelCodeType uids.
    Uid[] selectedChannels = getUids(formData.getPlannedCommunicationTreeBox().getValue(), MessageChannelCodeType.class);
    if (selectedChannels == null || selectedChannels.length == 0) {
      return;
    }

    CoreBinds binds = builder.getBinds();
    // Filters the nested select by the channel alias, keeping only the communication keys in the
    // selected channels.
    ISelectStatement communicationUpdateSelect = select(keyAlias)
        .from(getPlannedCommunicationSelect(builder, companyListExpr, keyAlias, channelAlias))
        .where(in(channelAlias, binds.setList(selectedChannels)));

    BsiCommunication_aliased com = new BsiCommunication_aliased(builder.newAlias("com"));
    BsiCommunicationPerson_aliased compe = new BsiCommunicationPerson_aliased(builder.newAlias("compe"));

    // write to change table
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(insertInto("BsiCommunicationChange")
        .columns("key", "itemKey", "changeUid", "changeUserKey", "evtChange", "completeFormdata")
        .select(seqNextVal("BSI_SEQ"),
            com.key,
            binds.setUid(ChangeCodeType.ChangedCode.UID),
            binds.setUserKey(AbstractCoreServerSession.get().getUserKey()),
            binds.setTime(CoreUtility.now()),
            binds.setBoolean(false))
        .from(com.TABLE)
        .where(in(com.key, communicationUpdateSelect),
            ne(com.responsibleUserKey, binds.setUserKey(newAdvisorKey)))))
        .executeUpdate();

    // The change rows are inserted before this update because both statements filter on
    // responsibleUserKey differing from the new advisor. After the update, that filter would match
    // nothing.
    binds.applyQueryParameters(JPA.createSQL92Query(update(com.TABLE)
        .set(com.responsibleUserKey, binds.setUserKey(newAdvisorKey))
        .where(in(com.key, communicationUpdateSelect), ne(com.responsibleUserKey, binds.setUserKey(newAdvisorKey)))))
        .executeUpdate();

    // Also moves the participant row that has the responsible role on the same communications to
    // the new user.
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(update(compe.TABLE)
        .set(compe.personKey, binds.setUserKey(newAdvisorKey))
        .where(in(compe.communicationKey, communicationUpdateSelect),
            eq(compe.roleUid, binds.setUid(CommunicationRoleCodeType.ResponsibleCode.UID)),
            ne(compe.personKey, binds.setUserKey(newAdvisorKey)))))
        .executeUpdate();

  }

  /*
   * Lead select / update
   */

  private ISelectStatement getLeadSelect(IQueryBuilder builder, CharSequence companyListExpr, String keyAlias, String statusAlias) {
    // Same join pattern as for communications: leads of the listed non-SPOC customer companies
    // whose responsible user is the company's field-sales advisor. Status is exposed through the
    // alias and filtered by callers.
    BsiXLead_aliased lead = new BsiXLead_aliased(builder.newAlias("lead"));
    BsiCompanyAdvisor_aliased ca = new BsiCompanyAdvisor_aliased(builder.newAlias("ca"));
    return select(
        col(lead.key, keyAlias),
        col(lead.statusUid, statusAlias))
            .from(lead.TABLE)
            .join(ca.TABLE, eq(lead.customerCompanyKey, ca.companyKey), eq(lead.responsibleUserKey, ca.advisorUserKey), eq(ca.advisorUid, builder.getBinds().setUid(LcmAdvisorCodeType.FieldsalesCode.UID)))
            .where(in(lead.customerCompanyKey, companyListExpr),
                nonSpocCompaniesCondition(builder, lead.customerCompanyKey));
  }

  /**
   * Groups the lead select by status and maps each status uid to its lead count; no leads gives an
   * empty map.
   */
  private Map<Uid, Long> getLeadCounts(IQueryBuilder builder, CharSequence companyListExpr)
      throws ProcessingException {
    String keyAlias = builder.newAlias("leadKey");
    String statusAlias = builder.newAlias("statusChannel");
    ISelectStatement leads = getLeadSelect(builder, companyListExpr, keyAlias, statusAlias);

    List<Object[]> leadCounts =
        builder.getBinds().applyQueryParameters(JPA.createSQL92Query(
            Object[].class,
            select(statusAlias, count(keyAlias))
                .from(leads)
                .groupBy(statusAlias)))
            .list();
    Map<Uid, Long> leadCountsMap = new HashMap<Uid, Long>();
    for (Object[] o : leadCounts) {
      leadCountsMap.put((Uid) o[0], (Long) o[1]);
    }

    return leadCountsMap;
  }

  /**
   * Only leads in statuses ticked in the tree box move; no selection returns before any query. The
   * region leader and director come from the new advisor's sales structure.
   */
  private void updateLeads(IQueryBuilder builder, CharSequence companyListExpr,
      UserKey newAdvisorKey, AbstractLcmResponsibilityFormData formData) throws ProcessingException
  {
    if (companyListExpr == null) {
      return;
    }
    String keyAlias = builder.newAlias("leadKey");
    String statusAlias = builder.newAlias("leadStatus");
    Uid[] selectedStatus = getUids(formData.getLeadTreeBox().getValue(), LcmLeadStatusCodeType.class);
    if (selectedStatus == null || selectedStatus.length == 0) {
      return;
    }

    CoreBinds binds = builder.getBinds();
    ISelectStatement leadUpdateSelect = select(keyAlias)
        .from(getLeadSelect(builder, companyListExpr, keyAlias, statusAlias))
        .where(in(statusAlias, binds.setList(selectedStatus)));

    // get sales structure for new advisor
    SalesStructureBean fieldSalesStructure = DomainRegistry.getDomain(ILcmSalesDomain.class).getSalesStructureBean(newAdvisorKey);

    BsiXLead_aliased lead = new BsiXLead_aliased(builder.newAlias("lead"));
    // write to change table
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(insertInto("BsiXLeadChange")
        .columns("key", "itemKey", "responsibleUserKey", "statusUid", "changeUid", "changeUserKey", "evtChange", "completeFormdata")
        .select(
            seqNextVal("BSI_SEQ"), // key
            lead.key, // itemKey
            binds.setUserKey(newAdvisorKey), // responsibleUserKey
            lead.statusUid, // statusUid
            binds.setUid(ChangeCodeType.ChangedCode.UID),
            binds.setUserKey(AbstractCoreServerSession.get().getUserKey()),
            binds.setTime(CoreUtility.now()),
            binds.setBoolean(false))
        .from(lead.TABLE)
        .where(in(lead.key, leadUpdateSelect),
            ne(lead.responsibleUserKey, binds.setUserKey(newAdvisorKey)))))
        .executeUpdate();

    // The change rows recording the new responsible user and the current status are written before
    // this update, which otherwise would leave no rows differing from the new advisor. The update
    // also sets the region leader and director from the new advisor's structure.
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(update(lead.TABLE)
        .set(lead.responsibleUserKey, binds.setUserKey(newAdvisorKey))
        .set(lead.regionLeaderUserKey, binds.setUserKey(fieldSalesStructure.getRegionLeader()))
        .set(lead.regionDirectorUserKey, binds.setUserKey(fieldSalesStructure.getRegionDirector()))
        .where(in(lead.key, leadUpdateSelect),
            ne(lead.responsibleUserKey, binds.setUserKey(newAdvisorKey)))))
        .executeUpdate();
  }

  /*
   * update city scripts
   */

  private ISelectStatement getCitiesSelect(IQueryBuilder builder, CharSequence companyListExpr) throws ProcessingException {
    // Inverse of the city-based company select, using the same address filters. It yields the
    // cities of the companies' default postal addresses, or null for a null input.
    if (companyListExpr == null) {
      return null;
    }

    BsiAddress_aliased a = new BsiAddress_aliased(builder.newAlias("a"));
    return select(a.cityKey)
        .from(a.TABLE)
        .where(in(a.itemKey_key0, companyListExpr),
            eq(a.channelUid, builder.getBinds().setUid(AddressChannelCodeType.AddressCode.UID)),
            eq(a.defaultAddress, TRUE),
            eq(a.itemKey_typeId, builder.getBinds().setInteger(Integer.valueOf(318594))));
  }

  /**
   * Yields the listed cities that have a row in the pending task table; null input gives null.
   */
  private ISelectStatement getCityFutureMutationsSelect(IQueryBuilder builder, CharSequence cityListExpr) throws ProcessingException {
    if (cityListExpr == null) {
      return null;
    }

    BsiXCityModifyResponsibleTask_aliased futureMutationTask = new BsiXCityModifyResponsibleTask_aliased(builder.newAlias("cm"));
    return select(futureMutationTask.cityKey)
        .from(futureMutationTask.TABLE)
        .where(in(futureMutationTask.cityKey, cityListExpr));
  }

  /**
   * A change row is logged only for cities whose node differs, and it is written before the
   * update, which would otherwise erase that difference. The update covers every listed city.
   * Pending tasks for these cities are then deleted so a stored change cannot override this one.
   */
  private void updateCities(IQueryBuilder builder, CharSequence cityListExpr, Uid newStructureSalesUid) throws ProcessingException {
    if (cityListExpr == null) {
      return;
    }

    CoreBinds binds = builder.getBinds();
    BsiXCity_aliased c = new BsiXCity_aliased(builder.newAlias("c"));
    BsiXCityModifyResponsibleTask_aliased cm = new BsiXCityModifyResponsibleTask_aliased(builder.newAlias("mc"));

    // insert in cities change table
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(insertInto("BsiXCityChange")
        .columns("key", "itemKey", "changeUid", "changeUserKey", "evtChange", "completeFormdata", "structureSalesUid")
        .select(
            seqNextVal("BSI_SEQ"),
            c.key,
            binds.setUid(ChangeCodeType.ChangedCode.UID),
            binds.setUserKey(AbstractCoreServerSession.get().getUserKey()),
            binds.setTime(CoreUtility.now()),
            binds.setBoolean(false),
            binds.setUid(newStructureSalesUid))
        .from(c.TABLE)
        .where(in(c.key, cityListExpr),
            ne(c.structureSalesUid, binds.setUid(newStructureSalesUid)))))
        .executeUpdate();

    // update field sales
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(update(c.TABLE)
        .set(c.structureSalesUid, binds.setUid(newStructureSalesUid))
        .where(in(c.key, cityListExpr))))
        .executeUpdate();
    // delete entry in modifyCities table
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(deleteFrom(cm.TABLE)
        .where(in(cm.cityKey, cityListExpr))))
        .executeUpdate();
  }

  /**
   * Union of two sets of cities in the area. The first holds cities whose current node is outside
   * the uid list CoreUtility.getChildCodeUids returns for the given node. The second holds cities
   * whose pending task targets a node outside that list. Example: X is outside, Y is inside but
   * has a task to an outside node, Z is inside with no task; the result is X and Y. Null inputs
   * give null.
   */
  private ISelectStatement getCitiesSelectForDistributionArea(IQueryBuilder builder, Uid distributionAreaUid, Uid structureSalesUid) {
    if (distributionAreaUid == null || structureSalesUid == null) {
      return null;
    }

    BsiXCity_aliased c = new BsiXCity_aliased(builder.newAlias("c"));
    BsiXCityModifyResponsibleTask_aliased cm = new BsiXCityModifyResponsibleTask_aliased(builder.newAlias("cm"));
    return select(c.key)
        .from(c.TABLE)
        .where(eq(c.distributionAreaUid, builder.getBinds().setUid(distributionAreaUid)),
            not(in(c.structureSalesUid,
                builder.getBinds().setList(CoreUtility.getChildCodeUids(LcmStructureSalesCodeType.class, structureSalesUid, true, true, true)))))
        .unionSelect(c.key)
        .from(c.TABLE)
        .join(cm.TABLE, eq(c.key, cm.cityKey))
        .where(eq(c.distributionAreaUid, builder.getBinds().setUid(distributionAreaUid)),
            not(in(cm.structureSalesUid,
                builder.getBinds().setList(CoreUtility.getChildCodeUids(LcmStructureSalesCodeType.class, structureSalesUid, true, true, true)))));
  }

  /**
   * Reads the distinct nodes of the listed cities and asks the sales domain for the highest one
   * among them; a null expression gives null.
   */
  private Uid getRootStructureSalesUidForCityList(IQueryBuilder builder, CharSequence cityListExpr) {
    if (cityListExpr == null) {
      return null;
    }
    CoreBinds binds = builder.getBinds();
    List<Uid> structureSales = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
        Uid.class,
        selectDistinct("structureSalesUid")
            .from("BsiXCity")
            .where(in("key", cityListExpr))))
        .list();

    return DomainRegistry.getDomain(ILcmSalesDomain.class).getHighestNodeInSalesStructure(structureSales.toArray(new Uid[structureSales.size()]));
  }

  /**
   * Yields the distribution area uid of each listed city; null input gives null.
   */
  private ISelectStatement getDistributionAreaSelect(IQueryBuilder builder, CharSequence cityListExpr) throws ProcessingException {
    if (cityListExpr == null) {
      return null;
    }

    return select("distributionAreaUid")
        .from("BsiXCity")
        .where(in("key", cityListExpr));
  }

  /**
   * Distinct node uids of the given distribution areas, skipping rows whose node equals
   * QL.NULL_KEY; a null expression gives null.
   */
  private List<Uid> getStructureSalesUidsForDistributionAreaList(IQueryBuilder builder, CharSequence distributionAreaListExpr) {
    if (distributionAreaListExpr == null) {
      return null;
    }
    CoreBinds binds = builder.getBinds();
    return binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
        Uid.class,
        selectDistinct("structureSalesUid")
            .from("BsiXUcDistributionArea")
            .where(in("key", distributionAreaListExpr), ne("structureSalesUid", QL.NULL_KEY))))
        .list();
  }

  /**
   * Converts tree box ids to code uids of the given type, skipping null and -1. Example: [5, -1,
   * null, 7] gives two uids. Empty input returns null, while all-invalid input returns an empty
   * array, and callers treat both as no selection.
   */
  private Uid[] getUids(Long[] codeIds, Class<? extends AbstractCoreCodeType> type) {
    if (codeIds == null || codeIds.length == 0) {
      return null;
    }
    List<Uid> result = new ArrayList<Uid>();
    for (Long l : codeIds) {
      // -1 marks an invalid id
      if (l != null && l.longValue() != -1L) {
        result.add(Uid.create(l, type));
      }
    }
    return result.toArray(new Uid[result.size()]);
  }

  /**
   * The type of the first key decides the path. City keys bind the whole array into the
   * address-based company select; company keys keep only the CompanyKey entries. Any other key
   * type, or an empty array, returns null.
   */
  @Override
  public ISelectStatement getCompanyStatement(IQueryBuilder builder, IDomainKey[] selectedDomainKeys) throws ProcessingException {
    ISelectStatement statement = null;
    if (selectedDomainKeys != null && selectedDomainKeys.length > 0) {
      if (selectedDomainKeys[0] instanceof CityKey) {
        statement = getCompaniesSelect(builder, builder.getBinds().setList(selectedDomainKeys));
      }
      else if (selectedDomainKeys[0] instanceof CompanyKey) {
        statement = getCompaniesSelect(builder, convertToCompanyKeys(selectedDomainKeys));
      }
    }
    return statement;
  }

  /**
   * Filters by runtime type, so keys of other types in a mixed array are dropped silently.
   */
  private CompanyKey[] convertToCompanyKeys(IDomainKey[] selectedDomainKeys) {
    List<CompanyKey> companyKeys = new ArrayList<CompanyKey>();
    for (IDomainKey key : selectedDomainKeys) {
      if (key instanceof CompanyKey) {
        companyKeys.add((CompanyKey) key);
      }
    }
    return companyKeys.toArray(new CompanyKey[companyKeys.size()]);
  }
}
