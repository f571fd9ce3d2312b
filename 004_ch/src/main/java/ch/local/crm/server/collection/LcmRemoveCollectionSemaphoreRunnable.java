/*
 * Deletes one collection and the data tied to it, run per key by the counting semaphore framework.
 * It removes the timemachine history, the joined documents, the receipts and finally the
 * collection row, and counts the execution once all of these succeed. Before the rows are deleted,
 * the collection's company is registered as a samba locking candidate.
 */
package ch.local.crm.server.collection;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCollection;
import ch.local.crm.server.persistence.orm.BsiXCollectionReceipt_aliased;
import ch.local.crm.server.persistence.orm.BsiXCollection_aliased;
import ch.local.crm.shared.collection.LcmCollectionKey;

import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.company.CompanyKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.SERVICES;

public class LcmRemoveCollectionSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<LcmCollectionKey> {
  /**
   * The services are looked up once, when the runnable instance is created.
   */
  private final ILcmCollectionBaseService m_collectionBaseService = SERVICES.getService(ILcmCollectionBaseService.class);
  private final ITimemachineBaseService m_timemachineBaseService = SERVICES.getService(ITimemachineBaseService.class);
  private final IDocumentBaseService m_documentBaseService = SERVICES.getService(IDocumentBaseService.class);

  @Override
  public void runWithinSemaphore(boolean force, boolean singleKey, LcmCollectionKey key) throws ProcessingException {
    // A null key returns at once and is not counted.
    if (key == null) return;
    m_timemachineBaseService.remove(key);
    m_documentBaseService.removeJoinedDocuments(true, key);

    LcmBinds binds = new LcmBinds();
    BsiXCollection_aliased collection = new BsiXCollection_aliased("c");
    BsiXCollectionReceipt_aliased collectionReceipt = new BsiXCollectionReceipt_aliased("cr");

    // the company of the removed collection becomes a samba locking candidate
    CompanyKey companyKey = m_collectionBaseService.loadCompanyKeyForCollection(JPA.get(BsiXCollection.class, key));
    if (companyKey != null) {
      m_collectionBaseService.addSambaLockingCandidate(companyKey);
    }
    // Receipts that reference the collection are deleted before the collection row itself.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(collectionReceipt.TABLE)
        .where(QL.eq(collectionReceipt.collectionKey, binds.setLcmCollectionKey(key)))))
        .executeUpdate();

    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(collection.TABLE)
        .where(QL.eq(collection.key, binds.setLcmCollectionKey(key)))))
        .executeUpdate();

    // The counter is incremented only after every removal above has run without throwing.
    incrementExecutionCounter();
  }
}
