/*
 * Imports alternative house-number records and, before stage 1 processing, deletes stage 1 rows
 * that would change nothing in the stored data. The caller supplies the stage 1, stage 2 and
 * bad-row bean types, which go to the generic base processor. This class adds the source system
 * uid, a chunk size of 2000 and a pre-processing hook. The hook builds one SQL DELETE with bound
 * parameters, runs it and logs the number of rows it removed.
 */
package ch.local.crm.server.interfaces.housenumberalternative;

import ch.local.crm.server.interfaces.AbstractLcmInterfacesProcessor;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXHousenumberAlternative_aliased;
import ch.local.crm.shared.core.csvimport.LcmSourceSystemCodeType;

import com.drasavo.crm.server.core.configuration.code.BsiSourceMapping_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;

public class ImportHousenumberAlternativeInterfaceProcessor
    extends AbstractLcmInterfacesProcessor<BsiXS1HousenumberAlt, BsiXS2HousenumberAlt, BsiXBadHousenumberAlt> {

  private static final IScoutLogger LOG =
      ScoutLogManager.getLogger(ImportHousenumberAlternativeInterfaceProcessor.class);

  /**
   * SQL fragment that joins three stage 1 columns, hashes them with Oracle ORA_HASH and turns the
   * result into text so it compares with the stored hash column. It refers to the alias s1, so it
   * only works in queries that alias the stage 1 table as "s1".
   */
  public static final String HASH_STMT = " TO_CHAR(ORA_HASH(s1.hauskeyAlt || s1.hauskey || s1.gebBezAlt))";

  public ImportHousenumberAlternativeInterfaceProcessor(
      Class<? extends BsiXS1HousenumberAlt> stage1BeanType,
      Class<? extends BsiXS2HousenumberAlt> stage2BeanType,
      Class<? extends BsiXBadHousenumberAlt> stageBadBeanType) throws Exception {
    super(stage1BeanType, stage2BeanType, stageBadBeanType);
  }

  protected Uid getInterfacesProcessorUid() {
    return LcmSourceSystemCodeType.PostCode.ImportHousenumberAlternativeInterfaceCode.UID;
  }

  @Override
  protected long getConfiguredChunkSize() {
    return 2000;
  }

  @Override
  protected void execDoS1PreProcessing() throws ProcessingException {

    // Each binds.setX call records a value and returns its placeholder; applyQueryParameters then
    // attaches all recorded values to the built query.
    LcmBinds binds = new LcmBinds();
    // The alias "s1" must stay as it is because HASH_STMT is written against it.
    BsiXS1HousenumberAlt_aliased s1 = new BsiXS1HousenumberAlt_aliased("s1");
    BsiXHousenumberAlternative_aliased hNrA = new BsiXHousenumberAlternative_aliased("hnra");
    BsiSourceMapping_aliased sm = new BsiSourceMapping_aliased("sm");
    // Delete stage 1 rows whose alternative house number is already stored with an unchanged hash
    HQuery<?> query =
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                QL.deleteFrom(s1.TABLE)
                    .where(
                        QL.eq(
                            s1.interfacesLoadKey,
                            binds.setInterfacesLoadKey(InterfacesLoadKey.create(0L))),
                        QL.exists(
                            QL.select("1")
                                .from(hNrA.TABLE)
                                .where(
                                    QL.eq(
                                        hNrA.key,
                                        QL.select(sm.attributeValueKey)
                                            .from(sm.TABLE)
                                            .where(
                                                QL.eq(
                                                    sm.systemUid,
                                                    binds.setInteger(141717)),
                                                QL.eq(
                                                    sm.attributeMappingKey,
                                                    binds.setInteger(141718)),
                                                QL.eq(
                                                    sm.extNo,
                                                    s1.hauskeyAlt))),
                                    QL.eq(
                                        QL.coalesce(hNrA.housenumberAlternativeHash, "-1"),
                                        QL.coalesce(HASH_STMT, "1")))))));
    // A row is deleted only if its load key is 0 and the mapped target row has an equal hash. The
    // target is found through the source mapping row whose extNo equals s1.hauskeyAlt, and that
    // scalar subquery must return at most one row. The coalesce defaults differ ("-1" against
    // "1"), so a null on either side never matches. For example, a stored null against a new hash
    // becomes "-1" against the hash text, so that row is kept for processing.
    int deletedDuplicates = query.executeUpdate();
    LOG.info("Deleted " + deletedDuplicates + " non changed rows in S1");
  }
}
