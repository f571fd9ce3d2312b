// Stand-in for the host platform's OptionBaseService: the personal options of a user as settings text ("name=value" lines) in table BSI_USER_OPTION.
package com.drasavo.crm.server.core.common.option;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.hibernate.jdbc.ReturningWork;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.option.OptionFormData;
import com.drasavo.crm.shared.core.user.UserKey;

public class OptionBaseService extends AbstractService implements IOptionBaseService {

  @Override
  public void load(OptionFormData formData, UserKey userKey) throws ProcessingException {
    loadUser(formData, userKey);
  }

  @Override
  public void store(OptionFormData formData) throws ProcessingException {
    storeUser(formData);
  }

  protected void loadUser(OptionFormData formData, UserKey userKey) throws ProcessingException {
    final UserKey key = userKey != null ? userKey : AbstractCoreServerSession.get().getUserKey();
    String settings = run(new ReturningWork<String>() {
      @Override
      public String execute(Connection c) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("SELECT SETTINGS FROM BSI_USER_OPTION WHERE USER_NR = ?")) {
          ps.setLong(1, key.unwrap());
          try (ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getString(1) : null;
          }
        }
      }
    });
    decodeSettings(formData, settings);
  }

  protected void storeUser(OptionFormData formData) throws ProcessingException {
    final UserKey key = AbstractCoreServerSession.get().getUserKey();
    final String settings = encodeSettings(formData);
    run(new ReturningWork<Object>() {
      @Override
      public Object execute(Connection c) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("MERGE INTO BSI_USER_OPTION (USER_NR, SETTINGS) KEY (USER_NR) VALUES (?, ?)")) {
          ps.setLong(1, key.unwrap());
          ps.setString(2, settings);
          ps.executeUpdate();
        }
        return null;
      }
    });
  }

  /**
   * The settings of the form as text; the platform's options have none of their own.
   */
  protected String encodeSettings(OptionFormData formData) throws ProcessingException {
    return "";
  }

  protected void decodeSettings(OptionFormData formData, String settingsLob) throws ProcessingException {
  }

  /**
   * The "name=value" lines of the settings text (empty for null).
   */
  protected HashMap<String, String> parseSettings(String settingsLob) {
    HashMap<String, String> settings = new HashMap<String, String>();
    if (settingsLob != null) {
      for (String line : settingsLob.split("\n")) {
        int i = line.indexOf('=');
        if (i > 0) {
          settings.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
        }
      }
    }
    return settings;
  }

  /**
   * The setting as Boolean, null when it is absent or neither "true" nor "false".
   */
  protected Boolean parseBoolean(String name, HashMap<String, String> settings) {
    String v = settings.get(name);
    return "true".equalsIgnoreCase(v) ? Boolean.TRUE : "false".equalsIgnoreCase(v) ? Boolean.FALSE : null;
  }

  /**
   * Appends the setting as a "name=value" line (nothing for null).
   */
  protected void writeBooleanSetting(String name, Boolean value, StringBuilder settings) {
    if (value != null) {
      settings.append(name).append('=').append(value).append('\n');
    }
  }

  private static <T> T run(ReturningWork<T> work) {
    JPA.getSession().doReturningWork(new ReturningWork<Object>() {
      @Override
      public Object execute(Connection c) throws SQLException {
        try (Statement st = c.createStatement()) {
          st.execute("CREATE TABLE IF NOT EXISTS BSI_USER_OPTION (USER_NR NUMBER(19) PRIMARY KEY, SETTINGS CLOB)");
        }
        return null;
      }
    });
    return JPA.getSession().doReturningWork(work);
  }
}
