// Stand-in for the host platform's time machine service: writes change entries of items and reads their change history.
package com.drasavo.crm.server.core.timemachine;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

public interface ITimemachineBaseService extends IService {

  /**
   * Writes a "changed" entry for the item with the new form data (complete) when it differs from
   * the old one; both null writes an entry without data.
   */
  void createChangedEntry(AbstractFormData oldFormData, AbstractFormData newFormData, IDomainKey key) throws ProcessingException;

  void createChangedEntry(AbstractFormData oldFormData, AbstractFormData newFormData, IDomainKey key, boolean force) throws ProcessingException;

  void createRegisteredEntry(IDomainKey key) throws ProcessingException;

  /**
   * Writes a "changed" entry per item for a change of one field (the old value is recorded).
   */
  void createSingleFieldChangedEntries(Class<? extends AbstractFormData> formDataClass, Class<? extends AbstractFormFieldData> fieldClass, Object oldValue, IDomainKey[] keys) throws ProcessingException;

  void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, IDomainKey key) throws ProcessingException;

  int remove(IDomainKey key) throws ProcessingException;
}
