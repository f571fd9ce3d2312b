package ch.local.crm.shared.document;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Time budget of the document text index synchronisation (0: no limit).
 */
public class LcmSyncDocumentDomainIndexMaxDurationParameter extends AbstractSqlParameter<Long> {

  @Override
  protected Long getConfiguredDefaultValue() {
    return 0L;
  }

  /**
   * @return the value as int (0 when not set)
   */
  public int intValue() throws ProcessingException {
    Long value = getValue();
    // A null value gives 0, the same as no limit. Values above the int range wrap, so 2147483648
    // becomes -2147483648.
    return value != null ? value.intValue() : 0;
  }
}
