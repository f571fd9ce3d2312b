/*
 * Runs the street import for one interface load by configuring the shared processor with bean
 * types, a chunk size, three constant column values and its own result transformer. Before stage 2
 * is queried, execDoS1PreProcessing deletes stage-1 rows whose street hash equals the hash already
 * stored on the mapped BsiXStreet row, so only new or changed streets go on. Each stage-2 bean
 * then passes through ImportStreetResultTransformer, which keeps the existing street number for a
 * known key or asks the database for a new one.
 */
package ch.local.crm.server.interfaces.street;

import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.interfaces.AbstractLcmInterfacesProcessor;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXStreet_aliased;
import ch.local.crm.shared.core.csvimport.LcmSourceSystemCodeType;

import com.drasavo.crm.server.core.configuration.code.BsiSourceMapping_aliased;
import com.drasavo.crm.server.core.interfaces.AbstractInterfacesProcessor;
import com.drasavo.crm.server.core.interfaces.S1S2ResultTransformer;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.hibernate.transform.ResultTransformer;

public class ImportStreetInterfaceProcessor extends AbstractLcmInterfacesProcessor<BsiXS1Street, BsiXS2Street, BsiXBadStreet> {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ImportStreetInterfaceProcessor.class);

  /**
   * Takes the concrete stage-1, stage-2 and bad-row bean classes and passes them unchanged to the
   * base processor.
   */
  public ImportStreetInterfaceProcessor(Class<? extends BsiXS1Street> stage1BeanType, Class<? extends BsiXS2Street> stage2BeanType, Class<? extends BsiXBadStreet> stageBadBeanType) throws Exception {
    super(stage1BeanType, stage2BeanType, stageBadBeanType);
  }

  protected Uid getInterfacesProcessorUid() {
    return LcmSourceSystemCodeType.PostCode.ImportStreetInterfaceCode.UID;
  }

  @Override
  protected long getConfiguredChunkSize() {
    // Fixed chunk size of 1000, handed to the base processor.
    return 1000;
  }

  @Override
  protected void getConfiguredHolders(List<InterfacesColumnHolder> columnHolders) {
    // The base holders are added first. The three columns that follow get the same literal value
    // for every imported street, passed as strings built with Long.toString.
    super.getConfiguredHolders(columnHolders);

    columnHolders.add(new InterfacesColumnHolder(this, "originUid", Long.toString(141359L)));
    columnHolders.add(new InterfacesColumnHolder(this, "active", Long.toString(1L)));
    columnHolders.add(new InterfacesColumnHolder(this, "creatorKey", Long.toString(3L)));

  }

  /**
   * Method is invoked once before the select statement to S2 is fired.
   * Deletes the S1 rows whose street data has not changed.
   *
   * @throws org.eclipse.scout.commons.exception.ProcessingException
   */
  @Override
  protected void execDoS1PreProcessing() throws ProcessingException {
    super.execDoS1PreProcessing();
    // Builds a DELETE of stage-1 rows with load key 0 guarded by a correlated EXISTS. In that
    // subquery, s1i is the same row as S1, matched by row key, and it is left-joined to the source
    // mapping on strId and from there to the existing street.
    LcmBinds binds = new LcmBinds();
    String s1_alias = "S1";
    String s1i_alias = "s1i";
    // Must match the STREET_HASH statement on IBsiXS2Street and ImportStreetInterface field for
    // field, or unchanged rows would not be recognised.
    String hash = "TO_CHAR(ORA_HASH(" + s1i_alias + ".onrp || " + s1i_alias + ".strId || " + s1i_alias + ".strLokTyp || " + s1i_alias + ".strbezCoff|| " + s1i_alias + ".strbezSpc|| " + s1i_alias
        + ".streetName))";
    BsiXS1Street_aliased s1 = new BsiXS1Street_aliased(s1_alias);
    BsiXS1Street_aliased s1i = new BsiXS1Street_aliased(s1i_alias);
    BsiXStreet_aliased street = new BsiXStreet_aliased("street");
    BsiSourceMapping_aliased sm = new BsiSourceMapping_aliased("sm");
    // NVL turns a missing stored hash into "-1" and a null computed hash into "1", so the two
    // sides are never equal unless both hashes exist. For a new strId, the mapping join finds
    // nothing, the street columns are null, "-1" is compared with the computed hash, and the row
    // stays in S1.
    HQuery<?> query = binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(s1.TABLE).where(
        QL.eq(s1.interfacesLoadKey, binds.setInterfacesLoadKey(InterfacesLoadKey.create(0L))),
        QL.exists(QL.select("1").from(s1i.TABLE).leftOuterJoin(sm.TABLE, QL.eq(sm.systemUid, binds.setInteger(141370)), QL.eq(sm.attributeMappingKey,
            binds.setInteger(141356)), QL.eq(sm.extNo, s1i.strId)).leftOuterJoin(street.TABLE, QL.eq(street.key, sm.attributeValueKey)).where(QL.eq(
                LcmQL.generateNVL(street.streetHash, "-1"), LcmQL.generateNVL(hash, "1")),
                QL.eq(s1.interfacesRowKey, s1i.interfacesRowKey))))));
    // The count is only logged. A value of 0 means every stage-1 row was new or changed.
    int deletedDuplicates = query.executeUpdate();
    LOG.info("Deleted " + deletedDuplicates + " non changed rows in S1");
  }

  protected ResultTransformer getConfiguredResultTransformer() {
    // Replaces the default transformer so that each stage-2 bean gets a street number.
    return new ImportStreetResultTransformer(this);
  }

  private static class ImportStreetResultTransformer extends S1S2ResultTransformer<BsiXS1Street, BsiXS2Street, BsiXBadStreet> {

    private static final long serialVersionUID = 1L;

    public ImportStreetResultTransformer(AbstractInterfacesProcessor<BsiXS1Street, BsiXS2Street, BsiXBadStreet> interfacesProcessor) {
      super(interfacesProcessor);
    }

    @Override
    public Object transformTuple(Object[] tuple, String[] aliases) {
      // Only stage-2 beans are enriched; any other result of the base transformation is returned
      // unchanged.
      Object transformedTuple = super.transformTuple(tuple, aliases);
      if (transformedTuple instanceof BsiXS2Street) {
        //set street number
        BsiXS2Street street = (BsiXS2Street) transformedTuple;
        BsiXStreet_aliased str = new BsiXStreet_aliased("street");
        LcmBinds binds = new LcmBinds();
        org.eclipse.scout.ql.QL.ISelectStatementAfterWhere sel = QL.select(str.streetNo).from(str.TABLE).where(QL.eq(str.key, binds.setLcmStreetKey(street.getKey())));
        // COALESCE keeps the streetNo of the BsiXStreet row with this key and calls
        // get_next_street_no() only when the subselect yields null, for example for a key with no
        // existing street. The subselect is embedded as text, and its key bind is applied to the
        // outer query through the same binds object.
        QL.ISelectStatementAfterFrom ql = QL.select(QL.coalesce(sel.toString(), "get_next_street_no()")).from("BsiDual");

        HQuery<?> query = binds.applyQueryParameters(JPA.createSQL92Query(ql));
        // Runs one query per transformed row. The result is cast to String, so the selected value
        // has to come back as character data.
        Object res = query.uniqueResult();
        street.setStreetNo((String) res);
      }
      return transformedTuple;
    }

  }

}
