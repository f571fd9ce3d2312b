/*
 * Reads and writes the change history rows (BsiXReceiptChange) that the time machine keeps per
 * receipt. It lists changes, counts them per day, fills a changes table, deletes them and creates
 * one change from serialized diff data. Every query builds its own aliased table and LcmBinds, and
 * filters on itemKey equal to the receipt key.
 */
package ch.local.crm.server.receipt;

import static org.eclipse.scout.ql.QL.count;
import static org.eclipse.scout.ql.QL.dateTruncDay;
import static org.eclipse.scout.ql.QL.desc;
import static org.eclipse.scout.ql.QL.eq;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXReceiptChange;
import ch.local.crm.server.persistence.orm.BsiXReceiptChange_aliased;
import ch.local.crm.shared.receipt.LcmReceiptFormData;
import ch.local.crm.shared.receipt.LcmReceiptFormData.TimemachineBox.LcmChangesTable.LcmChangesTableRowData;
import ch.local.crm.shared.receipt.LcmReceiptKey;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.AbstractTimemachineServerDomainAdapter;
import com.drasavo.crm.server.core.timemachine.TimemachineBean;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData.ChangesTable;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData.ChangesTable.ChangesTableRowData;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public class LcmReceiptTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<LcmReceiptKey> {

  @Override
  public List<TimemachineBean> loadFlat(LcmReceiptKey domainKey) throws ProcessingException {
    // The same bind map must both produce the key placeholder in the where clause and apply the
    // parameters to the query, so a fresh one is made per call.
    BsiXReceiptChange_aliased cc = new BsiXReceiptChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    List<BsiXReceiptChange> changes = bMap.applyQueryParameters(JPA
        .createSQL92Query(BsiXReceiptChange.class,
            QL.select(cc.ALIAS)
                .from(cc.TABLE)
                .where(eq(cc.itemKey, bMap.setLcmReceiptKey(domainKey)))
                .orderBy(desc(cc.evtChange), desc(cc.key))))
        .list();
    return createTimemachineBeansFromChanges(changes);
  }

  @Override
  public Object[][] loadGroupedByDay(LcmReceiptKey domainKey) throws ProcessingException {
    BsiXReceiptChange_aliased cc = new BsiXReceiptChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    // Each result row holds a truncated day and the number of changes on it. For example, three
    // changes on one day and one on another give two rows, with counts 3 and 1.
    return bMap.applyQueryParameters(JPA
        .createSQL92Query(Object[].class,
            QL.select(dateTruncDay(cc.evtChange), count("1"))
                .from(cc.TABLE)
                .where(eq(cc.itemKey, bMap.setLcmReceiptKey(domainKey)))
                .groupBy(dateTruncDay(cc.evtChange))))
        .arrayResult();
  }

  @Override
  public void loadChangesTable(ChangesTable changesTable, LcmReceiptKey domainKey) throws ProcessingException {
    // With no receipt key, the table is left as it is and no query runs.
    if (domainKey == null) {
      return;
    }

    BsiXReceiptChange_aliased cc = new BsiXReceiptChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    List<BsiXReceiptChange> changes = bMap.applyQueryParameters(JPA.createSQL92Query(BsiXReceiptChange.class,
        QL.select(cc.ALIAS)
            .from(cc.TABLE)
            .where(eq(cc.itemKey, bMap.setLcmReceiptKey(domainKey)))
            .orderBy(desc(cc.evtChange), desc(cc.key))))
        .list();

    loadReceiptChangesTableFromChanges(changesTable, changes);
  }

  /**
   * Adds one row per change, in the order given, which is newest first.
   */
  private void loadReceiptChangesTableFromChanges(ChangesTable changesTable, List<BsiXReceiptChange> changes) {
    BsiXReceiptChange prevChange = null;
    for (BsiXReceiptChange change : changes) {
      ChangesTableRowData row = changesTable.addRow();
      row.setChangeKey(change.getKey());
      // Because the list runs newest first, prevChange is the next newer change and the first row
      // always gets true. For example, with C3 (incomplete), C2 and C1, row C3 gets true, row C2
      // gets false from C3, and row C1 gets C2's flag.
      row.setIsCompleteFormData(prevChange != null ? prevChange.isCompleteFormdata() : true);
      row.setType(change.getChangeUid());
      row.setModifiedBy(change.getChangeUserKey());
      row.setModifiedOn(change.getEvtChange());

      prevChange = change;
      // The due date and overdue block columns are filled only when the table uses the
      // receipt-specific row type. Other tables get the generic columns only.
      if (row instanceof LcmChangesTableRowData) {
        LcmChangesTableRowData xrow = (LcmChangesTableRowData) row;
        xrow.setDueDate(change.getEvtDue());
        xrow.setOverdueBlockUid(change.getOverdueBlockReceiptUid());
      }
    }
  }

  @Override
  public int remove(LcmReceiptKey domainKey) throws ProcessingException {
    // Deletes every history row of the receipt and returns the affected row count from
    // executeUpdate.
    BsiXReceiptChange_aliased LcmReceiptChange = new BsiXReceiptChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    return bMap.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom(LcmReceiptChange.TABLE)
            .where(eq(LcmReceiptChange.itemKey, bMap.setLcmReceiptKey(domainKey)))))
        .executeUpdate();
  }

  @Override
  public void singleCreateImpl(LcmReceiptKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    // Each change created here stores no serialized form data and is marked incomplete. It records
    // the current session user and the current time.
    BsiXReceiptChange bean = ServerDomainRegistry.newJPAEntity(BsiXReceiptChange.class);
    bean.setChangeUid(changeTypeUid);
    bean.setFormdataSer(null);
    bean.setCompleteFormdata(false);
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    bean.setEvtChange(new Date());
    bean.setItemKey(domainKey);
    // compute from diff data (if possible)
    LcmReceiptFormData currentReceipt = CoreUtility.convertToObject(serializedDiffData, LcmReceiptFormData.class);
    if (currentReceipt != null) {
      bean.setEvtDue(currentReceipt.getNewDueDate() != null ? currentReceipt.getNewDueDate().getValue() : null);
      bean.setOverdueBlockReceiptUid(currentReceipt.getNewOverdueBlockReason() != null ? currentReceipt.getNewOverdueBlockReason().getValue() : null);
    }
    JPA.persist(bean);
  }
}
