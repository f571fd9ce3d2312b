/*
 * Makes parameter values available by domain key type through the base service's internal lookup.
 */
package ch.local.crm.server.core.configuration.parameter;

import ch.local.crm.shared.configuration.parameter.ILcmParameterProcessService;

import com.drasavo.crm.server.core.configuration.parameter.ParameterProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;

@Priority(2000)
public class LcmParameterProcessService extends ParameterProcessService implements ILcmParameterProcessService {

  @Override
  public <T extends IDomainKey> T getDomainKeyParameterValue(Class<T> domainKeyClazz, String id, Uid partitionUid) throws ProcessingException {
    // Only the argument order differs from getParameterInternal, which takes id, partition and
    // then class.
    return getParameterInternal(id, partitionUid, domainKeyClazz);
  }

}
