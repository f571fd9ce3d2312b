package ch.local.crm.shared.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.ICodeDomain;

/**
 * The codes of this CRM.
 */
public interface ILcmCodeDomain extends ICodeDomain {
}
