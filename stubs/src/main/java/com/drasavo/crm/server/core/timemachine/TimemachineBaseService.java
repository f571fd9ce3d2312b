// Stand-in for the host platform's time machine service: entries go through the time machine adapter registered for the item's key type.
package com.drasavo.crm.server.core.timemachine;

import java.util.Arrays;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.ChangeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

/**
 * A change entry keeps the new form data serialized (complete form data); an entry is written only
 * if an adapter is registered for the key and the thread does not skip entries.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class TimemachineBaseService extends AbstractService implements ITimemachineBaseService {

  protected AbstractTimemachineServerDomainAdapter adapter(IDomainKey key) {
    return DomainRegistry.getAdapter(AbstractTimemachineServerDomainAdapter.class, key);
  }

  @Override
  public void createChangedEntry(AbstractFormData oldFormData, AbstractFormData newFormData, IDomainKey key) throws ProcessingException {
    createChangedEntry(oldFormData, newFormData, key, false);
  }

  @Override
  public void createChangedEntry(AbstractFormData oldFormData, AbstractFormData newFormData, IDomainKey key, boolean force) throws ProcessingException {
    byte[] newData = CoreUtility.convertToByte(newFormData);
    if (!force && oldFormData != null && newData != null && Arrays.equals(CoreUtility.convertToByte(oldFormData), newData)) {
      return;
    }
    write(key, ChangeCodeType.ChangedCode.UID, newData);
  }

  @Override
  public void createRegisteredEntry(IDomainKey key) throws ProcessingException {
    write(key, ChangeCodeType.RegisteredCode.UID, null);
  }

  @Override
  public void createSingleFieldChangedEntries(Class<? extends AbstractFormData> formDataClass, Class<? extends AbstractFormFieldData> fieldClass, Object oldValue, IDomainKey[] keys) throws ProcessingException {
    if (keys == null) {
      return;
    }
    for (IDomainKey key : keys) {
      write(key, ChangeCodeType.ChangedCode.UID, CoreUtility.convertToByte(new Object[]{fieldClass.getName(), oldValue}));
    }
  }

  private void write(IDomainKey key, Uid changeUid, byte[] data) throws ProcessingException {
    if (key == null || TimemachineStatus.isSkipTimemachineEntries()) {
      return;
    }
    AbstractTimemachineServerDomainAdapter a = adapter(key);
    if (a != null) {
      a.singleCreateImpl(key, changeUid, data);
    }
  }

  @Override
  public void loadChangesTable(AbstractTimemachineTableBoxData.ChangesTable changesTable, IDomainKey key) throws ProcessingException {
    AbstractTimemachineServerDomainAdapter a = adapter(key);
    if (a != null) {
      a.loadChangesTable(changesTable, key);
    }
  }

  @Override
  public int remove(IDomainKey key) throws ProcessingException {
    AbstractTimemachineServerDomainAdapter a = adapter(key);
    return a != null ? a.remove(key) : 0;
  }
}
