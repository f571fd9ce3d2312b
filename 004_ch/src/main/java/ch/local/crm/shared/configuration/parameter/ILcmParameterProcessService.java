/*
 * Service contract that reads a parameter, given by its id within one partition, whose value is a
 * domain key of the requested class.
 */
package ch.local.crm.shared.configuration.parameter;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmParameterProcessService extends IService {

  <T extends IDomainKey> T getDomainKeyParameterValue(Class<T> domainKeyClazz, String id, Uid partitionUid) throws ProcessingException;
}
