package ch.local.crm.shared.webservice.cleanup;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Largest size in megabytes of one archive file of cleaned up web service logs; 0 or none: the built-in default.
 */
public class MaxWebserviceLogFileSizeParameter extends AbstractSqlParameter<Integer> {
}
