package ch.local.crm.shared.common.session;

/**
 * The session values that SQL statements bind by name (e.g. :languageUidUnwrapped), as raw numbers.
 */
public interface IBsiCrmSession {

  /**
   * The raw id of the default partition, or null when no partition is set.
   */
  Long getDefaultPartitionUidUnwrapped();

  /**
   * The raw id of the session language, or null when no language is set.
   */
  Long getLanguageUidUnwrapped();
}
