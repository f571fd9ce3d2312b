/*
 * Prepares the stage 1 staging rows of a data load before they are processed. It tags the selected
 * rows with the current load number and a row number, and records how many were tagged. If rows
 * were found, it works out chunking and counts the primary key mappings of the stage 2 bean. On a
 * rerun it picks only rows of the old load that reached neither stage 2 nor the bad table.
 * Otherwise it picks rows not yet tagged. The results go into inherited fields such as m_rowCount,
 * m_chunkCount, m_offset and m_targetPrimaryKeyColumnCount.
 */
package ch.local.crm.server.interfaces;

import ch.local.crm.server.common.ql.LcmQL;

import com.drasavo.crm.server.core.interfaces.AbstractInterfacesProcessor;
import com.drasavo.crm.server.core.interfaces.BsiGlobalInterfacesLog;
import com.drasavo.crm.server.core.interfaces.IStage1Bean;
import com.drasavo.crm.server.core.interfaces.IStage2Bean;
import com.drasavo.crm.server.core.interfaces.IStageBadBean;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesProcessorStepCodeType;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Table;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;

/**
 * Base class for interface processors. Marks the stage 1 rows of the current load before they are processed.
 * 
 * @param <S1B>
 * @param <S2B>
 * @param <SBB>
 */
public abstract class AbstractLcmInterfacesProcessor<S1B extends AbstractPersistenceEntityWithCompositeKey<?> & IStage1Bean, S2B extends AbstractPersistenceEntityWithCompositeKey<?> & IStage2Bean, SBB extends AbstractPersistenceEntityWithCompositeKey<?> & IStageBadBean>
    extends AbstractInterfacesProcessor<S1B, S2B, SBB> {

  /**
   * Initializes a dataloader
   * 
   * @param stage1BeanType
   *          the stage 1 bean type
   * @param stage2BeanType
   *          the stage 2 bean type
   * @param stageBadBeanType
   *          the bad rows bean type
   */
  public AbstractLcmInterfacesProcessor(Class<? extends S1B> stage1BeanType, Class<? extends S2B> stage2BeanType, Class<? extends SBB> stageBadBeanType) {
    super(stage1BeanType, stage2BeanType, stageBadBeanType);
  }

  @Override
  protected void doS1PreProcessing() throws ProcessingException {
    // The timer starts before the hook, the analysis and the update, so the step's log entry
    // covers all of them; the log is written on both return paths.
    BsiGlobalInterfacesLog log = startLogTimer(InterfacesProcessorStepCodeType.Stage1PreprocessingCode.UID, getParentInterfacesLog());
    execDoS1PreProcessing();
    // analyze staging table
    analyzeTable(m_stage1BeanType.getAnnotation(Table.class).name());

    CoreBinds binds = new CoreBinds();

    // On a rerun, select the rows of the old load that are neither in stage 2 nor in the bad table.
    ArrayList<QL.ICondition> s1Where = new ArrayList<QL.ICondition>();
    // Subclass conditions go in first; the rerun or new-run conditions are appended after them and
    // all are passed to the update together.
    getConfiguredS1WhereConditions(s1Where, binds);
    // On a rerun a row qualifies only if it carries the old load number and neither stage 2 nor
    // the bad table holds a row with that load number and the same row number, so rows already
    // handled are not taken again.
    if (m_isRerun) {
      s1Where.add(
          QL.eq("s1." + LOGICAL_LOAD_NR, binds.setObject(m_oldInterfacesLoadKey, InterfacesLoadKey.class)));
      s1Where.add(
          QL.notExistsInTable(QL.as(m_s2LogicalTableName, "s2"))
              .where(
                  QL.eq("s2." + LOGICAL_LOAD_NR, binds.setObject(m_oldInterfacesLoadKey,
                      InterfacesLoadKey.class)),
                  QL.eq("s2." + LOGICAL_LOAD_ROW_NR, "s1." + LOGICAL_LOAD_ROW_NR)));
      s1Where.add(
          QL.notExistsInTable(QL.as(m_badLogicalTableName, "bad"))
              .where(
                  QL.eq("bad." + LOGICAL_LOAD_NR, binds.setObject(m_oldInterfacesLoadKey,
                      InterfacesLoadKey.class)),
                  QL.eq("bad." + LOGICAL_LOAD_ROW_NR, "s1." + LOGICAL_LOAD_ROW_NR)));
    }
    else {
      // Rows already tagged by an earlier load carry a positive number and are left out.
      s1Where.add(QL.not(QL.gt("s1." + LOGICAL_LOAD_NR, "0"))); // New run - so check if the interfacesLoadNr is 0
    }

    // Assign the current load number and a row number to the selected rows.
    m_rowCount = binds.applyQueryParameters(JPA.createSQL92Query(QL.update(QL.as(m_s1LogicalTableName, "s1"))
        .set(
            "s1." + LOGICAL_LOAD_NR, binds.setObject(m_interfacesLoadKey, InterfacesLoadKey.class))
        .set("s1." + LOGICAL_LOAD_ROW_NR, LcmQL.rownum())
        .where(s1Where.toArray(new QL.ICondition[s1Where.size()])))).executeUpdate();
    // m_rowCount is the count returned by the update, that is, the number of rows tagged for this
    // load.
    log.setS1Rows(m_rowCount);
    // An empty load writes the log and stops here, skipping the chunk and primary key steps.
    if (m_rowCount == 0L) {
      writeLog(log);

      return; // No rows to be processed. Stop the data load.
    }

    //check min
    if (getConfiguredChunkSize() > 0L) {
      binds = new CoreBinds();
      // Ceiling division: 2500 rows with a chunk size of 1000 give 2 + 1 = 3 chunks, while 2000
      // rows give exactly 2.
      m_chunkCount = m_rowCount / getConfiguredChunkSize() + (m_rowCount % getConfiguredChunkSize() > 0 ? 1 : 0);
      // m_offset is the smallest row number assigned to this load, read back from the table rather
      // than assumed.
      m_offset = binds.applyQueryParameters(JPA
          .createSQL92Query(
              InterfacesRowKey.class,
              QL.select(
                  QL.as(QL.min(LOGICAL_LOAD_ROW_NR), "minKey"))
                      .from(m_s1LogicalTableName)
                      .where(
                          QL.eq(LOGICAL_LOAD_NR, binds.setObject(m_interfacesLoadKey, InterfacesLoadKey.class)))))
          .list().get(0).unwrap();
    }
    // Reset before counting so that a repeated call does not add to an earlier count.
    m_targetPrimaryKeyColumnCount = 0;
    Set<String> extNoPrimaryKeyColumnNames = new HashSet<String>();
    // getDeclaredMethods scans only methods declared on the stage 2 class itself. Each primary key
    // mapping adds one to the count and adds its external number column names, and the set drops
    // duplicate names.
    for (Method targetMethod : getStage2BeanClass().getDeclaredMethods()) {
      InterfacesSourceMapping sourceMapping = targetMethod.getAnnotation(InterfacesSourceMapping.class);
      if (sourceMapping != null && sourceMapping.isPrimaryKey()) {
        m_targetPrimaryKeyColumnCount++;
        extNoPrimaryKeyColumnNames.addAll(Arrays.asList(sourceMapping.extNoColumnNames()));
      }
    }

    // The number of rows deleted by prepareS1Rows is recorded in both this step's log and the
    // parent log.
    int deletedRows = prepareS1Rows(extNoPrimaryKeyColumnNames);
    log.setS1DeletedRows(deletedRows);
    getParentInterfacesLog().setS1DeletedRows(deletedRows);
    writeLog(log);
  }
}
