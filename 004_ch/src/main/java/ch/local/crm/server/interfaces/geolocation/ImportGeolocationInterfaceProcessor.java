/*
 * Runs the geolocation import through three stage tables, bound to the S1, S2 and bad-row entity
 * classes passed to the constructor. Before stage 1 it deletes the load-0 rows whose coordinate
 * hash equals the one already stored on the mapped housenumber, so only new or changed coordinates
 * go on. The chunk pre-processing truncates the S2 table and makes its indexes unusable, and doS2
 * rebuilds those indexes before the inherited stage-2 processing runs.
 */
package ch.local.crm.server.interfaces.geolocation;

import ch.local.crm.server.interfaces.AbstractLcmInterfacesProcessor;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXHousenumber_aliased;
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
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class ImportGeolocationInterfaceProcessor
    extends AbstractLcmInterfacesProcessor<BsiXS1Geolocation, BsiXS2Geolocation, BsiXBadGeolocation> {

  /**
   * Oracle SQL fragment, shared with the S2 entity and the interface description, that hashes the
   * three S1 coordinates joined by commas and returns the result as text. It refers to the alias
   * s1, so any query that uses it must alias the S1 table that way.
   */
  public static final String HASH_STMT = " TO_CHAR(ORA_HASH(s1.rechtsKoord || ',' || s1.hochKoord || ',' || s1.hoeheKoord )) ";

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ImportGeolocationInterfaceProcessor.class);

  public ImportGeolocationInterfaceProcessor(Class<? extends BsiXS1Geolocation> s1StageBeanClass,
      Class<? extends BsiXS2Geolocation> s2StageBeanClass,
      Class<? extends BsiXBadGeolocation> s3StageBadBeanClass) {
    super(s1StageBeanClass, s2StageBeanClass, s3StageBadBeanClass);
  }

  @Override
  protected long getConfiguredChunkSize() {
    return 10000;
  }

  protected Uid getInterfacesProcessorUid() {
    return LcmSourceSystemCodeType.PostCode.ImportGeolocationInterfaceCode.UID;
  }

  @Override
  protected void execDoS1PreProcessing() throws ProcessingException {
    super.execDoS1PreProcessing();

    LcmBinds binds = new LcmBinds();
    BsiXS1Geolocation_aliased s1 = new BsiXS1Geolocation_aliased("S1");
    // A second alias of the S1 table lets the EXISTS subquery test the outer row itself, matched
    // back on the row key.
    BsiXS1Geolocation_aliased s1inner = new BsiXS1Geolocation_aliased("S1INNER");
    BsiXHousenumber_aliased housenumber = new BsiXHousenumber_aliased("H");
    BsiSourceMapping_aliased sm = new BsiSourceMapping_aliased("SM");

    // delete S1 rows whose coordinate hash equals the one already stored on the mapped housenumber
    HQuery<?> q = JPA.createSQL92Query(QL.deleteFrom(s1.TABLE).where(
        QL.eq(s1.interfacesLoadKey,
            binds.setInterfacesLoadKey(InterfacesLoadKey.create(0L))),
        QL.exists(QL.select("1").from(s1inner.TABLE)
            .leftOuterJoin(sm.TABLE,
                QL.eq(sm.systemUid, binds.setInteger(141498)),
                QL.eq(sm.attributeMappingKey, binds.setInteger(141493)),
                QL.eq(sm.extNo, s1inner.hauskey))
            .leftOuterJoin(housenumber.TABLE, QL.eq(housenumber.key, sm.attributeValueKey))
            .where(
                QL.eq(QL.coalesce(housenumber.coordHash, "-1"), QL.coalesce(HASH_STMT, "1")),
                QL.eq(s1.interfacesRowKey, s1inner.interfacesRowKey)))));

    // Worked case: a row whose housenumber coordHash equals its hash is deleted. With no mapping
    // or no housenumber, the left joins give a null coordHash, which is coalesced to '-1'. The
    // hash, or '1' when it is null, never equals that, so the row stays.
    q = binds.applyQueryParameters(q);
    int deletedDuplicates = q.executeUpdate();

    LOG.info("Deleted " + deletedDuplicates + " non changed rows in S1");

  }

  protected void execDoS1ChunkPreProcessing() throws ProcessingException {
    // truncate the S2 table and make its indexes unusable before the chunk runs
    SQL.callStoredProcedure("CALL bsi_index.execute_sql('TRUNCATE TABLE BSI_X_S2_GEOLOCATION') ");

    SQL.callStoredProcedure("CALL bsi_index.make_indexes_unusable('bsi_x_s2_geolocation')");
  }

  @Override
  protected void doS2() throws Exception {
    // rebuild the S2 table indexes
    SQL.callStoredProcedure("CALL bsi_index.rebuild_indexes('bsi_x_s2_geolocation')");
    // The indexes are rebuilt before the inherited stage-2 work because execDoS1ChunkPreProcessing
    // left them unusable.
    super.doS2();
  }

}
