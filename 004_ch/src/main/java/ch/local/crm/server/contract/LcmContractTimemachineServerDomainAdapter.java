/*
 * Reads and writes the change history of a contract, kept as BsiXContractChange rows whose itemKey
 * is the contract key. Every query builds a QL statement on the alias "cc", filters by that key
 * through an LcmBinds parameter and runs it with JPA. The flat and table loads sort newest first
 * and pass the rows to inherited converters, the day view counts rows per day, and remove deletes
 * them all. singleCreateImpl writes new rows, stamped with the session user and the current time.
 */
package ch.local.crm.server.contract;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.contract.ContractKey;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.AbstractTimemachineServerDomainAdapter;
import com.drasavo.crm.server.core.timemachine.TimemachineBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public class LcmContractTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<ContractKey> {
  @Override
  public List<TimemachineBean> loadFlat(final ContractKey domainKey) throws ProcessingException {
    final BsiXContractChange_aliased contractChange = new BsiXContractChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    // The value from bMap.setContractKey stands in the where clause, and the same bMap's
    // applyQueryParameters is then applied to the built query, so one LcmBinds instance must serve
    // both steps. Sorting by evtChange and then by key gives a fixed order even when two changes
    // share a timestamp.
    List<BsiXContractChange> beans = bMap.applyQueryParameters(JPA
        .createSQL92Query(BsiXContractChange.class, QL.select(contractChange.ALIAS).from(contractChange.TABLE)
                                                          .where(QL.eq(contractChange.itemKey, bMap.setContractKey(domainKey)))
                                                          .orderBy(QL.desc(contractChange.evtChange), QL.desc(contractChange.key))))
                                                          .list();
    // The inherited helper turns the rows into TimemachineBean objects and receives them newest
    // first.
    return createTimemachineBeansFromChanges(beans);
  }

  @Override
  public Object[][] loadGroupedByDay(ContractKey domainKey) throws ProcessingException {
    final BsiXContractChange_aliased contractChange = new BsiXContractChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    // Each result row holds a change date truncated to the day and the number of changes on that
    // day, so three changes on one day yield one row with count 3. No orderBy is given, so the
    // database decides the row order.
    return bMap.applyQueryParameters(JPA
        .createSQL92Query(Object[].class,
                            QL.select(QL.dateTruncDay(contractChange.evtChange), QL.count("1"))
                                .from(contractChange.TABLE)
                                .where(QL.eq(contractChange.itemKey, bMap.setContractKey(domainKey)))
                                .groupBy(QL.dateTruncDay(contractChange.evtChange))))
        .arrayResult();
  }

  @Override
  public void loadChangesTable(final AbstractTimemachineTableBoxData.ChangesTable changesTable, final ContractKey domainKey) throws ProcessingException {
    // Without a key the table is left as it was and no query runs.
    if (domainKey == null) {
      return;
    }

    final BsiXContractChange_aliased contractChange = new BsiXContractChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    List<BsiXContractChange> beans = bMap
        .applyQueryParameters(JPA
            .createSQL92Query(BsiXContractChange.class, QL.select(contractChange.ALIAS).from(contractChange.TABLE)
                                                              .where(QL.eq(contractChange.itemKey, bMap.setContractKey(domainKey)))
                                                              .orderBy(QL.desc(contractChange.evtChange), QL.desc(contractChange.key))))
        .list();
    // Fills the table from the rows in the same newest-first order as loadFlat.
    loadChangesTableFromChanges(changesTable, beans);
  }

  @Override
  public int remove(ContractKey domainKey) throws ProcessingException {
    final BsiXContractChange_aliased LcmContractChange = new BsiXContractChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    // Deletes every change row of the contract in one statement and returns the row count reported
    // by executeUpdate.
    return bMap
        .applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(LcmContractChange.TABLE).where(QL.eq(LcmContractChange.itemKey, bMap.setContractKey(domainKey)))))
        .executeUpdate();
  }

  @Override
  public void singleCreateImpl(ContractKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    BsiXContractChange bean = ServerDomainRegistry.newJPAEntity(BsiXContractChange.class);
    bean.setChangeUid(changeTypeUid);
    bean.setFormdataSer(serializedDiffData);
    // The complete flag follows whether diff data was given, so null data is stored with the flag
    // false.
    bean.setCompleteFormdata(serializedDiffData != null);
    // The change is attributed to the user key of the current server session.
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    // The timestamp is the server's current time, which the loads use for sorting and for grouping
    // by day.
    bean.setEvtChange(new Date());
    bean.setItemKey(domainKey);
    JPA.persist(bean);
  }
}
