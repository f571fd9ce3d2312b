/*
 * Plugs the BsiXRestLog table into the shared cleanup. It selects rows whose evtLog is before the
 * cutoff in ascending key order, maps each to twelve archive columns and collects the keys of
 * exported rows. Later it deletes exactly those keys in batches. Because rows are read by key and
 * removed after storage, a rescheduled run with a new instance resumes at the lowest remaining
 * key. The matching row count is queried once per instance and kept.
 */
package ch.local.crm.server.webservice.cleanup.strategy;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXRestLog;
import ch.local.crm.server.persistence.orm.BsiXRestLog_aliased;
import ch.local.crm.shared.log.rest.LcmRestLogKey;
import ch.local.crm.shared.webservice.cleanup.RestWebserviceLogToKeepInMonthParameter;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractNumberParameter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.ql.QL;
import org.hibernate.ScrollableResults;

public class RestWebserviceLogCleanupStrategy extends AbstractWebserviceLogCleanupStrategy<BsiXRestLog> {

  /**
   * Filled during createLogFileArchive, with one key per exported row, and read by
   * deleteArchivedLogEntries. Rows that were counted but not exported are not deleted.
   */
  List<LcmRestLogKey> m_keysForDeletion = new ArrayList<>();
  /**
   * Stays null until the first entriesToDeleteCount call, then holds that total for the rest of
   * the instance's life.
   */
  Long m_entriesToDeleteCountCached = null;

  @Override
  public Class<? extends AbstractNumberParameter<Integer>> getMonthToKeepParameterClass() {
    return RestWebserviceLogToKeepInMonthParameter.class;
  }

  @Override
  protected void markEntityForDeletion(BsiXRestLog log) {
    m_keysForDeletion.add(log.getKey());
  }

  protected List<LcmRestLogKey> getKeysToDelete() {
    return m_keysForDeletion;
  }

  @Override
  protected String getLogFilePrefix() {
    return "rest";
  }

  @Override
  public int deleteArchivedLogEntries() {
    List<LcmRestLogKey> keysToDelete = getKeysToDelete();
    // An empty list returns 0 without issuing any delete statement.
    if (keysToDelete.isEmpty()) {
      return 0;
    }
    CoreBinds binds = new CoreBinds();
    BsiXRestLog_aliased log = new BsiXRestLog_aliased("log");

    int deleteBatchSize = 5000; // delete in batches

    int deletedRows = 0;
    int keysToDeleteSize = keysToDelete.size();
    // Each pass deletes up to 5000 keys with one IN query, and Math.min clamps the last slice. For
    // 12 000 keys the slices are 0 to 5000, 5000 to 10 000 and 10 000 to 12 000: three statements
    // whose update counts are summed.
    for (int fromIndex = 0; fromIndex < keysToDeleteSize; fromIndex += deleteBatchSize) {
      int deleteResult = binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(log.TABLE)
          .where(QL.in(log.key, binds.setList(keysToDelete.subList(fromIndex, Math.min(keysToDeleteSize, fromIndex + deleteBatchSize))))))).executeUpdate();
      deletedRows += deleteResult;
    }
    return deletedRows;
  }

  @Override
  public List<String> getColumnNames() {
    ArrayList<String> columnNames = new ArrayList<>();
    columnNames.add("key");
    columnNames.add("evtLog");
    columnNames.add("identity");
    columnNames.add("method");
    columnNames.add("path");
    columnNames.add("query");
    columnNames.add("requestHeader");
    columnNames.add("requestPayload");
    columnNames.add("responseCode");
    columnNames.add("responsePayload");
    columnNames.add("callDurationMillis");
    columnNames.add("agent");
    return columnNames;
  }

  @Override
  protected Object[] createLogRow(BsiXRestLog log) {
    // Sized from getColumnNames, so a new column needs a name there and a matching index here.
    // Identity, request header, payloads and agent pass through escapeLineBreaks; method, path and
    // query are written as they are.
    Object[] logRow = new Object[getColumnNames().size()];
    logRow[0] = log.getKey().unwrap();
    logRow[1] = log.getEvtLog();
    logRow[2] = escapeLineBreaks(log.getIdentity());
    logRow[3] = log.getMethod();
    logRow[4] = log.getPath();
    logRow[5] = log.getQuery();
    logRow[6] = escapeLineBreaks(log.getRequestHeader());
    logRow[7] = escapeLineBreaks(log.getRequestPayload());
    logRow[8] = log.getResponseCode();
    logRow[9] = escapeLineBreaks(log.getResponsePayload());
    logRow[10] = log.getCallDurationMillis();
    logRow[11] = escapeLineBreaks(log.getAgent());
    return logRow;
  }

  @Override
  protected ScrollableResults getResults() {
    Date date = getMonthsToKeep();

    BsiXRestLog_aliased log = new BsiXRestLog_aliased("log");
    LcmBinds binds = new LcmBinds();
    // The strict less-than keeps a row stamped exactly at the cutoff midnight. The condition
    // matches entriesToDeleteCount, so the count and the scroll agree on the same set of rows.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXRestLog.class, //
        QL.select(log.ALIAS)
            .from(log.TABLE)
            .where(QL.lt(log.evtLog, binds.setDate(date)))
            .orderBy(log.key))).scroll();
  }

  @Override
  protected long entriesToDeleteCount() {
    if (m_entriesToDeleteCountCached == null) {
      Date date = getMonthsToKeep();

      BsiXRestLog_aliased log = new BsiXRestLog_aliased("log");
      LcmBinds binds = new LcmBinds();
      m_entriesToDeleteCountCached = binds.applyQueryParameters(JPA.createSQL92Query(Long.class, //
          QL.select(QL.count("1")).from(log.TABLE).where(QL.lt(log.evtLog, binds.setDate(date))))).uniqueResult();

    }
    return m_entriesToDeleteCountCached;
  }

}
