/*
 * Runs the alternate-street import on top of the shared interfaces processor. During S1
 * pre-processing, it deletes every S1 row whose recomputed hash equals the hash stored on the
 * already imported street, so only new or changed rows go on. The result transformer then takes
 * each stage-2 row. It either keeps the row's existing street number or draws a new one, and
 * copies city and official flag from the parent street. Fixed origin, active and creator values
 * are added to every row through column holders.
 */
package ch.local.crm.server.interfaces.streetalternative;

import ch.local.crm.server.interfaces.AbstractLcmInterfacesProcessor;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXStreet_aliased;
import ch.local.crm.shared.core.csvimport.LcmSourceSystemCodeType;

import com.drasavo.crm.server.core.configuration.code.BsiSourceMapping_aliased;
import com.drasavo.crm.server.core.interfaces.AbstractInterfacesProcessor;
import com.drasavo.crm.server.core.interfaces.S1S2ResultTransformer;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;

import java.util.List;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.hibernate.transform.ResultTransformer;

public class ImportStreetAlternativeInterfaceProcessor extends AbstractLcmInterfacesProcessor<BsiXS1StreetAlt, BsiXS2StreetAlt, BsiXBadStreetAlt>{
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ImportStreetAlternativeInterfaceProcessor.class);

  /**
   * This must stay equal to the statements on getStreetHash and on the import's streetHash field.
   * Its subselect also folds in the parent street's hash, so a row is treated as changed when its
   * parent changed.
   */
  public static final String HASH_STMT = " TO_CHAR(ORA_HASH(s1.strIdAlt|| s1.strLokTyp || s1.strbezSpc"
      + " ||s1.streetName || (select s.streetHash"
          + "   from BsiSourceMapping sm"
          + "   join BsiXStreet s"
          + "   on   s.key = sm.attributeValueKey"
          + "   where sm.extNo = s1.strId"
          + "   and   sm.systemUid = 141370"
          + "  and   sm.attributeMappingKey = 141356)))";

  public ImportStreetAlternativeInterfaceProcessor(Class<? extends BsiXS1StreetAlt> stage1BeanType, Class<? extends BsiXS2StreetAlt> stage2BeanType, Class<? extends BsiXBadStreetAlt> stageBadBeanType) throws Exception {
    super(stage1BeanType, stage2BeanType, stageBadBeanType);
  }

  protected Uid getInterfacesProcessorUid() {
    return LcmSourceSystemCodeType.PostCode.ImportStreetAlternativeInterfaceCode.UID;
  }

  @Override
  protected long getConfiguredChunkSize() {
    return 1000L;
  }
  @Override
  protected void getConfiguredHolders(List<InterfacesColumnHolder> columnHolders) {
    super.getConfiguredHolders(columnHolders);
    // The fixed values are passed as decimal strings, so 141359L becomes "141359".
    columnHolders.add(new InterfacesColumnHolder(this, "originUid", Long.toString(141359L)));
    columnHolders.add(new InterfacesColumnHolder(this, "active", Long.toString(1L)));
    columnHolders.add(new InterfacesColumnHolder(this, "creatorKey", Long.toString(3L)));
  }
  @Override
  protected void execDoS1PreProcessing() throws ProcessingException {
    super.execDoS1PreProcessing();

    LcmBinds binds = new LcmBinds();

    // s1i is a second alias over the same S1 table, used inside EXISTS and tied back to the
    // deleted row by interfacesRowKey.
    final String s1i_alias = "s1i";

    BsiXS1StreetAlt_aliased s1 = new BsiXS1StreetAlt_aliased("S1"); //NON-NLS-N
    BsiXS1StreetAlt_aliased s1i = new BsiXS1StreetAlt_aliased(s1i_alias);
    BsiXStreet_aliased street = new BsiXStreet_aliased("street"); //NON-NLS-N
    BsiSourceMapping_aliased sm = new BsiSourceMapping_aliased("sm"); //NON-NLS-N

    // removes rows whose hash matches the already imported street, i.e. unchanged rows
    HQuery<?> query =
        binds.applyQueryParameters(JPA.createSQL92Query(
            QL.deleteFrom(s1.TABLE)
            .where(
                QL.eq(s1.interfacesLoadKey, binds.setInterfacesLoadKey(InterfacesLoadKey.create(0L))),
                QL.exists(
                    QL.select("1") //NON-NLS-1
                    .from(s1i.TABLE)
                    .leftOuterJoin(sm.TABLE, QL.eq(sm.systemUid, binds.setInteger(142219)),QL.eq(sm.attributeMappingKey, binds.setInteger(141356)), QL.eq(sm.extNo, s1i.strIdAlt))
                    .leftOuterJoin(street.TABLE, QL.eq(street.key, sm.attributeValueKey))
                    .where(QL.eq(QL.coalesce(street.streetHash, "-1"),QL.coalesce(HASH_STMT, "1")), //NON-NLS-1
                        QL.eq(s1.interfacesRowKey, s1i.interfacesRowKey))))));

    // This runs once per pre-processing, and the count is only logged.
    int deletedDuplicates = query.executeUpdate();
    LOG.info("Deleted " + deletedDuplicates +" non changed rows in S1"); //NON-NLS-1
  }

  protected ResultTransformer getConfiguredResultTransformer() {
    return new ImportStreetAltResultTransformer(this);
  }

  private static class ImportStreetAltResultTransformer extends S1S2ResultTransformer<BsiXS1StreetAlt, BsiXS2StreetAlt, BsiXBadStreetAlt> {
    private static final long serialVersionUID = 1L;

    /**
     * Each transformed tuple costs up to two extra queries against BsiXStreet, in addition to the
     * work of the base transformer.
     */
    public ImportStreetAltResultTransformer(AbstractInterfacesProcessor<BsiXS1StreetAlt, BsiXS2StreetAlt, BsiXBadStreetAlt> interfacesProcessor) {
      super(interfacesProcessor);
    }

    @Override
    public Object transformTuple(Object[] tuple, String[] aliases) {
      Object transformedTuple = super.transformTuple(tuple, aliases);

      // Only stage-2 street rows are enriched; any other result, such as a bad-row bean, passes
      // through unchanged.
      if (transformedTuple instanceof BsiXS2StreetAlt) {
        BsiXS2StreetAlt street = (BsiXS2StreetAlt) transformedTuple;

        BsiXStreet_aliased str = new BsiXStreet_aliased("street"); //NON-NLS-N
        LcmBinds binds = new LcmBinds();

        // The subselect is embedded as text in the outer query. Its street key bind is registered
        // in the shared binds, which are applied afterwards to the outer query.
        QL.ISelectStatementAfterWhere sel = QL.select(str.streetNo)
            .from(str.TABLE)
            .where(QL.eq(str.key, binds.setLcmStreetKey(street.getKey())));

        // keep the existing street number or draw a new one
        QL.ISelectStatementAfterFrom ql = QL.select(QL.coalesce(sel.toString(),"get_next_street_no()")).from("BsiDual");

        // If the key already has a street with number "12", the result stays "12". If no street
        // exists for the key, get_next_street_no() supplies the number.
        String streetNo = binds.applyQueryParameters(JPA.createSQL92Query(String.class, ql)).uniqueResult();
        street.setStreetNo(streetNo);

        // City and the official flag are inherited from the parent street; uniqueResult gives
        // at most one parent row, and without one both fields stay unset.
        sel = QL.select(str.cityKey, str.offical)
            .from(str.TABLE)
            .where(QL.eq(str.key, binds.setLcmStreetKey(street.getParentStreetKey())));

        // If the parent has no row, res is null and the city and official flag keep whatever the
        // base transformer set.
        Object[] res = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sel)).uniqueResult();
        if (res != null) {
          street.setCityKey(TypeCastUtility.castValue(res[0], CityKey.class));
          street.setOffical(TypeCastUtility.castValue(res[1], Boolean.class));
        }

      }
      return transformedTuple;
    }
  }
}
