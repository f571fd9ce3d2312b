// Stand-in for the host platform's time machine adapter: reads and writes the change history of the items with key K (registered with DomainRegistry.registerAdapter).
package com.drasavo.crm.server.core.timemachine;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

public abstract class AbstractTimemachineServerDomainAdapter<K extends IDomainKey> {

  public abstract List<TimemachineBean> loadFlat(K domainKey) throws ProcessingException;

  /**
   * Rows (day, number of changes).
   */
  public abstract Object[][] loadGroupedByDay(K domainKey) throws ProcessingException;

  public abstract void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, K domainKey) throws ProcessingException;

  public abstract int remove(K domainKey) throws ProcessingException;

  /**
   * Writes one change entry of the type with the serialized form data (null: no data).
   */
  public abstract void singleCreateImpl(K domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException;

  protected List<TimemachineBean> createTimemachineBeansFromChanges(List<? extends IBsiChange<?>> changes) {
    List<TimemachineBean> beans = new ArrayList<TimemachineBean>();
    if (changes == null) {
      return beans;
    }
    for (IBsiChange<?> c : changes) {
      TimemachineBean b = new TimemachineBean();
      if (c instanceof org.eclipse.scout.rt.persistence.IPersistenceEntity) {
        b.setChangeKey(((org.eclipse.scout.rt.persistence.IPersistenceEntity<?>) c).getCompositeKey());
      }
      b.setChangeUid(c.getChangeUid());
      b.setChangeUserKey(c.getChangeUserKey());
      b.setEvtChange(c.getEvtChange());
      b.setFormdataSer(c.getFormdataSer());
      b.setCompleteFormdata(c.isCompleteFormdata());
      beans.add(b);
    }
    return beans;
  }

  /**
   * One row per change (newest first as given): key, type, user, time; a row's data is complete
   * when the change before it (in the given order) kept complete form data.
   */
  @SuppressWarnings("rawtypes")
  protected void loadChangesTableFromChanges(AbstractTimemachineTableBoxData.ChangesTable changesTable, List<? extends IBsiChange> changes) {
    IBsiChange prev = null;
    for (IBsiChange change : changes) {
      AbstractTimemachineTableBoxData.ChangesTable.ChangesTableRowData row = changesTable.addRow();
      row.setChangeKey(change instanceof org.eclipse.scout.rt.persistence.IPersistenceEntity ? ((org.eclipse.scout.rt.persistence.IPersistenceEntity<?>) change).getCompositeKey() : null);
      row.setIsCompleteFormData(prev != null ? prev.isCompleteFormdata() : true);
      row.setType(change.getChangeUid());
      row.setModifiedBy(change.getChangeUserKey());
      row.setModifiedOn(change.getEvtChange());
      prev = change;
    }
  }
}
