/*
 * Serves PC/phone mapping records: a table-page query, create, load and store of single mappings,
 * a raw SQL listing, two uniqueness checks, a lookup by agent, phone and computer, and deletion by
 * key. Every public entry point except the uniqueness checks and the table-page query first checks
 * a permission and throws a VetoException with a localized text when it fails. The table page
 * builds its base query through a protected hook, wraps it, and executes it with the filter form
 * and custom columns. create updates an existing row found by key or builds a new entity, whereas
 * store always writes a fresh entity carrying the form's key. getAgentPhoneMapping returns empty
 * form data with a null key when nothing matches, which callers use to choose between create and
 * store. A shared static alias serves both the lookup and the delete.
 */
package ch.local.crm.server.cti.services;

import ch.local.crm.server.cti.model.LcmPcTelMapBuilderParts;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXPcTelMap;
import ch.local.crm.server.persistence.orm.BsiXPcTelMap_aliased;
import ch.local.crm.shared.cti.forms.LcmPcTelMappingFormData;
import ch.local.crm.shared.cti.forms.LcmPcTelMappingFormParam;
import ch.local.crm.shared.cti.model.LcmPcTelMapKey;
import ch.local.crm.shared.cti.pages.LcmPcTelMappingTablePageData;
import ch.local.crm.shared.cti.pages.LcmPcTelMappingTablePageParam;
import ch.local.crm.shared.cti.permission.CreateLcmPCTelMappingPermission;
import ch.local.crm.shared.cti.permission.ReadLcmPCTelMappingPermission;
import ch.local.crm.shared.cti.permission.UpdateLcmPCTelMappingPermission;
import ch.local.crm.shared.cti.services.ILcmPcTelMappingPageService;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.LongHolder;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;
import org.eclipse.scout.rt.shared.services.common.security.ACCESS;
import org.eclipse.scout.service.AbstractService;

public class LcmPcTelMappingPageService extends AbstractService implements ILcmPcTelMappingPageService {

  /**
   * Base query for the table page, whose root entity part supplies the aliased mapping table that
   * all selected columns come from.
   */
  protected static class LcmPcTelMappingTablePageBaseQuery extends AbstractTablePageQuery<LcmPcTelMappingTablePageData> {

    private final LcmBinds m_lcmBinds;
    private final LcmPcTelMapBuilderParts.ILcmPcTelMapEntityPart m_lcmPcTelMappingEntity;
    private final LcmPcTelMappingTablePageParam m_param;

    public LcmPcTelMappingTablePageBaseQuery(LcmPcTelMappingTablePageParam param) {
      m_param = param;
      // super.getBinds() is called explicitly because the override below would return m_lcmBinds,
      // which is still null at this point in the constructor.
      m_lcmBinds = new LcmBinds(super.getBinds());

      IQueryBuilder builder = getBuilder();

      // The root entity part is created once here and returned by getRootEntityPart for every
      // later use.
      m_lcmPcTelMappingEntity = builder.newRootEntityPart(LcmPcTelMapBuilderParts.ILcmPcTelMapEntityPart.class);
    }

    public LcmPcTelMappingTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LcmBinds getBinds() {
      return m_lcmBinds;
    }

    @Override
    public LcmPcTelMapBuilderParts.ILcmPcTelMapEntityPart getRootEntityPart() {
      return m_lcmPcTelMappingEntity;
    }

    public BsiXPcTelMap_aliased getLcmPcTelMapping() {
      return getRootEntityPart().getLcmPcTelMap();
    }

    @Override
    public IContribution createQueryContribution() {
      // Selects five mapping columns under the aliases given and excludes any row whose key equals
      // 0.
      return QL.select(QL.col(getLcmPcTelMapping().key, "lcmPcTelMappingKey"),
          QL.col(getLcmPcTelMapping().agentNo, "agentId"),
          QL.col(getLcmPcTelMapping().pcName, "host"),
          QL.col(getLcmPcTelMapping().lastLogin, "lastLogin"),
          QL.col(getLcmPcTelMapping().phoneInternal, "phoneInternal"))
          .from(getLcmPcTelMapping().TABLE)
          .where(QL.ne(getLcmPcTelMapping().key, 0L))
          .toContribution();
    }
  }

  /**
   * Table / Search Page
   */

  @Override
  public AbstractTablePageData getLcmPcTelMappingTableData(LcmPcTelMappingTablePageParam param, AbstractFormData filterFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Obtaining the base query through the protected hook lets a subclass substitute its own query
    // before the wrapper executes it.
    LcmPcTelMappingTablePageQuery pageQuery = new LcmPcTelMappingTablePageQuery(param, execCreateLcmPcTelMappingBaseQuery(param));
    return pageQuery.execute(filterFormData, customColumns);
  }

