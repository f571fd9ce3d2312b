package ch.local.crm.shared.precomputedcustomerdata;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * How long (hours) one run may recompute user-configured columns; no limit unless configured.
 */
public class LcmPrecomputedCustomerDataColumnMaxDurationParameter extends AbstractSqlParameter<Double> {
}
