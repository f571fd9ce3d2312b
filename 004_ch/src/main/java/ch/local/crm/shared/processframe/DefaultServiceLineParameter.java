package ch.local.crm.shared.processframe;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

/**
 * The service line whose service hours count for the time a case frame stays with one responsible; none unless
 * configured (then every hour counts).
 */
public class DefaultServiceLineParameter extends AbstractSqlParameter<ServiceLineKey> {
}
