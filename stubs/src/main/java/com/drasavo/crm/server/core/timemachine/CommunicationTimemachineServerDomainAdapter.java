// Stand-in for the host platform's time machine adapter of communications: their change history in BsiCommunicationChange, each entry
// with the communication's complete form data.
package com.drasavo.crm.server.core.timemachine;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public class CommunicationTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<CommunicationKey> {

  /**
   * The communication's changes, newest first.
   */
  private static List<BsiCommunicationChange> changes(CommunicationKey key) {
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCommunicationChange.class, QL.select("cc").from("BsiCommunicationChange AS cc")
        .where(QL.eq("cc.itemKey", binds.setDomainKey(key))).orderBy(QL.desc("cc.evtChange"), QL.desc("cc.key")))).list();
  }

  @Override
  public List<TimemachineBean> loadFlat(CommunicationKey domainKey) throws ProcessingException {
    return createTimemachineBeansFromChanges(changes(domainKey));
  }

  @Override
  public Object[][] loadGroupedByDay(CommunicationKey domainKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(QL.dateTruncDay("cc.evtChange"), QL.count("1")).from("BsiCommunicationChange AS cc")
        .where(QL.eq("cc.itemKey", binds.setDomainKey(domainKey))).groupBy(QL.dateTruncDay("cc.evtChange")))).arrayResult();
  }

  @Override
  public void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, CommunicationKey domainKey) throws ProcessingException {
    loadChangesTableFromChanges(changesTable, changes(domainKey));
  }

  @Override
  public int remove(CommunicationKey domainKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiCommunicationChange AS cc").where(QL.eq("cc.itemKey", binds.setDomainKey(domainKey))))).executeUpdate();
  }

  @Override
  public void singleCreateImpl(CommunicationKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    BsiCommunicationChange change = ServerDomainRegistry.newJPAEntity(BsiCommunicationChange.class);
    change.setItemKey(domainKey);
    change.setChangeUid(changeTypeUid);
    change.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    change.setEvtChange(new Date());
    change.setFormdataSer(serializedDiffData);
    change.setCompleteFormdata(serializedDiffData != null);
    JPA.persist(change);
  }
}
