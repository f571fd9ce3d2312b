/*
 * Stores and reads the change history of a complaint for the time machine. Each change is a row in
 * the complaint change table, tied to its complaint through the item key. singleCreateImpl writes
 * one row, while the load methods and remove select or delete all rows of one complaint. Each
 * query method builds a fresh alias and bind map and registers the complaint key as a bind while
 * composing the statement. The created query is evaluated before applyQueryParameters runs, so the
 * bind already exists when the map applies it.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.complaint.LcmComplaintKey;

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

public class LcmComplaintTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<LcmComplaintKey> {

  @Override
  public List<TimemachineBean> loadFlat(LcmComplaintKey domainKey) throws ProcessingException {
    BsiXComplaintChange_aliased cc = new BsiXComplaintChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();

    // Newest change first; rows with the same change time are ordered by descending key, which
    // keeps the order stable.
    return createTimemachineBeansFromChanges(bMap.applyQueryParameters(JPA.createSQL92Query(
        BsiXComplaintChange.class,
        QL.select(cc.ALIAS)
            .from(cc.TABLE)
            .where(
                QL.eq(cc.itemKey, bMap.setLcmComplaintKey(domainKey)))
            .orderBy(QL.desc(cc.evtChange), QL.desc(cc.key)))).list());

  }

  @Override
  public Object[][] loadGroupedByDay(LcmComplaintKey domainKey) throws ProcessingException {

    BsiXComplaintChange_aliased cc = new BsiXComplaintChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();

    return bMap.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        QL.select(QL.dateTruncDay(cc.evtChange), QL.count("1"))
            .from(cc.TABLE)
            .where(
                QL.eq(cc.itemKey, bMap.setLcmComplaintKey(domainKey)))
            .groupBy(QL.dateTruncDay(cc.evtChange)))).arrayResult();
  }

  @Override
  public void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, LcmComplaintKey domainKey) throws ProcessingException {
    // A null key leaves the changes table untouched instead of running a query.
    if (domainKey == null) return;
    BsiXComplaintChange_aliased cc = new BsiXComplaintChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    loadChangesTableFromChanges(changesTable, bMap.applyQueryParameters(JPA.createSQL92Query(
        BsiXComplaintChange.class,
        QL.select(cc.ALIAS)
            .from(cc.TABLE)
            .where(
                QL.eq(cc.itemKey, bMap.setLcmComplaintKey(domainKey)))
            .orderBy(QL.desc(cc.evtChange), QL.desc(cc.key)))).list());

  }

  @Override
  public int remove(LcmComplaintKey domainKey) throws ProcessingException {
    BsiXComplaintChange_aliased cc = new BsiXComplaintChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    // Deletes every change row of the complaint and returns how many rows were removed.
    return bMap.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom(cc.TABLE).where(QL.eq(cc.itemKey, (bMap.setLcmComplaintKey(domainKey)))))).executeUpdate();

  }

  @Override
  public void singleCreateImpl(LcmComplaintKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    BsiXComplaintChange bean = ServerDomainRegistry.newJPAEntity(BsiXComplaintChange.class);
    bean.setChangeUid(changeTypeUid);
    bean.setFormdataSer(serializedDiffData);
    // Marks the row as carrying form data exactly when a serialized diff was given; null data
    // stores false.
    bean.setCompleteFormdata((serializedDiffData != null));
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    // The change time is the server's current time, which the load methods order by.
    bean.setEvtChange(new Date());
    bean.setItemKey(domainKey);
    JPA.persist(bean);
  }

}
