/*
 * Tunes the housenumber import run by the shared interfaces processor through two hooks around its
 * stages. Before stage 1 is processed, it drops raw rows whose content hash equals the hash
 * already stored on the housenumber mapped to the same hauskey, so unchanged rows are never
 * reprocessed. After stage 2, it copies housenumbers onto alternative streets, which are streets
 * whose parentStreetKey points at the housenumber's street. It then refreshes the combined street
 * and number text of the housenumbers touched by this load.
 */
package ch.local.crm.server.interfaces.housenumber;

import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.interfaces.AbstractLcmInterfacesProcessor;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXHousenumber_aliased;
import ch.local.crm.server.persistence.orm.BsiXStreet_aliased;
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

public class ImportHousenumberInterfaceProcessor extends
    AbstractLcmInterfacesProcessor<BsiXS1Housenumber, BsiXS2Housenumber, BsiXBadHousenumber> {

  /**
   * One logger for the class; the three hook methods write their affected row counts to it.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ImportHousenumberInterfaceProcessor.class);

  /**
   * Only hands the stage 1, stage 2 and bad-row entity types to the base processor, which works on
   * those tables.
   */
  public ImportHousenumberInterfaceProcessor(Class<? extends BsiXS1Housenumber> stage1BeanType,
      Class<? extends BsiXS2Housenumber> stage2BeanType, Class<? extends BsiXBadHousenumber> stageBadBeanType)
      throws Exception {
    super(stage1BeanType, stage2BeanType, stageBadBeanType);
  }

  /**
   * Identifies this processor through the code type entry of the housenumber import.
   */
  protected Uid getInterfacesProcessorUid() {
    return LcmSourceSystemCodeType.PostCode.ImportHousenumberInterfaceCode.UID;
  }

  @Override
  protected long getConfiguredChunkSize() {
    // Overrides the base processor's chunk size with 10000.
    return 10000;
  }

  @Override
  protected void execDoS1PreProcessing() throws ProcessingException {
    // The base pre-processing runs first, so this delete only sees stage 1 rows that are left
    // after it.
    super.execDoS1PreProcessing();
    // remove all identical entries with existing key to do not touch this rows (identical hauskeys)
    LcmBinds binds = new LcmBinds();
    String s1i_alias = "s1i";
    // Must concatenate the same four columns in the same order as the HOUSENUMBER_HASH statement
    // of ImportHousenumberInterface; otherwise unchanged rows never match the stored hash and
    // nothing is deleted.
    String hash = new StringBuilder("TO_CHAR(ORA_HASH(")
        .append(s1i_alias).append(".hauskey || ")
        .append(s1i_alias).append(".hnr || ")
        .append(s1i_alias).append(".hnra || ")
        .append(s1i_alias).append(".hnrCoff))")
        .toString();
    BsiXS1Housenumber_aliased S1 = new BsiXS1Housenumber_aliased("S1");
    // A second alias of the same stage 1 table for the correlated subquery; it is tied to the row
    // being deleted by interfacesRowKey.
    BsiXS1Housenumber_aliased s1i = new BsiXS1Housenumber_aliased(s1i_alias);
    BsiXHousenumber_aliased hNr = new BsiXHousenumber_aliased("housenumber");
    BsiSourceMapping_aliased sm = new BsiSourceMapping_aliased("sm");

    // The source mapping join uses the same system and object type ids as the key mapping in
    // ImportHousenumberInterface and matches extNo to hauskey. Only rows of load key 0 are
    // deleted. The differing NVL defaults, -1 and 1, keep a row from matching when both the stored
    // hash and the computed hash are null.
    HQuery<?> query = binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom(S1.TABLE)
            .where(
                QL.eq(S1.interfacesLoadKey, binds.setInterfacesLoadKey(InterfacesLoadKey.create(Long.valueOf(0L)))),
                QL.exists(
                    QL.select("1")
                        .from(s1i.TABLE)
                        .leftOuterJoin(sm.TABLE,
                            QL.eq(sm.systemUid, binds.setInteger(Integer.valueOf(141498))),
                            QL.eq(sm.attributeMappingKey,
                                binds.setInteger(Integer.valueOf(141493))),
                            QL.eq(sm.extNo, s1i.hauskey))
                        .leftOuterJoin(hNr.TABLE,
                            QL.eq(hNr.key, sm.attributeValueKey))
                        .where(
                            QL.eq(LcmQL.generateNVL(hNr.housenumberHash, "-1"), LcmQL.generateNVL(hash, "1")),
                            QL.eq(S1.interfacesRowKey, s1i.interfacesRowKey)))

            )));
    // The count includes only rows deleted as unchanged; the log line reports it.
    int deletedDuplicates = query.executeUpdate();
    LOG.info("Deleted " + deletedDuplicates + " non changed rows in S1");
  }

  @Override
  protected void execDoS2PostProcessing() throws ProcessingException {
    // Base post-processing runs before the two statements below, so the housenumbers from stage 2
    // are already in place.
    super.execDoS2PostProcessing();
    LcmBinds binds = new LcmBinds();
    /*
     * insert housenumber for alternative streetnames
     */
    BsiXHousenumber_aliased hNr = new BsiXHousenumber_aliased("hnr");
    BsiXStreet_aliased street = new BsiXStreet_aliased("street");
    // The hash of each copy mixes the source housenumber hash with the hash of the alternative
    // street, so each copy gets its own hash.
    String hashStmt = new StringBuilder("TO_CHAR(ORA_HASH(")
        .append(hNr.housenumberHash)
        .append("||")
        .append(street.streetHash)
        .append("))")
        .toString();
    // The normalized street name with house number, written by the insert and the update below.
    String streetWithHNrStmt = new StringBuilder("normalize_street_hnr(")
        .append(street.streetName)
        .append("||")
        .append(hNr.housenumber)
        .append(")")
        .toString();

    // Each housenumber is joined to every street whose parentStreetKey equals its streetKey, and a
    // copy is inserted under a new BSI_SEQ key. A copy is skipped when a row with the same street,
    // offical flag and housenumber already exists, with null housenumbers compared as "1".
    // Repeated runs therefore insert no duplicates. Example: a number on street 10 and two streets
    // with parentStreetKey 10 give two copies.
    QL.ISelectStatementAfterWhere stmt = QL.insertInto("BsiXHousenumber")
        .columns("key", "streetKey", "offical", "housenumber", "housenumberHash", "streetWithHNr")
        .select(
            "BSI_SEQ.NEXTVAL",
            street.key,
            hNr.offical,
            hNr.housenumber,
            hashStmt,
            streetWithHNrStmt)
        .from(hNr.TABLE)
        .join(street.TABLE, QL.eq(hNr.streetKey, street.parentStreetKey))
        .where(
            QL.notExistsInTable("BsiXHousenumber")
                .where(
                    QL.eq("streetKey", street.key),
                    QL.eq("offical", hNr.offical),
                    QL.eq(LcmQL.generateNVL("housenumber", "1"), LcmQL.generateNVL(hNr.housenumber, "1"))),
            QL.gt(street.parentStreetKey, "0"));

    HQuery<?> query = binds.applyQueryParameters(JPA.createSQL92Query(stmt));

    int insertedRecords = query.executeUpdate();
    LOG.info(new StringBuilder("Inserted ")
        .append(insertedRecords)
        .append(" new housenumbers for alternative streetnames")
        .toString());

    BsiXS2Housenumber_aliased s2 = new BsiXS2Housenumber_aliased("s2");
    // Recomputes streetWithHNr from each housenumber's own street. It only does so for rows with
    // streetKey above 0 whose key appears in stage 2 of this load.
    QL.IUpdateStatementAfterWhere stmt2 = QL.update(hNr.TABLE)
        .set(
            hNr.streetWithHNr,
            QL.select(streetWithHNrStmt)
                .from(street.TABLE)
                .where(
                    QL.eq(street.key, hNr.streetKey)))
        .where(
            QL.gt(hNr.streetKey, "0"), QL.exists(
                QL.select("1").from(s2.TABLE).where(QL.eq(s2.key, hNr.key))));
    query = binds.applyQueryParameters(JPA.createSQL92Query(stmt2));
    // Rows without a matching street get null from the scalar subquery; the log reports the number
    // of rows touched.
    int updatedRecords = query.executeUpdate();
    LOG.info(new StringBuilder("Updated ")
        .append(updatedRecords)
        .append(" STREET_HOUSE_NO on BSI_X_HOUSENUMBER")
        .toString());
  }

}
