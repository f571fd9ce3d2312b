/*
 * Serves the collection form on the server. Each entry point first checks a create, read, update
 * or delete permission and vetoes with a translated text if the check fails. It then hands the
 * data work to the ILcmCollectionBaseService it looks up through SERVICES. prepareCreate and load
 * build a new LcmCollectionFormData and reject it when the company is left empty. create and store
 * return a new form data that carries only the key or the overdue block message. load can also
 * take a semaphore lock, and after the flat load it fills the timemachine changes and documents
 * boxes.
 */
package ch.local.crm.server.collection;

import ch.local.crm.shared.collection.CreateLcmCollectionPermission;
import ch.local.crm.shared.collection.DeleteLcmCollectionPermission;
import ch.local.crm.shared.collection.ILcmCollectionProcessService;
import ch.local.crm.shared.collection.LcmCollectionFormData;
import ch.local.crm.shared.collection.LcmCollectionFormParam;
import ch.local.crm.shared.collection.LcmCollectionKey;
import ch.local.crm.shared.collection.ReadLcmCollectionPermission;
import ch.local.crm.shared.collection.UpdateLcmCollectionPermission;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.security.AccessController;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmCollectionProcessService extends AbstractService implements ILcmCollectionProcessService {
  /**
   * Permission is checked against the partition in the param, while create, store and remove use
   * the current PartitionUid. The base service fills the new form data, and if it leaves the
   * company empty the form is rejected with InvalidValue instead of opening without a company.
   */
  public AbstractFormData prepareCreate(LcmCollectionFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateLcmCollectionPermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(LcmCollectionFormData.class);
    ILcmCollectionBaseService baseSvc = SERVICES.getService(ILcmCollectionBaseService.class);
    baseSvc.prepareCreate(param, formData);
    if (((LcmCollectionFormData) formData).getCompany().getValue() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    return formData;
  }
  
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    LcmCollectionFormData formData = (LcmCollectionFormData) abstractFormData;
    if (!CoreAccess.check(new CreateLcmCollectionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    ILcmCollectionBaseService baseSvc = SERVICES.getService(ILcmCollectionBaseService.class);
    // The base service returns an overdue block message or null, and the message is copied into
    // the result only when it is non-null.
    String overdueBlockMessage = baseSvc.create(formData);
    // The caller gets a new form data holding only the collection key, read from the input form
    // after the base service has run, plus the optional overdue message, not the full record.
    LcmCollectionFormData retFormData = DomainRegistry.newFormData(LcmCollectionFormData.class);
    retFormData.setCollectionKey(formData.getCollectionKey());

    if (overdueBlockMessage != null) {
      retFormData.setOverDueBlockMessage(overdueBlockMessage);
    }
    return retFormData;
  }
  
  @Override
  public AbstractFormData load(LcmCollectionFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadLcmCollectionPermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    // Without a collection key there is nothing to lock or load, so the request is vetoed before
    // any semaphore is touched.
    if (param.getCollectionKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    LcmCollectionFormData formData = DomainRegistry.newFormData(LcmCollectionFormData.class);
    // If another holder already owns the lock, the VetoException is caught: the semaphore stays
    // null and the locked-by box is filled from the exception, so the form still loads but without
    // a lock.
    if (param.isAcquireLock()) {
      try {
        formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(param.getCollectionKey()));
      }
      catch (VetoException e) {
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
      }
    }

    ILcmCollectionBaseService baseSvc = SERVICES.getService(ILcmCollectionBaseService.class);
    // The two box loaders below read the collection key from the form data, so they use whatever
    // key this flat load leaves there.
    baseSvc.loadFlat(param, formData);

    // resolve remaining boxes
    SERVICES.getService(ITimemachineBaseService.class).loadChangesTable(formData.getTimemachineBox().getChangesTable(), formData.getCollectionKey());
    SERVICES.getService(IDocumentBoxBaseService.class).loadDocuments(formData.getDocumentsBox(), formData.getCollectionKey());

    // A record with no company is rejected with InvalidValue even after it has been fully loaded.
    if (formData.getCompany().getValue() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    return formData;
  }
  
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    LcmCollectionFormData formData = (LcmCollectionFormData) abstractFormData;
    if (!CoreAccess.check(new UpdateLcmCollectionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    ILcmCollectionBaseService baseSvc = SERVICES.getService(ILcmCollectionBaseService.class);
    // Flat fields are stored first, then documents under the form's collection key. The returned
    // form carries only the overdue block message copied from the input.
    baseSvc.storeFlat(formData);
    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getCollectionKey());

    LcmCollectionFormData newFormData = DomainRegistry.newFormData(LcmCollectionFormData.class);
    newFormData.setOverDueBlockMessage(formData.getOverDueBlockMessage());
    return newFormData;
  }

  public int remove(LcmCollectionKey... collectionKeys) throws ProcessingException {
    if (!CoreAccess.check(new DeleteLcmCollectionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    // A null or empty key list returns 0 without calling the base service. Otherwise the count
    // from the base service is returned, with false as its first argument.
    if (collectionKeys != null && collectionKeys.length != 0) {
      ILcmCollectionBaseService baseService = SERVICES.getService(ILcmCollectionBaseService.class);
      return baseService.remove(false, collectionKeys);
    }
    return 0;
  }

  public void startProcessSambaLockingJob() throws ProcessingException {
    // The job is bound to the current session and the caller's JAAS Subject, so the samba locking
    // work runs in its own transaction under the caller's identity.
    ServerJob job = new ServerJob("process samba locking", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        ILcmCollectionBaseService dbService = SERVICES.getService(ILcmCollectionBaseService.class);
        dbService.fetchAndProcessSambaLocking();
        return Status.OK_STATUS;
      }
    };
    // runNow executes the job here, and throwOnError then passes any failure from runTransaction
    // on to the caller.
    job.runNow(new NullProgressMonitor());
    job.throwOnError();
  }
}
