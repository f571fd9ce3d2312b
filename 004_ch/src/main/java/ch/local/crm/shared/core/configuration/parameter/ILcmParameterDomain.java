package ch.local.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.configuration.parameter.IParameterDomain;

/**
 * The configuration parameters of this CRM.
 */
public interface ILcmParameterDomain extends IParameterDomain {
}
