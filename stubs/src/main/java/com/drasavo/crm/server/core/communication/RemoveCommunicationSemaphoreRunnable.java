// Stand-in for the host platform's RemoveCommunicationSemaphoreRunnable: deletes a communication while its lock is held.
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public class RemoveCommunicationSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<CommunicationKey> {

  /**
   * @param inProcess
   *          whether the communication is removed as part of a case (process) removal
   * @param removeUc
   *          whether the communication's reactions are removed too
   */
  @Override
  public void runWithinSemaphore(boolean inProcess, boolean removeUc, CommunicationKey communicationKey) throws ProcessingException {
    if (communicationKey == null) {
      return;
    }
    BsiCommunication communication = JPA.get(BsiCommunication.class, communicationKey);
    if (communication != null) {
      JPA.delete(communication);
      incrementExecutionCounter();
    }
  }
}
