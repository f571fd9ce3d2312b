/*
 * Serves table pages of external join entries for companies and persons, read from the external
 * interface tables. Each public getter builds one base query through execCreateExtJoinBaseQuery,
 * wraps it in a company or person wrapper, and runs the wrapper with the form data and custom
 * columns. The base query supplies the shared columns, the join chain and the interface filter,
 * taking address and contact values from either the plain external address rows or the LCM address
 * rows depending on the entry's interface uid. Each wrapper adds its own columns, a type-id filter
 * and an optional key filter through adaptContribution. The company wrapper also appends rows from
 * the config mapping table in postProcessData.
 */
package ch.local.crm.server.external.join;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtLcmAddress_aliased;
import ch.local.crm.shared.configuration.code.AddressTypeCodeType;
import ch.local.crm.shared.configuration.code.LcmAddressTypeCodeType;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.company.LcmExtCompanyTablePageData;
import ch.local.crm.shared.external.company.LcmExtCompanyTablePageParam;
import ch.local.crm.shared.external.join.AbstractLcmExtJoinTablePageData;
import ch.local.crm.shared.external.join.AbstractLcmExtJoinTablePageParam;
import ch.local.crm.shared.external.join.ILcmExtJoinPageService;
import ch.local.crm.shared.external.person.LcmExtPersonTablePageData;
import ch.local.crm.shared.external.person.LcmExtPersonTablePageParam;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

/**
 * The service holds no fields, and every call builds fresh query objects, so one request's aliases
 * and binds never carry over to the next.
 */
@SuppressWarnings("squid:S2166")
public class LcmExtJoinPageService extends AbstractService implements ILcmExtJoinPageService {

  /*************** COMPANY ***************/
  //basequeries
  @Override
  public AbstractTablePageData getLcmExtCompanyTableData(LcmExtCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The base query comes from the overridable factory, so a subclass can supply its own base
    // query. The same param object reaches both the wrapper, as the company type, and the base
    // query, as the abstract join param type.
    LcmExtCompanyTablePageQuery pageQuery = new LcmExtCompanyTablePageQuery(param, execCreateExtJoinBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Company wrapper: narrows the shared base query to the type id 108224, optionally to one
   * company key, and appends config-mapping rows after the main result.
   */
  protected static class LcmExtCompanyTablePageQuery extends AbstractTablePageQueryWrapper<LcmExtCompanyTablePageData, LcmExtJoinTablePageBaseQuery> {
    private final LcmExtCompanyTablePageParam m_param;
    private final BsiUc_aliased m_uc;

    public LcmExtCompanyTablePageQuery(LcmExtCompanyTablePageParam param, LcmExtJoinTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
      // The alias is registered on the builder at construction time, so getUc hands out an alias
      // already known to the query being built.
      m_uc = new BsiUc_aliased(getBuilder().newAlias("u"));
    }

    public LcmExtCompanyTablePageParam getParam() {
      return m_param;
    }

    /**
     * The wrapper delegates to the base query, so its added columns refer to the same aliases the
     * base query's FROM clause joins. A newly created alias here would not be part of the join.
     */
    public BsiXExtJoin_aliased getExtJoin() {
      return getTablePageBaseQuery().getExtJoin();
    }

    public BsiXExtJoinJoin_aliased getExtJoinJoin() {
      return getTablePageBaseQuery().getExtJoinJoin();
    }

    public BsiUc_aliased getUc() {
      return m_uc;
    }

    @Override
    public void postProcessData(LcmExtCompanyTablePageData tablePageData) throws ProcessingException {
      // The parent runs first, so the main query's rows are already in the page data and the rows
      // built below are appended after them.
      super.postProcessData(tablePageData);
      //2nd: create row with  UID, joinNr
      LcmBinds binds = new LcmBinds();
      // These aliases and the LcmBinds object belong to a separate SQL92 query run on its own. The
      // page builder's binds and aliases are not involved.
      BsiXExtJoinJoin_aliased extJoinJoin = new BsiXExtJoinJoin_aliased("ejj");
      LcmConfigMapping_aliased configMapping = new LcmConfigMapping_aliased("icm");
      // For every join row of the given company, this reads the join key, the source system id and
      // the external key of each config mapping whose join number equals the first key part of the
      // join key. Only mappings for the SearchCh source system and the same type literal 108224
      // used in adaptContribution match.
      List<Object[]> res = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
          extJoinJoin.extJoinKey
          , configMapping.ssId
          , configMapping.extKey)
          .from(extJoinJoin.TABLE)
          .join(configMapping.TABLE, QL.eq(extJoinJoin.extJoinKey_key0, configMapping.joinNr))
          .where(QL.eq(
              configMapping.ssId
              , binds.setUid(LcmInterfaceCodeType.SearchChCode.UID))
              , QL.eq(configMapping.typeUid
                  , binds.setInteger(Integer.valueOf(108224)))
              , QL.eq(extJoinJoin.joinNr
                  , binds.setCompanyKey(getParam().getCompanyKey())))))
          .list();
      // A null or empty result leaves the page data exactly as the main query produced it.
      if (res == null || res.size() <= 0) {
        return;
      }
      // Columns are read by position: 0 is the join key, 1 is the source system uid and 2 is the
      // customer number text. For example, a result row [key, uid, "12345"] becomes a new table
      // row with customerNo "12345". Only these three columns are set on an appended row.
      for (Object[] row : res) {
        LcmExtCompanyTablePageData.LcmExtCompanyTableRowData newRow = tablePageData.addRow();
        LcmExtCompanyKey key = TypeCastUtility.castValue(row[0], LcmExtCompanyKey.class);
        Uid interfaceUid = TypeCastUtility.castValue(row[1], Uid.class);
        String searchNo = TypeCastUtility.castValue(row[2], String.class);
        newRow.setLcmExtJoinKey(key);
        newRow.setSourceSystemUid(interfaceUid);
        newRow.setCustomerNo(searchNo);
      }
    }

