/*
 * Wraps the inherited custom-table key descriptor lookup so that row keys come back either as
 * plain long ids or as IDomainKeyDescriptor objects, depending on the call. Both lookup paths, by
 * key and by loading rows, run the parent lookup first and then rewrite the keys in place through
 * transformResult.
 */
package ch.local.crm.server.configuration.customtable;

import ch.local.crm.shared.configuration.customtable.LcmCustomTableKeyDescriptorLookupCall;

import com.drasavo.crm.server.core.configuration.customtable.CustomTableKeyDescriptorLookupService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

@Priority(2000)
public class LcmCustomTableKeyDescriptorLookupService extends CustomTableKeyDescriptorLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A key that is not already a descriptor is taken as a numeric id and resolved through
    // DomainRegistry before the parent lookup. This changes the caller's LookupCall object itself.
    if (!(call.getKey() instanceof IDomainKeyDescriptor)) {
      IDomainKeyDescriptor keyDesc = DomainRegistry.getDomainKeyDescriptor(call.getKeyAsLong());
      call.setKey(keyDesc);
    }
    LookupRow[] rows = super.getDataByKey(call);
    transformResult(rows, call);
    return rows;
  }

  @Override
  protected LookupRow[] execLoadLookupRows(LookupCall call) throws ProcessingException {
    LookupRow[] rows = super.execLoadLookupRows(call);
    transformResult(rows, call);
    return rows;
  }

  private void transformResult(LookupRow[] result, LookupCall call) {
    // If either the rows or the call is null, there is nothing to rewrite.
    if (result == null || call == null) {
      return;
    }
    // Only an LcmCustomTableKeyDescriptorLookupCall that asks for Long keys gets descriptor keys
    // reduced to their id. Every other call gets numeric keys turned into descriptors, so a key of
    // 42L becomes DomainRegistry's descriptor for 42. Keys of any other type are left unchanged.
    if (call instanceof LcmCustomTableKeyDescriptorLookupCall && ((LcmCustomTableKeyDescriptorLookupCall) call).getKeyType() == Long.class) {
      for (LookupRow row : result) {
        if (row.getKey() instanceof IDomainKeyDescriptor) {
          row.setKey(((IDomainKeyDescriptor) row.getKey()).getKeyId());
        }
      }
    }
    else {
      for (LookupRow row : result) {
        if (row.getKey() instanceof Number) {
          row.setKey(DomainRegistry.getDomainKeyDescriptor(((Number) row.getKey()).longValue()));
        }
      }
    }
  }
}
