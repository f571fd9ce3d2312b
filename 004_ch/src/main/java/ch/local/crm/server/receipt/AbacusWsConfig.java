/*
 * Reads the settings for the document web service calls from the configuration properties and
 * turns them into typed values with fallbacks. Every getter reads the properties again on each
 * call; nothing is cached in this class. Numeric settings below 1 fall back to fixed defaults, and
 * the message level falls back to WARNING with an error log. Missing credentials abort the call
 * with a VetoException.
 */
package ch.local.crm.server.receipt;

import ch.local.crm.server.services.ws.consumer.LcmAbacusDocumentWebServiceClient;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.ConfigIniUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.TEXTS;

/**
 * Centraliced configuration overview for abacus webservice calls.
 */
public final class AbacusWsConfig {

  /**
   * Used only by getAbacusMessageLevel to report an invalid configured level.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbacusWsConfig.class);

  /**
   * Property keys. The username and password keys are read from the properties of
   * LcmAbacusDocumentWebServiceClient; all the others are read from those of this class.
   */
  public static final String ATTRIBUTE_ABA_MANDATOR = "abacusMandator";
  public static final String ATTRIBUTE_ABA_PW = "password";
  public static final String ATTRIBUTE_ABA_USER = "username";
  public static final String ATTRIBUTE_ABA_RETRY_COUNT = "abacusRetryCount";
  public static final String ATTRIBUTE_ABA_REVISION_NR = "abacusRevisionNr";
  public static final String ATTRIBUTE_ABA_POLLING_TIMEOUT = "abacusPollingTimeoutMilliseconds";
  public static final String ATTRIBUTE_ABA_POLLING_INTERVAL = "abacusPollingIntervalMilliseconds";
  public static final String ATTRIBUTE_ABA_MESSAGE_LEVEL = "abacusMessageLevel";

  /**
   * Fallbacks returned when the parsed number is below 1: three retries, a polling timeout of 6000
   * ms and a polling interval of 1000 ms.
   */
  private static final int DEFAULT_RETRY_COUNT = 3;
  private static final int DEFAULT_POLLING_TIMEOUT = 6000;
  private static final int DEFAULT_POLLING_INTERVAL = 1000;
  private static final int DEFAULT_MANDATOR = 9100;
  private static final String DEFAULT_MESSAGE_LEVEL = MessageLevel.WARNING.name();

  /**
   * Allowed values for the message level setting; getAbacusMessageLevel compares the configured
   * text with these names.
   */
  public static enum MessageLevel {
    INFORMATION, WARNING, ERROR
  }

  private AbacusWsConfig() {

  }

  /**
   * Abacus revision number.
   */
  public static int getAbacusRevisionNr() {
    // No fallback here: the parsed value is returned as it is, unlike the other numeric getters.
    return NumberUtility.parseInt(ConfigIniUtility.getProperties(AbacusWsConfig.class).get(ATTRIBUTE_ABA_REVISION_NR));
  }

  public static int getAbacusRetryCount() {
    int count = NumberUtility.parseInt(ConfigIniUtility.getProperties(AbacusWsConfig.class).get(ATTRIBUTE_ABA_RETRY_COUNT));
    // A configured value of 0 or a negative one, for example "-2", yields the default 3, while "5"
    // yields 5. The timeout, interval and mandator getters below follow the same rule.
    if (count < 1) {
      return DEFAULT_RETRY_COUNT;
    }
    return count;
  }

  public static int getAbacusPollingTimeoutMilliseconds() {
    int timeOut = NumberUtility.parseInt(ConfigIniUtility.getProperties(AbacusWsConfig.class).get(ATTRIBUTE_ABA_POLLING_TIMEOUT));
    if (timeOut < 1) {
      return DEFAULT_POLLING_TIMEOUT;
    }
    return timeOut;
  }

  public static int getAbacusPollingIntervalMilliseconds() {
    int interval = NumberUtility.parseInt(ConfigIniUtility.getProperties(AbacusWsConfig.class).get(ATTRIBUTE_ABA_POLLING_INTERVAL));
    if (interval < 1) {
      return DEFAULT_POLLING_INTERVAL;
    }
    return interval;
  }

  public static int getAbacusMandator() {
    int mandant = NumberUtility.parseInt(ConfigIniUtility.getProperties(AbacusWsConfig.class).get(ATTRIBUTE_ABA_MANDATOR));
    if (mandant < 1) {
      return DEFAULT_MANDATOR;
    }
    return mandant;
  }

  /**
   * Abacus user password must be set in password
   */
  public static String getAbacusPassword() throws ProcessingException {
    // Read from the properties of LcmAbacusDocumentWebServiceClient rather than from those of this
    // class. A null or empty value stops the caller with a VetoException carrying a localized
    // text.
    String pw = ConfigIniUtility.getProperties(LcmAbacusDocumentWebServiceClient.class).get(ATTRIBUTE_ABA_PW);
    if (StringUtility.isNullOrEmpty(pw)) {
      throw new VetoException(TEXTS.get("AbacusCallError"));
    }
    return pw;
  }

  /**
   * Abacus user name must be set in username
   *
   * @throws ProcessingException
   */
  public static String getAbacusUserName() throws ProcessingException {
    String userName = ConfigIniUtility.getProperties(LcmAbacusDocumentWebServiceClient.class).get(ATTRIBUTE_ABA_USER);
    if (StringUtility.isNullOrEmpty(userName)) {
      throw new VetoException(TEXTS.get("AbacusCallError"));
    }
    return userName;
  }

  /**
   * Message level must be set in abacusMessageLevel
   */
  public static String getAbacusMessageLevel() {
    String level = ConfigIniUtility.getProperties(AbacusWsConfig.class).get(ATTRIBUTE_ABA_MESSAGE_LEVEL);
    // Any value other than the three enum names is logged and replaced by WARNING, so the caller
    // always receives one of the three names.
    if (!CompareUtility.isOneOf(level, MessageLevel.INFORMATION.name(), MessageLevel.WARNING.name(), MessageLevel.ERROR.name())) {
      LOG.error("Configured message level is " + level + " , but should be one of : INFORMATION, WARNING, ERROR. Continue with default message level: WARNING");
      return DEFAULT_MESSAGE_LEVEL;
    }

    return level;
  }
}
