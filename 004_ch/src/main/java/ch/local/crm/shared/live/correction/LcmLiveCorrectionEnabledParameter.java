package ch.local.crm.shared.live.correction;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Whether the live correction may change customers (off unless set).
 */
public class LcmLiveCorrectionEnabledParameter extends AbstractSqlParameter<Boolean> {
}
