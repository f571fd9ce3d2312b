package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.process.IProcessDefinitionProcessService;

/**
 * The process definitions with the local step parameter source and the interaction attributes.
 */
public interface ILcmProcessDefinitionProcessService extends IProcessDefinitionProcessService {
}
