package ch.local.crm.shared.webservice;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * How often a queued web service call is tried before it is marked failed.
 */
public class LcmWebserviceRecoverableJobMaxAttemptsParameter extends AbstractSqlParameter<Long> {

  @Override
  protected Long getConfiguredDefaultValue() {
    // Used when no value is configured. After this many tries the queued call is marked failed.
    return 5L;
  }
}
