/*
 * Plugs the BsiXWebserviceLog table into the shared cleanup. A row counts as old when its out
 * date, or its in date if no out date is set, lies before the cutoff. Old rows are read in key
 * order and written as nine archive columns, and their keys are collected. After the archive is
 * stored, those keys are deleted in batches of 5000. The matching row count is cached per
 * instance, and hasMoreEntriesToArchive compares it with the number exported.
 */
package ch.local.crm.server.webservice.cleanup.strategy;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXWebserviceLog;
import ch.local.crm.server.persistence.orm.BsiXWebserviceLog_aliased;
import ch.local.crm.shared.webservice.LcmWebserviceLogKey;
import ch.local.crm.shared.webservice.cleanup.SoapWebserviceLogToKeepInMonthParameter;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractNumberParameter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.ql.QL;
import org.hibernate.ScrollableResults;

public class SoapWebserviceLogCleanupStrategy extends AbstractWebserviceLogCleanupStrategy<BsiXWebserviceLog> {

  /**
   * Grows by one key per exported row during createLogFileArchive. deleteArchivedLogEntries
   * removes only these keys.
   */
  List<LcmWebserviceLogKey> m_keysForDeletion = new ArrayList<>();
  /**
   * Cached so that the total logged at the start and the total compared in hasMoreEntriesToArchive
   * come from one query.
   */
  Long m_entriesToDeleteCountCached = null;

  @Override
  public Class<? extends AbstractNumberParameter<Integer>> getMonthToKeepParameterClass() {
    return SoapWebserviceLogToKeepInMonthParameter.class;
  }

  @Override
  protected void markEntityForDeletion(BsiXWebserviceLog log) {
    m_keysForDeletion.add(log.getKey());
  }

  protected List<LcmWebserviceLogKey> getKeysToDelete() {
    return m_keysForDeletion;
  }

  @Override
  protected String getLogFilePrefix() {
    return "soap";
  }

  @Override
  public int deleteArchivedLogEntries() {
    List<LcmWebserviceLogKey> keysToDelete = getKeysToDelete();
    if (keysToDelete.isEmpty()) {
      return 0;
    }
    CoreBinds binds = new CoreBinds();
    BsiXWebserviceLog_aliased log = new BsiXWebserviceLog_aliased("log");

    int deleteBatchSize = 5000; // delete in batches

    int deletedRows = 0;
    int keysToDeleteSize = keysToDelete.size();
    // Math.min clamps each slice to the list size, so 5001 keys give one batch of 5000 and a final
    // batch of 1.
    for (int fromIndex = 0; fromIndex < keysToDeleteSize; fromIndex += deleteBatchSize) {
      int deleteResult = binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(log.TABLE)
          .where(QL.in(log.key, binds.setList(getKeysToDelete().subList(fromIndex, Math.min(keysToDeleteSize, fromIndex + deleteBatchSize))))))).executeUpdate();

      deletedRows += deleteResult;

    }
    return deletedRows;
  }

  @Override
  protected List<String> getColumnNames() {
    ArrayList<String> columnNames = new ArrayList<>();
    columnNames.add("key");
    columnNames.add("type");
    columnNames.add("evtInDate");
    columnNames.add("lengthIn");
    columnNames.add("evtOutDate");
    columnNames.add("lengthOut");
    columnNames.add("xmlIn");
    columnNames.add("xmlOut");
    columnNames.add("sambaCallNr");
    return columnNames;
  }

  @Override
  protected Object[] createLogRow(BsiXWebserviceLog log) {
    // Indexes follow getColumnNames. Only the two XML bodies pass through escapeLineBreaks; the
    // other fields are written unchanged.
    Object[] logRow = new Object[getColumnNames().size()];
    logRow[0] = log.getKey().unwrap();
    logRow[1] = log.getType();
    logRow[2] = log.getEvtInDate();
    logRow[3] = log.getLengthIn();
    logRow[4] = log.getEvtOutDate();
    logRow[5] = log.getLengthOut();
    logRow[6] = escapeLineBreaks(log.getXmlIn());
    logRow[7] = escapeLineBreaks(log.getXmlOut());
    logRow[8] = log.getSambaCallNr();
    return logRow;

  }

  @Override
  protected ScrollableResults getResults() {
    Date date = getMonthsToKeep();

    BsiXWebserviceLog_aliased log = new BsiXWebserviceLog_aliased("log");
    LcmBinds binds = new LcmBinds();
    // coalesce uses evtOutDate when it is set and evtInDate otherwise. A row with both null
    // compares as unknown in SQL, so it is neither selected nor counted.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXWebserviceLog.class, //
        QL.select(log.ALIAS)
            .from(log.TABLE)
            .where(QL.lt(QL.coalesce(log.evtOutDate, log.evtInDate), binds.setDate(date)))
            .orderBy(log.key))).scroll();
  }

  @Override
  protected long entriesToDeleteCount() {
    if (m_entriesToDeleteCountCached == null) {
      Date date = getMonthsToKeep();

      BsiXWebserviceLog_aliased log = new BsiXWebserviceLog_aliased("log");
      LcmBinds binds = new LcmBinds();
      // Uses the same condition as getResults, so the count matches the rows the scroll would
      // return at the moment the count is taken.
      m_entriesToDeleteCountCached = binds.applyQueryParameters(JPA.createSQL92Query(Long.class, //
          QL.select(QL.count("1")).from(log.TABLE).where(QL.lt(QL.coalesce(log.evtOutDate, log.evtInDate), binds.setDate(date))))).uniqueResult();

    }
    return m_entriesToDeleteCountCached;
  }

}
