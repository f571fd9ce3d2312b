package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The base of the short links in marketing e-mails (served by the short URL servlet, alias /s).
 */
public class LcmMarketingShortBaseUrlParameter extends AbstractSqlParameter<String> {

  @Override
  protected String getConfiguredDefaultValue() {
    // This default points at a local server. Links in real mails need the configured value.
    return "http://localhost:8080/s";
  }
}
