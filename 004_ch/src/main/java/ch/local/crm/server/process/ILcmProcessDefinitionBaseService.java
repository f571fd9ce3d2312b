/*
 * Subtype of IProcessDefinitionBaseService that adds no methods of its own.
 */
package ch.local.crm.server.process;

import com.drasavo.crm.server.core.process.IProcessDefinitionBaseService;

public interface ILcmProcessDefinitionBaseService extends IProcessDefinitionBaseService {

}
