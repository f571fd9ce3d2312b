/*
 * Keeps the timemachine history of a collection in BsiXCollectionChange, where each row is tied to
 * the collection through itemKey. Queries are built with QL over an aliased table, and an LcmBinds
 * instance both supplies the key parameter and applies it to the SQL92 query. singleCreateImpl
 * writes one change row with a snapshot of the collection's status, type and agreement.
 * loadChangesTable later shows that snapshot when the table uses the collection-specific row type,
 * and remove deletes a collection's whole history.
 */
package ch.local.crm.server.collection;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCollection;
import ch.local.crm.server.persistence.orm.BsiXCollectionChange;
import ch.local.crm.server.persistence.orm.BsiXCollectionChange_aliased;
import ch.local.crm.shared.collection.LcmCollectionFormData;
import ch.local.crm.shared.collection.LcmCollectionKey;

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

public class LcmCollectionTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<LcmCollectionKey> {

  @Override
  public List<TimemachineBean> loadFlat(LcmCollectionKey domainKey) throws ProcessingException {
    BsiXCollectionChange_aliased collectionChange = new BsiXCollectionChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    // Newest changes come first: rows are sorted by change time descending, then by change key
    // descending to order changes that share a time stamp.
    return createTimemachineBeansFromChanges(bMap.applyQueryParameters(JPA.createSQL92Query(BsiXCollectionChange.class, QL
        .select(collectionChange.ALIAS).from(collectionChange.TABLE)
        .where(QL.eq(collectionChange.itemKey, bMap.setLcmCollectionKey(domainKey)))
        .orderBy(QL.desc(collectionChange.evtChange), QL.desc(collectionChange.key))))
        .list());
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object[][] loadGroupedByDay(LcmCollectionKey domainKey) throws ProcessingException {
    BsiXCollectionChange_aliased collectionChange = new BsiXCollectionChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    return bMap.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        QL
            .select(QL.dateTruncDay(collectionChange.evtChange), QL.count("1"))
            .from(collectionChange.TABLE)
            .where(QL.eq(collectionChange.itemKey, bMap.setLcmCollectionKey(domainKey)))
            .groupBy(QL.dateTruncDay(collectionChange.evtChange)))).arrayResult();
  }

  @Override
  public void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, LcmCollectionKey domainKey) throws ProcessingException {
    // With a null key the changes table is left untouched.
    if (domainKey == null) return;
    BsiXCollectionChange_aliased collectionChange = new BsiXCollectionChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    loadCollectionChangesTableFromChanges(changesTable, bMap.applyQueryParameters(JPA.createSQL92Query(BsiXCollectionChange.class, QL
        .select(collectionChange.ALIAS).from(collectionChange.TABLE)
        .where(QL.eq(collectionChange.itemKey, bMap.setLcmCollectionKey(domainKey)))
        .orderBy(QL.desc(collectionChange.evtChange), QL.desc(collectionChange.key))))
        .list());
  }

  /**
   * Rows keep the input order, newest first. Each row's completeness flag is taken from the
   * previous, newer change, and the first row is always marked complete. For changes A, B, C in
   * that order, row B gets A's flag and row C gets B's.
   */
  private void loadCollectionChangesTableFromChanges(AbstractTimemachineTableBoxData.ChangesTable changesTable, List<BsiXCollectionChange> changes) {
    BsiXCollectionChange prevChange = null;
    for (BsiXCollectionChange change : changes) {
      AbstractTimemachineTableBoxData.ChangesTable.ChangesTableRowData row = changesTable.addRow();
      row.setChangeKey(change.getKey());
      row.setIsCompleteFormData(prevChange != null ? prevChange.isCompleteFormdata() : true);
      row.setType(change.getChangeUid());
      row.setModifiedBy(change.getChangeUserKey());
      row.setModifiedOn(change.getEvtChange());
      prevChange = change;
      // The extra columns are filled only when the table's rows are the collection-specific row
      // type. The cast through Object lets the compiler accept the instanceof check across these
      // row types.
      if ((Object) row instanceof LcmCollectionFormData.TimemachineBox.LcmChangesTable.LcmChangesTableRowData) {
        LcmCollectionFormData.TimemachineBox.LcmChangesTable.LcmChangesTableRowData xrow = (LcmCollectionFormData.TimemachineBox.LcmChangesTable.LcmChangesTableRowData) (Object) row;
        xrow.setStatus(change.getStatusUid());
        xrow.setCollectionType(change.getTypeUid());
        xrow.setAgreement(change.getAgreementUid());
      }
    }
  }

  @Override
  public int remove(LcmCollectionKey domainKey) throws ProcessingException {
    BsiXCollectionChange_aliased LcmCollectionChange = new BsiXCollectionChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();
    // Returns the number of change rows deleted for the collection.
    return bMap.applyQueryParameters(JPA.createSQL92Query(
        QL
            .deleteFrom(LcmCollectionChange.TABLE)
            .where(QL.eq(LcmCollectionChange.itemKey, bMap.setLcmCollectionKey(domainKey))))).executeUpdate();
  }

  @Override
  public void singleCreateImpl(LcmCollectionKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    BsiXCollectionChange bean = ServerDomainRegistry.newJPAEntity(BsiXCollectionChange.class);
    bean.setChangeUid(changeTypeUid);
    bean.setFormdataSer(serializedDiffData);
    // A change is flagged as complete form data only when serialized diff data was given, so null
    // data stores a row flagged incomplete.
    bean.setCompleteFormdata(serializedDiffData != null);
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    bean.setEvtChange(new Date());
    bean.setItemKey(domainKey);
    // Status, type and agreement are copied from the collection as it is at this moment. If the
    // collection is not found, these fields stay unset.
    BsiXCollection currentCollection = JPA.get(BsiXCollection.class, domainKey);
    if (currentCollection != null) {
      bean.setStatusUid(currentCollection.getStatusUid());
      bean.setTypeUid(currentCollection.getTypeUid());
      bean.setAgreementUid(currentCollection.getAgreementUid());
    }
    JPA.persist(bean);
  }
}
