package ch.local.crm.shared.webservice.cleanup;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractNumberParameter;

/**
 * Months REST web service logs are kept before the cleanup job archives and deletes them.
 */
public class RestWebserviceLogToKeepInMonthParameter extends AbstractNumberParameter<Integer> {

  @Override
  protected Integer getConfiguredDefaultValue() {
    // Six months when nothing is configured. The SOAP logs have the same default.
    return 6;
  }
}
