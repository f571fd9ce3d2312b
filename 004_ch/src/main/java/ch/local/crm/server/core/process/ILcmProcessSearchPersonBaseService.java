/*
 * Sub-interface that adds no methods to the person search service contract.
 */
package ch.local.crm.server.core.process;

import com.drasavo.crm.server.core.process.IProcessSearchPersonBaseService;

public interface ILcmProcessSearchPersonBaseService extends IProcessSearchPersonBaseService {
}
