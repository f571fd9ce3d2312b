/*
 * Supplies offer change history to the time machine framework by reading and writing
 * BsiXOfferChange rows, which are linked to an offer through itemKey. The read methods bind the
 * offer key through a fresh LcmBinds and return the changes newest first, either as beans, per-day
 * counts or rows of a changes table. singleCreateImpl records a new change and copies the offer's
 * current status into it, while remove deletes the offer's whole history.
 */
package ch.local.crm.server.lbc;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXOffer;
import ch.local.crm.server.persistence.orm.BsiXOfferChange;
import ch.local.crm.server.persistence.orm.BsiXOfferChange_aliased;
import ch.local.crm.shared.lbc.LcmOfferFormData.TimemachineBox.LcmChangesTable;
import ch.local.crm.shared.lbc.LcmOfferKey;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.AbstractTimemachineServerDomainAdapter;
import com.drasavo.crm.server.core.timemachine.TimemachineBean;
import com.drasavo.crm.shared.core.configuration.code.ChangeCodeType.RegisteredCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData.ChangesTable;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData.ChangesTable.ChangesTableRowData;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public class LcmOfferTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<LcmOfferKey> {

  @Override
  public List<TimemachineBean> loadFlat(LcmOfferKey domainKey) throws ProcessingException {
    BsiXOfferChange_aliased offerChange = new BsiXOfferChange_aliased("oc");

    LcmBinds bMap = new LcmBinds();
    return createTimemachineBeansFromChanges(bMap
        .applyQueryParameters(JPA.createSQL92Query(BsiXOfferChange.class,
            QL.select(offerChange.ALIAS)
            .from(offerChange.TABLE)
            .where(QL.eq(offerChange.itemKey, bMap.setLcmOfferKey(domainKey)))
            .orderBy(QL.desc(offerChange.evtChange), QL.desc(offerChange.key))))
        .list());
  }

  @Override
  public Object[][] loadGroupedByDay(LcmOfferKey domainKey) throws ProcessingException {
    BsiXOfferChange_aliased offerChange = new BsiXOfferChange_aliased("oc");

    LcmBinds bMap = new LcmBinds();
    return bMap
        .applyQueryParameters(JPA.createSQL92Query(Object[].class,
            QL.select(QL.dateTruncDay(offerChange.evtChange), QL.count("1"))
            .from(offerChange.TABLE)
            .where(QL.eq(offerChange.itemKey, bMap.setLcmOfferKey(domainKey)))
            .groupBy(QL.dateTruncDay(offerChange.evtChange))))
        .arrayResult();
  }

  @Override
  public void loadChangesTable(ChangesTable changesTable, LcmOfferKey domainKey) throws ProcessingException {
    if (domainKey == null) {
      return;
    }
    BsiXOfferChange_aliased offerChange = new BsiXOfferChange_aliased("oc");

    LcmBinds bMap = new LcmBinds();
    loadOfferChangesTableFromChanges(changesTable, bMap
        .applyQueryParameters(JPA.createSQL92Query(BsiXOfferChange.class,
            QL.select(offerChange.ALIAS)
            .from(offerChange.TABLE)
            .where(QL.eq(offerChange.itemKey, bMap.setLcmOfferKey(domainKey)))
            .orderBy(QL.desc(offerChange.evtChange), QL.desc(offerChange.key))))
        .list());
  }

  /**
   * The rows arrive newest first, and each row takes its complete-form-data flag from the change
   * listed just above it, with the first row always marked true. For example, changes C3 (false),
   * C2 (true) and C1 (false) yield the flags true, false and true.
   */
  private void loadOfferChangesTableFromChanges(ChangesTable changesTable, List<BsiXOfferChange> changes) {
    BsiXOfferChange prevChange = null;
    for (BsiXOfferChange change : changes) {
      ChangesTableRowData rowData = changesTable.addRow();
      rowData.setChangeKey(change.getKey());
      rowData.setIsCompleteFormData(prevChange != null ? prevChange.isCompleteFormdata() : true);
      rowData.setType(change.getChangeUid());
      rowData.setModifiedBy(change.getChangeUserKey());
      rowData.setModifiedOn(change.getEvtChange());

      prevChange = change;

      // if the changesTable is an LcmChangesTable
      if (rowData instanceof LcmChangesTable.LcmChangesTableRowData) {
        LcmChangesTable.LcmChangesTableRowData xrow = (LcmChangesTable.LcmChangesTableRowData) rowData;
        // Only the offer-specific row type has a status column, so rows from a generic changes
        // table keep just the common fields.
        xrow.setStatus(change.getStatusUid());
      }
    }
  }

  @Override
  public int remove(LcmOfferKey domainKey) throws ProcessingException {
    BsiXOfferChange_aliased offerChange = new BsiXOfferChange_aliased("cc");

    LcmBinds bMap = new LcmBinds();
    return bMap
        .applyQueryParameters(JPA.createSQL92Query(
            QL.deleteFrom(offerChange.TABLE)
            .where(QL.eq(offerChange.itemKey, bMap.setLcmOfferKey(domainKey)))
            ))
        .executeUpdate();
  }

  @Override
  public void singleCreateImpl(LcmOfferKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    // check for existence
    if (changeTypeUid == RegisteredCode.UID) {
      List<BsiXOfferChange> offerChanges = BsiXOfferChange.find(domainKey);
      if (offerChanges != null && offerChanges.size() > 0) {
        // we have a first entry, the user is only allowed to edit
        return;
      }
    }

    // create a change entity
    BsiXOfferChange bean = ServerDomainRegistry.newJPAEntity(BsiXOfferChange.class);
    bean.setChangeUid(changeTypeUid);
    bean.setFormdataSer(serializedDiffData);
    // A change without serialized diff data is stored as not complete, which affects the flag that
    // loadOfferChangesTableFromChanges passes on to the next older row.
    bean.setCompleteFormdata(serializedDiffData != null);
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    bean.setEvtChange(new Date());
    bean.setItemKey(domainKey);

    // If the offer exists, a registered change is dated to the offer's creation time instead of
    // now, and every change records the offer's status at that moment. If the offer is missing,
    // the current date is kept and no status is set.
    BsiXOffer currentOffer = JPA.get(BsiXOffer.class, domainKey);
    if (currentOffer != null) {
      if (changeTypeUid == RegisteredCode.UID) {
        bean.setEvtChange(currentOffer.getEvtCreate());
      }
      bean.setStatusUid(currentOffer.getStatusUid());
    }

    JPA.persist(bean);

  }
}