  /**
   * The wrapper adds nothing beyond holding the page parameter next to the wrapped base query.
   */
  protected static class LcmPcTelMappingTablePageQuery extends AbstractTablePageQueryWrapper<LcmPcTelMappingTablePageData, LcmPcTelMappingTablePageBaseQuery> {

    private final LcmPcTelMappingTablePageParam m_param;

    public LcmPcTelMappingTablePageQuery(LcmPcTelMappingTablePageParam param, LcmPcTelMappingTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmPcTelMappingTablePageParam getParam() {
      return m_param;
    }
  }

  protected LcmPcTelMappingTablePageBaseQuery execCreateLcmPcTelMappingBaseQuery(LcmPcTelMappingTablePageParam param) throws ProcessingException {
    return new LcmPcTelMappingTablePageBaseQuery(param);
  }

  /**
   * Form details
   */

  @Override
  public LcmPcTelMappingFormData create(LcmPcTelMappingFormData input) throws ProcessingException {
    if (!CoreAccess.check(new CreateLcmPCTelMappingPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    // An existing row with the input key is updated in place, otherwise a new entity comes from
    // the domain registry.
    BsiXPcTelMap pcTelMap = JPA.get(BsiXPcTelMap.class, input.getLcmPcTelMapKey());
    if (pcTelMap == null) {
      pcTelMap = ServerDomainRegistry.newJPAEntity(BsiXPcTelMap.class);
    }

    pcTelMap.setAgentNo(input.getAgentNo().getValue());
    pcTelMap.setLastLogin(input.getLastLogin().getValue());
    pcTelMap.setPcName(input.getComputername().getValue());
    pcTelMap.setPhoneInternal(input.getInternalPhone().getValue());

    JPA.persistOrOverwrite(pcTelMap);
    // The key present after persisting is copied back so the caller's form data identifies the
    // saved row.
    input.setLcmPcTelMapKey(pcTelMap.getKey());
    return input;

  }

  @Override
  public LcmPcTelMappingFormData load(LcmPcTelMappingFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadLcmPCTelMappingPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    // A null key is rejected before lookup, and a key without a row is rejected with the
    // "CouldNotLoadEntity" text.
    if (param.getLcmPcTelMapKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    BsiXPcTelMap pcTelMap = JPA.get(BsiXPcTelMap.class, param.getLcmPcTelMapKey());

    LcmPcTelMappingFormData input = new LcmPcTelMappingFormData();
    if (pcTelMap == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", new String[]{TEXTS.get("Connection")}));
    }

    input.setLcmPcTelMapKey(pcTelMap.getKey());
    input.getComputername().setValue(pcTelMap.getPcName());
    input.getAgentNo().setValue(pcTelMap.getAgentNo());
    input.getInternalPhone().setValue(pcTelMap.getPhoneInternal());
    input.getLastLogin().setValue(pcTelMap.getLastLogin());

    return input;
  }

  @Override
  public LcmPcTelMappingFormData store(LcmPcTelMappingFormData input) throws ProcessingException {
    if (!ACCESS.check(new UpdateLcmPCTelMappingPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    if (input != null) {
      // A detached entity with the form's key is written through persistOrOverwrite, so all four
      // fields are replaced; a null input writes nothing and is returned as null.
      BsiXPcTelMap pcTelMap = new BsiXPcTelMap();
      pcTelMap.setKey(input.getLcmPcTelMapKey());
      pcTelMap.setAgentNo(input.getAgentNo().getValue());
      pcTelMap.setLastLogin(input.getLastLogin().getValue());
      pcTelMap.setPcName(input.getComputername().getValue());
      pcTelMap.setPhoneInternal(input.getInternalPhone().getValue());

      JPA.persistOrOverwrite(pcTelMap);
    }
    return input;
  }

  @Override
  public Object[][] loadPCTelMappingTable(SearchFilter searchFilter) throws ProcessingException {
    if (!ACCESS.check(new ReadLcmPCTelMappingPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    // Lists every row of the mapping table, since the statement has no WHERE clause and uses none
    // of the bind values passed from the filter's form data.
    return SQL
        .select(""
            + "SELECT  PC_TEL_MAP_NR,        "
            + " AGENT_NO,        "
            + " PHONE_INTERNAL,        "
            + " PC_NAME,        "
            + " LAST_LOGIN "
            + "FROM    BSI_X_CTI_PC_TEL_MAP ", searchFilter
                .getFormData());
  }

  /**
   * Counts rows holding this phone under a different agent; for example, phone 4567 held by agent
   * A vetoes a check of (4567, B) but not of (4567, A). Rows with a NULL agent number are not
   * counted, because a SQL comparison with NULL is never true.
   */
  public void checkUniqueInternalPhone(String internalPhoneNo, String agentNo) throws ProcessingException {

    final LongHolder recordCount = new LongHolder();
    SQL.selectInto(""
        + "SELECT  COUNT(*) "
        + "FROM    BSI_X_CTI_PC_TEL_MAP "
        + "WHERE   PHONE_INTERNAL = :internalPhoneNo "
        + "AND     AGENT_NO <> :agentNo "
        + "INTO    :recordCount",
        new NVPair("internalPhoneNo", internalPhoneNo),
        new NVPair("agentNo", agentNo),
        new NVPair("recordCount", recordCount));

    if (recordCount.getValue() > 0) {
      throw new VetoException(TEXTS.get("PCTelMapInternalPhoneNoAlreadyRegistered"));
    }
  }

  /**
   * Mirror of the phone check: vetoes when the agent already appears with a different internal
   * phone, with the same NULL behavior on PHONE_INTERNAL.
   */
  public void checkUniqueAgent(String internalPhoneNo, String agentNo) throws ProcessingException {

    final LongHolder recordCount = new LongHolder();
    SQL.selectInto(""
        + "SELECT  COUNT(*) "
        + "FROM    BSI_X_CTI_PC_TEL_MAP "
        + "WHERE   PHONE_INTERNAL <> :internalPhoneNo "
        + "AND     AGENT_NO = :agentNo "
        + "INTO    :recordCount",
        new NVPair("internalPhoneNo", internalPhoneNo),
        new NVPair("agentNo", agentNo),
        new NVPair("recordCount", recordCount));

    if (recordCount.getValue() > 0) {
      throw new VetoException(TEXTS.get("PCTelMapAgentAlreadyRegistered"));
    }
  }

  /**
   * The single static alias "pct" is shared by the lookup and delete queries below.
   */
  private static final BsiXPcTelMap_aliased PcTelMap = new BsiXPcTelMap_aliased("pct");

  @Override
  public LcmPcTelMappingFormData getAgentPhoneMapping(String agentNo, String phoneInternal, String pcName) throws ProcessingException {
    if (!ACCESS.check(new ReadLcmPCTelMappingPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    LcmPcTelMappingFormData formDataPcTel = new LcmPcTelMappingFormData();
    LcmBinds lcmBinds = new LcmBinds();
    // A row is found only when agent number, internal phone and computer name all match, and
    // uniqueResult expects at most one such row.
    LcmPcTelMapKey pcTelMapKey = lcmBinds.applyQueryParameters(JPA.createSQL92Query(LcmPcTelMapKey.class, QL
        .select(PcTelMap.key)
        .from(PcTelMap.TABLE)
        .where(
            QL.eq(PcTelMap.agentNo, lcmBinds.setString(agentNo)),
            QL.eq(PcTelMap.phoneInternal, lcmBinds.setString(phoneInternal)),
            QL.eq(PcTelMap.pcName, lcmBinds.setString(pcName)))))
        .uniqueResult();

    // Without a match the form data goes back with a null key and empty fields.
    if (pcTelMapKey != null) {
      // The entity is loaded by the found key to copy its stored values into the form data.
      BsiXPcTelMap pcTelMap = JPA.get(BsiXPcTelMap.class, pcTelMapKey);

      formDataPcTel.setLcmPcTelMapKey(pcTelMapKey);
      formDataPcTel.getAgentNo().setValue(pcTelMap.getAgentNo());
      formDataPcTel.getInternalPhone().setValue(pcTelMap.getPhoneInternal());
      formDataPcTel.getComputername().setValue(pcTelMap.getPcName());
      formDataPcTel.getLastLogin().setValue(pcTelMap.getLastLogin());
    }

    return formDataPcTel;
  }

  @Override
  public int remove(LcmPcTelMapKey... lcmPcTelMapKey) throws ProcessingException {
    if (!ACCESS.check(new UpdateLcmPCTelMappingPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    LcmBinds lcmBinds = new LcmBinds();
    int del = 0;
    // Issues one delete per key and sums the affected-row counts, so an empty argument list
    // returns 0 without touching the table.
    for (LcmPcTelMapKey telMapKey : lcmPcTelMapKey) {
      del += lcmBinds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(PcTelMap.TABLE)
          .where(QL.eq(PcTelMap.key, lcmBinds.setLcmPcTelMapKey(telMapKey)))))
          .executeUpdate();
    }
    return del;
  }
}
