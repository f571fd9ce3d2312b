package ch.local.crm.server.email;

import com.drasavo.crm.server.core.emailimport.CoreImapAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

public class LcmImapAdapter extends CoreImapAdapter {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmImapAdapter.class);
  public static final String ADDITIONAL_PROPERTIES_DELIMITER = ",";
  public static final String ADDITIONAL_PROPERTIES_INNER_DELIMITER = ":";
  private String m_zalmerex_additionalProperties; // ch.local

  /**
   * Set additional properties
   */
  public void setAdditionalProperties(String additionalProps) {
    m_zalmerex_additionalProperties = additionalProps;
  }

  public String getAdditionalProperties() {
    return m_zalmerex_additionalProperties;
  }

  @Override
  protected void interceptProperties(Properties props) {
    // Additional properties are added after the base properties, so an entry with the same key
    // replaces the base value.
    if (getAdditionalPropertiesMap() != null) {
      props.putAll(getAdditionalPropertiesMap());
    }
  }

  /**
   * Create a Map for additional IMAP properties string properties are a string separated by comma between each as inner separated by colon
   * <p>
   * Example: key1:val1,key2:val2
   *
   * @return Map with properties Null or Empty string will return null
   */
  private Map<String, String> getAdditionalPropertiesMap() {
    // Temporarily stands in for an escaped delimiter so that split does not break inside a value.
    final String placeholder = "_PLACEHOLDER_";
    // Nothing to do without additional properties
    String additionalProperties = getAdditionalProperties();
    if (!StringUtility.hasText(additionalProperties)) {
      return null;
    }

    try {
      Map<String, String> result = new HashMap<String, String>();
      // A delimiter can be escaped by appending another delimiter
      // So the following definition is correct: "prop:100,,10".
      // First assign a placeholder
      additionalProperties = additionalProperties.replace(ADDITIONAL_PROPERTIES_DELIMITER + ADDITIONAL_PROPERTIES_DELIMITER, placeholder);
      // Split each property into key-value pairs
      String[] props = additionalProperties.split(ADDITIONAL_PROPERTIES_DELIMITER);
      String[] tuple, ss = props;
      int length = props.length;
      for (int i = 0; i < length; i++) {
        String p = ss[i];
        // Empty segments, such as those from a trailing comma, are skipped.
        if (StringUtility.hasText(p)) {
          // Replace placeholder
          p = p.replace(placeholder, ADDITIONAL_PROPERTIES_DELIMITER);
          // Create tuple
          // Assumes there will always be a value defined, otherwise the
          // array is only a single element
          // and an IndexOutOfBoundsException is thrown
          tuple = p.split(ADDITIONAL_PROPERTIES_INNER_DELIMITER, 2);
          result.put(tuple[0], tuple[1]);
        }
      }

      return result;
    } catch (Exception e) {
      LOG.error("Adding additional properties failed with the String " + additionalProperties, e);
      return null;
    }
  }
}
