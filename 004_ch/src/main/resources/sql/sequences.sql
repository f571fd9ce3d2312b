-- Sequences and database functions the SQL of the server calls (H2 in Oracle mode); run by the DatabaseManager after
-- the schema is created and before the views.
-- The user key of the server session of the calling thread, for the row level conditions.
CREATE ALIAS IF NOT EXISTS CRM_CURRENT_USER_KEY FOR 'com.drasavo.crm.server.core.domain.DefaultRowLevelHelper.currentUserKey';
-- The text of a code; the codes here have one text for all languages.
CREATE ALIAS IF NOT EXISTS BSIUTL_UCTEXT AS $$
String ucText(java.sql.Connection con, Long uid, Long languageUid) throws java.sql.SQLException {
  if (uid == null) {
    return null;
  }
  try (java.sql.PreparedStatement ps = con.prepareStatement("SELECT TEXT FROM BSI_UC WHERE UC_UID = ?")) {
    ps.setLong(1, uid);
    try (java.sql.ResultSet rs = ps.executeQuery()) {
      return rs.next() ? rs.getString(1) : null;
    }
  }
}
$$;
-- Oracle's TO_NUMBER of a text (null or blank gives null).
CREATE ALIAS IF NOT EXISTS TO_NUMBER AS $$
java.math.BigDecimal toNumber(String s) {
  return s == null || s.trim().isEmpty() ? null : new java.math.BigDecimal(s.trim());
}
$$;
