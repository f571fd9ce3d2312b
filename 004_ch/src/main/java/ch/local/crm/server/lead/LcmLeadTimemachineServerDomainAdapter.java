/*
 * Keeps the change history of a lead in the BsiXLeadChange table for the timemachine. Each saved
 * change becomes one row with the serialized form data diff, the user, the time, and the lead's
 * current status and responsible user. The loaders read these rows by lead key, either newest
 * first as beans or table rows, or counted per day. remove deletes the whole history of one lead.
 */
package ch.local.crm.server.lead;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXLead;
import ch.local.crm.server.persistence.orm.BsiXLeadChange;
import ch.local.crm.server.persistence.orm.BsiXLeadChange_aliased;
import ch.local.crm.shared.lead.LcmLeadFormData;
import ch.local.crm.shared.lead.LcmLeadKey;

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

public class LcmLeadTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<LcmLeadKey> {

  @Override
  public List<TimemachineBean> loadFlat(LcmLeadKey domainKey) throws ProcessingException {
    BsiXLeadChange_aliased cc = new BsiXLeadChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    // Rows come newest first; the descending key orders changes that share the same timestamp.
    return createTimemachineBeansFromChanges(
        bMap.applyQueryParameters(JPA.createSQL92Query(BsiXLeadChange.class, QL.select(cc.ALIAS).from(cc.TABLE).where(QL.eq(cc.itemKey, bMap.setLcmLeadKey(domainKey))).orderBy(QL.desc(cc.evtChange), QL.desc(cc.key)))).list());
  }

  @Override
  public Object[][] loadGroupedByDay(LcmLeadKey domainKey) throws ProcessingException {
    BsiXLeadChange_aliased cc = new BsiXLeadChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    // Each result row holds a day, truncated from the change time, and the number of changes on
    // that day; the query gives the groups no order.
    return bMap.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(QL.dateTruncDay(cc.evtChange), QL.count("1")).from(cc.TABLE).where(QL.eq(cc.itemKey, bMap.setLcmLeadKey(domainKey))).groupBy(QL.dateTruncDay(cc.evtChange)))).arrayResult();
  }

  @Override
  public void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, LcmLeadKey domainKey) throws ProcessingException {
    // A null key leaves the table as it is and runs no query.
    if (domainKey == null) {
      return;
    }

    BsiXLeadChange_aliased cc = new BsiXLeadChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    loadLeadChangesTableFromChanges(changesTable, bMap.applyQueryParameters(JPA.createSQL92Query(BsiXLeadChange.class, QL.select(cc.ALIAS).from(cc.TABLE).where(QL.eq(cc.itemKey, bMap.setLcmLeadKey(domainKey))).orderBy(QL.desc(cc.evtChange), QL.desc(cc.key)))).list());
  }

  private void loadLeadChangesTableFromChanges(AbstractTimemachineTableBoxData.ChangesTable changesTable, List<BsiXLeadChange> changes) {
    BsiXLeadChange prevChange = null;
    for (BsiXLeadChange change : changes) {
      AbstractTimemachineTableBoxData.ChangesTable.ChangesTableRowData row = changesTable.addRow();
      row.setChangeKey(change.getKey());
      // Rows run newest first, so each row takes the complete flag of the row above it, which is
      // the next newer change; the newest row is always marked complete. Example: changes C3, C2,
      // C1 flagged false, true, false give rows marked true, false, true.
      row.setIsCompleteFormData(prevChange != null ? prevChange.isCompleteFormdata() : true);
      row.setType(change.getChangeUid());
      row.setModifiedBy(change.getChangeUserKey());
      row.setModifiedOn(change.getEvtChange());
      prevChange = change;

      // Only rows of the lead form's changes table get status and responsible user; the cast
      // through Object allows the instanceof test and cast between these otherwise unrelated
      // static types.
      if ((Object) row instanceof LcmLeadFormData.TimemachineBox.LcmChangesTable.LcmChangesTableRowData) {
        LcmLeadFormData.TimemachineBox.LcmChangesTable.LcmChangesTableRowData xrow = (LcmLeadFormData.TimemachineBox.LcmChangesTable.LcmChangesTableRowData) (Object) row;
        xrow.setStatus(change.getStatusUid());
        xrow.setResponsibleUser(change.getResponsibleUserKey());
      }

    }
  }

  @Override
  public int remove(LcmLeadKey domainKey) throws ProcessingException {
    BsiXLeadChange_aliased LcmLeadChange = new BsiXLeadChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    // Deletes every change row of the lead and returns the number of rows deleted.
    return bMap.applyQueryParameters(
        JPA.createSQL92Query(QL.deleteFrom(LcmLeadChange.TABLE).where(QL.eq(LcmLeadChange.itemKey, bMap.setLcmLeadKey(domainKey))))).executeUpdate();
  }

  @Override
  public void singleCreateImpl(LcmLeadKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    BsiXLeadChange bean = ServerDomainRegistry.newJPAEntity(BsiXLeadChange.class);
    bean.setChangeUid(changeTypeUid);
    bean.setFormdataSer(serializedDiffData);
    // A change counts as complete exactly when serialized diff data is present.
    bean.setCompleteFormdata(serializedDiffData != null);
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    bean.setEvtChange(new Date());
    bean.setItemKey(domainKey);

    // Status and responsible user are copied from the lead as currently stored; if no lead is
    // found they stay unset.
    BsiXLead currentLead = JPA.get(BsiXLead.class, domainKey);
    if (currentLead != null) {
      bean.setStatusUid(currentLead.getStatusUid());
      bean.setResponsibleUserKey(currentLead.getResponsibleUserKey());
    }

    JPA.persist(bean);
  }

}
