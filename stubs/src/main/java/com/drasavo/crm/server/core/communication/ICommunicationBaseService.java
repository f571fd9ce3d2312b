// Stand-in for the host platform's ICommunicationBaseService: server-side creation, loading and storing of communications.
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICommunicationBaseService extends IServerService {

  /**
   * Fills the form data (a CommunicationFormData) of a new communication from the parameter.
   */
  void prepareCreate(CommunicationFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Stores a new communication with its participants and attachments and sets its key on the form data.
   */
  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * Loads the communication of the parameter's key into the form data (without participants).
   */
  AbstractFormData loadFlat(CommunicationFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Stores the form data's values into its communication (without participants).
   */
  AbstractFormData storeFlat(AbstractFormData formData) throws ProcessingException;

  void loadParticipantTable(CommunicationFormParam param, AbstractFormData formData) throws ProcessingException;

  void storeParticipantTable(AbstractFormData formData) throws ProcessingException;
}
