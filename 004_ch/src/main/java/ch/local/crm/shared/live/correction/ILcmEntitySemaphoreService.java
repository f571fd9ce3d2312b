package ch.local.crm.shared.live.correction;

import ch.local.crm.shared.core.csvimport.LcmMasterIdentificationKey;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Locks on entities (semaphores) as the live correction uses them.
 */
public interface ILcmEntitySemaphoreService extends IService {

  /**
   * Whether a semaphore is held on the master identification's number.
   */
  boolean isEntityLocked(LcmMasterIdentificationKey masterIdentificationKey) throws ProcessingException;

  /**
   * Returns the token that must later be handed to release.
   */
  SemaphoreToken acquire(IDomainRootKey itemKey) throws ProcessingException;

  /**
   * Takes several tokens at once, as an array. releaseAllExtCompanies takes a List instead.
   */
  void release(SemaphoreToken[] semaphores) throws ProcessingException;
}