    /**
     * These columns are added on top of the base query's columns. The company name, sector and
     * main account manager are read directly from the ext join alias.
     */
    @Override
    protected void adaptContribution(IContribution contrib) {
      //search based on BsiXExtJoin
      contrib.select(QL.col(getExtJoin().name, "name"));
      contrib.select(QL.col(getExtJoin().sector, "sector"));
      contrib.select(QL.col(getExtJoin().mainAccountMgmtUserKey, "spoc"));
      // The type id is written into the SQL as a literal, while the optional company key below
      // goes through a bind. Without a company key, every entry of this type linked through any
      // join row is listed.
      contrib.where(QL.eq(getExtJoin().key_typeId, 108224L));
      if (getParam().getCompanyKey() != null) {
        contrib.where(QL.eq(getExtJoinJoin().joinNr, getBinds().setCompanyKey(getParam().getCompanyKey())));
      }
    }
  }

  /*************** EXTJOIN BASE QUERY***************/
  //basequeries
  protected LcmExtJoinTablePageBaseQuery execCreateExtJoinBaseQuery(AbstractLcmExtJoinTablePageParam param) {
    // Both the company and the person getter use this factory hook, so overriding it changes the
    // base query for both pages.
    return new LcmExtJoinTablePageBaseQuery(param);
  }

  /**
   * Base query: owns the root entity part and every table alias, and builds the SELECT, joins,
   * WHERE and ORDER BY that both wrappers extend.
   */
  protected static class LcmExtJoinTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractLcmExtJoinTablePageData> {
    private final AbstractLcmExtJoinTablePageParam m_param;
    private final LcmExtJoinBuilderParts.ILcmExtJoinEntityPart m_extJoinEntity;
    private final BsiXExtJoin_aliased m_extJoin;
    private final BsiXExtAddress_aliased m_extAddress;
    private final BsiXCity_aliased m_addressCity;
    private final BsiXExtAddress_aliased m_extAddressPo;
    private final BsiXExtLcmAddress_aliased m_extLcmAddress;
    private final BsiXExtLcmAddress_aliased m_extLcmPhone;
    private final BsiXExtLcmAddress_aliased m_extLcmFax;
    private final BsiXExtLcmAddress_aliased m_extLcmMobile;
    private final BsiXExtLcmAddress_aliased m_extLcmMail;

    public LcmExtJoinTablePageBaseQuery(AbstractLcmExtJoinTablePageParam param) {
      m_param = param;
      // The root entity part provides the ext join join alias that getExtJoinJoin returns and that
      // the FROM clause starts from. For that reason it is created before the other aliases.
      m_extJoinEntity = getBuilder().newRootEntityPart(LcmExtJoinBuilderParts.ILcmExtJoinEntityPart.class);
      m_extJoin = new BsiXExtJoin_aliased(getBuilder().newAlias("aj"));
      m_extAddress = new BsiXExtAddress_aliased(getBuilder().newAlias("a"));
      m_addressCity = new BsiXCity_aliased(getBuilder().newAlias("c"));
      m_extAddressPo = new BsiXExtAddress_aliased(getBuilder().newAlias("a2"));
      // Phone, fax, mobile and mail each get their own alias object over the LCM address table.
      // Each is used in its own correlated subquery, separate from the joined LCM address row.
      m_extLcmAddress = new BsiXExtLcmAddress_aliased(getBuilder().newAlias("a"));
      m_extLcmPhone = new BsiXExtLcmAddress_aliased(getBuilder().newAlias("a"));
      m_extLcmFax = new BsiXExtLcmAddress_aliased(getBuilder().newAlias("a"));
      m_extLcmMobile = new BsiXExtLcmAddress_aliased(getBuilder().newAlias("a"));
      m_extLcmMail = new BsiXExtLcmAddress_aliased(getBuilder().newAlias("a"));
    }

    public AbstractLcmExtJoinTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LcmExtJoinBuilderParts.ILcmExtJoinEntityPart getRootEntityPart() {
      return m_extJoinEntity;
    }

    public BsiXExtJoin_aliased getExtJoin() {
      return m_extJoin;
    }

    public BsiXExtJoinJoin_aliased getExtJoinJoin() {
      // This alias has no field of its own. It is read from the root entity part, so the wrappers
      // and this query address the same alias.
      return getRootEntityPart().getLcmExtJoinJoin();
    }

    public BsiXExtAddress_aliased getExtAddress() {
      return m_extAddress;
    }

    public BsiXCity_aliased getAddressCity() {
      return m_addressCity;
    }

    public BsiXExtAddress_aliased getExtAddressPo() {
      return m_extAddressPo;
    }

    public BsiXExtLcmAddress_aliased getExtLcmAddress() {
      return m_extLcmAddress;
    }

    public BsiXExtLcmAddress_aliased getExtLcmPhone() {
      return m_extLcmPhone;
    }

    public BsiXExtLcmAddress_aliased getExtLcmFax() {
      return m_extLcmFax;
    }

    public BsiXExtLcmAddress_aliased getExtLcmMobile() {
      return m_extLcmMobile;
    }

    public BsiXExtLcmAddress_aliased getExtLcmMail() {
      return m_extLcmMail;
    }

    /**
     * Rows start at the ext join join table and are inner-joined to the ext join on its key, so an
     * entry without a join row never appears. Only the five listed interface uids pass the WHERE
     * clause, and rows are ordered by interface uid. The LCM address left join can match several
     * address-channel rows. In that case the CASE keeps only the row whose key equals the minimum.
     * For example, with LCM address keys 7 and 9, the row with 9 yields "0" and is dropped, and
     * entries with no LCM address row still pass.
     */
    @Override
    public IContribution createQueryContribution() {
      // Most contact columns branch on the interface uid. For a non-LCM entry, street, PO box,
      // phone, fax, mobile and email come from the ext address aliases, whose left joins carry the
      // same non-LCM condition. For an LCM entry, street and PO box come from the joined LCM
      // address row. Phone, fax, mobile and email come from a correlated MIN over the matching
      // channel, so several channel values never multiply rows. The city join key splits the same
      // way, addressNr versus cityKey. Voip and www have no LCM branch, so they stay null for LCM
      // entries, and additionalName falls back to the ext join's value.
      return QL.select(
          QL.col(getExtJoin().key, "lcmExtJoinKey")
          , QL.col(getExtJoinJoin().master, "isMaster")
          , QL.col(getInterfaceUidColumn(getExtJoin(), getBinds()), "sourceSystemUid")
          , QL.col(getExtJoin().joinNo, "customerNo")
          , QL.col(QL.coalesce(getExtAddress().addName, getExtJoin().additionalName), "additionalName")
          , QL.col(QL.caseWhen()
              .when(QL.ne(getExtJoin().interfaceUid, getBinds().setUid(LcmInterfaceCodeType.LcmCode.UID))
                  , getExtAddress().street)
              .otherwise(getExtLcmAddress().postalDisplayStreet), "street")
          , QL.col(QL.caseWhen()
              .when(QL.ne(getExtJoin().interfaceUid, getBinds().setUid(LcmInterfaceCodeType.LcmCode.UID))
                  , getExtAddressPo().poBox)
              .otherwise(getExtLcmAddress().postalPoBoxText), "poBox")
          , QL.col(getAddressCity().zipCode, "zipCode")
          , QL.col(getAddressCity().city, "city")
          , QL.col(getAddressCity().state, "stateProvince")
          , QL.col(getExtJoin().regionUid, "regionUid")
          , QL.col(getExtJoin().subRegionUid, "subRegionUid")
          , QL.col(getExtJoin().areaUid, "areaUid")
          , QL.col(QL.caseWhen()
              .when(QL.ne(getExtJoin().interfaceUid, getBinds().setUid(LcmInterfaceCodeType.LcmCode.UID))
                  , getExtAddress().phone)
              .otherwise(QL.select(QL.min(getExtLcmPhone().channelValue))
                  .from(getExtLcmPhone().TABLE)
                  .where(QL.eq(getExtLcmPhone().extJoinKey_key0, getExtJoin().key_key0)
                      , QL.eq(getExtLcmPhone().extJoinKey_typeId, getExtJoin().key_typeId)
                  , QL.eq(getExtLcmPhone().channelUid, getBinds().setUid(AddressChannelCodeType.PhoneCode.UID))))
              , "phone")
          , QL.col(QL.caseWhen()
              .when(QL.ne(getExtJoin().interfaceUid, getBinds().setUid(LcmInterfaceCodeType.LcmCode.UID))
                  , getExtAddress().fax)
              .otherwise(QL.select(QL.min(getExtLcmFax().channelValue))
                  .from(getExtLcmFax().TABLE)
                  .where(QL.eq(getExtLcmFax().extJoinKey_key0, getExtJoin().key_key0)
                      , QL.eq(getExtLcmFax().extJoinKey_typeId, getExtJoin().key_typeId)
                  , QL.eq(getExtLcmFax().channelUid, getBinds().setUid(AddressChannelCodeType.FaxCode.UID))))
              , "fax")
          , QL.col(QL.caseWhen()
              .when(QL.ne(getExtJoin().interfaceUid, getBinds().setUid(LcmInterfaceCodeType.LcmCode.UID))
                  , getExtAddress().mobile)
              .otherwise(QL.select(QL.min(getExtLcmMobile().channelValue))
                  .from(getExtLcmMobile().TABLE)
                  .where(QL.eq(getExtLcmMobile().extJoinKey_key0, getExtJoin().key_key0)
                      , QL.eq(getExtLcmMobile().extJoinKey_typeId, getExtJoin().key_typeId)
                  , QL.eq(getExtLcmMobile().channelUid, getBinds().setUid(AddressChannelCodeType.MobileCode.UID))))
              , "mobile")
          , QL.col(getExtAddress().voip, "voip")
          , QL.col(QL.caseWhen()
              .when(QL.ne(getExtJoin().interfaceUid, getBinds().setUid(LcmInterfaceCodeType.LcmCode.UID))
                  , getExtAddress().email)
              .otherwise(QL.select(QL.min(getExtLcmMail().channelValue))
                  .from(getExtLcmMail().TABLE)
                  .where(QL.eq(getExtLcmMail().extJoinKey_key0, getExtJoin().key_key0)
                      , QL.eq(getExtLcmMail().extJoinKey_typeId, getExtJoin().key_typeId)
                  , QL.eq(getExtLcmMail().channelUid, getBinds().setUid(AddressChannelCodeType.EmailCode.UID))))
              , "email")
          , QL.col(getExtAddress().www, "www")
          , QL.col(getExtJoin().active, "active")
          , QL.col(getExtJoin().languageUid, "languageUid")
          )
          .from(getExtJoinJoin().TABLE)
          .join(getExtJoin().TABLE, QL.eq(getExtJoin().key, getExtJoinJoin().extJoinKey))
          .leftOuterJoin(getExtAddress().TABLE, QL.ne(getExtJoin().interfaceUid, getBinds().setUid(LcmInterfaceCodeType.LcmCode.UID))
              , QL.eq(getExtAddress().lcmExtJoinKey_key0, getExtJoin().key_key0)
              , QL.eq(getExtAddress().lcmExtJoinKey_typeId, getExtJoin().key_typeId)
              , QL.in(getExtAddress().typeUid, getBinds().setList(
                  AddressTypeCodeType.PrimaryAddressCode.UID
                  , AddressTypeCodeType.PrivateAddressCode.UID
              )))
          .leftOuterJoin(getExtAddressPo().TABLE, QL.ne(getExtJoin().interfaceUid, getBinds().setUid(LcmInterfaceCodeType.LcmCode.UID))
              , QL.eq(getExtAddressPo().lcmExtJoinKey_key0, getExtJoin().key_key0)
              , QL.eq(getExtAddressPo().lcmExtJoinKey_typeId, getExtJoin().key_typeId)
              , QL.in(getExtAddressPo().typeUid, getBinds().setList(
                  LcmAddressTypeCodeType.PrimaryAddressPoBoxCode.UID
                  , LcmAddressTypeCodeType.PrivateAddressPoBoxCode.UID
              )))
          .leftOuterJoin(getExtLcmAddress().TABLE, QL.eq(getExtJoin().interfaceUid, getBinds().setUid(LcmInterfaceCodeType.LcmCode.UID))
              , QL.eq(getExtLcmAddress().extJoinKey_key0, getExtJoin().key_key0)
              , QL.eq(getExtLcmAddress().extJoinKey_typeId, getExtJoin().key_typeId)
              , QL.eq(getExtLcmAddress().channelUid, getBinds().setUid(AddressChannelCodeType.AddressCode.UID)))
          .leftOuterJoin(getAddressCity().TABLE, QL.eq(getAddressCity().key, QL.caseWhen()
              .when(QL.ne(getExtJoin().interfaceUid, getBinds().setUid(LcmInterfaceCodeType.LcmCode.UID))
                  , getExtAddress().addressNr)
              .otherwise(getExtLcmAddress().cityKey)))
          .where(
              QL.in(getExtJoin().interfaceUid, getBinds().setList(
                  LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID
                  , LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID
                  , LcmInterfaceCodeType.KuBaCode.KuBaCompanyCode.UID
                  , LcmInterfaceCodeType.KuBaCode.KuBaPersonCode.UID
                  , LcmInterfaceCodeType.LcmCode.UID))
              // only the first address row of an LCM entry is kept
              , QL.eq("1", QL.caseWhen()
                  .when(QL.ne(getExtJoin().interfaceUid, getBinds().setUid(LcmInterfaceCodeType.LcmCode.UID)), "1")
                  .when(QL.isNull(getExtLcmAddress().key), "1")
                  .when(QL.eq(getExtLcmAddress().key
                      , QL.select(QL.min("key"))
                      .from("BsiXExtLcmAddress")
                      .where(QL.eq("extJoinKey.key0", getExtJoin().key_key0)
                          , QL.eq("extJoinKey.typeId", getExtJoin().key_typeId)
                          , QL.eq("channelUid", getBinds().setUid(AddressChannelCodeType.AddressCode.UID)))), "1")
                  .otherwise("0"))
          )
          .orderBy(getExtJoin().interfaceUid)
          .toContribution();
    }
  }

  /*************** PERSON ***************/
  //basequeries
  public AbstractTablePageData getLcmExtPersonTableData(LcmExtPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Mirrors the company getter and uses the same base query factory, so both pages share the
    // common columns and differ only in the wrapper.
    LcmExtPersonTablePageQuery pageQuery = new LcmExtPersonTablePageQuery(param, execCreateExtJoinBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Person wrapper: no postProcessData override, so the page holds only the rows of the main
   * query.
   */
  protected static class LcmExtPersonTablePageQuery extends AbstractTablePageQueryWrapper<LcmExtPersonTablePageData, LcmExtJoinTablePageBaseQuery> {
    private final LcmExtPersonTablePageParam m_param;

    public LcmExtPersonTablePageQuery(LcmExtPersonTablePageParam param, LcmExtJoinTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmExtPersonTablePageParam getParam() {
      return m_param;
    }

    public BsiXExtJoin_aliased getExtJoin() {
      return getTablePageBaseQuery().getExtJoin();
    }

    public BsiXExtJoinJoin_aliased getExtJoinJoin() {
      return getTablePageBaseQuery().getExtJoinJoin();
    }

    /**
     * Adds person columns read directly from the ext join alias, and restricts entries to the type
     * id 108236. When no person key is given, entries of that type from every join row are listed.
     * Otherwise only join rows whose join number equals the bound person key remain.
     */
    @Override
    protected void adaptContribution(IContribution contrib) {
      contrib.select(QL.col(getExtJoin().lastName, "lastName"));
      contrib.select(QL.col(getExtJoin().firstName, "firstName"));
      contrib.select(QL.col(getExtJoin().title, "title"));
      contrib.select(QL.col(getExtJoin().evtBirth, "birthdate"));
      contrib.select(QL.col(getExtJoin().position, "positionDescription"));
      contrib.where(QL.eq(getExtJoin().key_typeId, 108236L));
      if (getParam().getPersonKey() != null) {
        contrib.where(QL.eq(getExtJoinJoin().joinNr, getBinds().setPersonKey(getParam().getPersonKey())));
      }
    }
  }

  /*************** Utils ***************/
  public static CharSequence getInterfaceUidColumn(BsiXExtJoin_aliased ej, CoreBinds binds) {
    // Returns the ext join's interface uid column as it is. The base query selects it as
    // sourceSystemUid.
    return ej.interfaceUid;
  }

}
