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
-- 1 if the code is active, else 0 (also for an unknown code); this server has one partition, so the partition is not used.
CREATE ALIAS IF NOT EXISTS BSIUTL_UCACTIVE AS $$
int ucActive(java.sql.Connection con, Long uid, Long partitionUid) throws java.sql.SQLException {
  try (java.sql.PreparedStatement ps = con.prepareStatement("SELECT 1 FROM BSI_UC WHERE UC_UID = ? AND IS_ACTIVE")) {
    ps.setObject(1, uid);
    try (java.sql.ResultSet rs = ps.executeQuery()) {
      return rs.next() ? 1 : 0;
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
-- 1 if the text is a date of the format (java.text.SimpleDateFormat pattern, not lenient) or null, else 0.
CREATE ALIAS IF NOT EXISTS BSIUTL_ISVALIDDATE AS $$
int isValidDate(String text, String format) {
  if (text == null) {
    return 1;
  }
  java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(format);
  f.setLenient(false);
  java.text.ParsePosition pos = new java.text.ParsePosition(0);
  return f.parse(text, pos) != null && pos.getIndex() == text.length() ? 1 : 0;
}
$$;
CREATE ALIAS IF NOT EXISTS BSIADM_ADD_COLUMN_INDEX AS $$
void addColumnIndex(java.sql.Connection con, String tableName, String indexName, String columnName) throws java.sql.SQLException {
  try (java.sql.Statement st = con.createStatement()) {
    st.execute("CREATE INDEX IF NOT EXISTS " + indexName + " ON " + tableName + " (" + columnName + ")");
  }
}
$$;
CREATE ALIAS IF NOT EXISTS BSIADM_DROP_COLUMN_INDEX AS $$
void dropColumnIndex(java.sql.Connection con, String tableName, String indexName) throws java.sql.SQLException {
  try (java.sql.Statement st = con.createStatement()) {
    st.execute("DROP INDEX IF EXISTS " + indexName);
  }
}
$$;
-- 1 if a column of the name can be added to the table: a plain identifier (a letter, then letters, digits and _) that no
-- column of the table has, else 0.
CREATE ALIAS IF NOT EXISTS BSIADM_ISVALIDCOLUMNNAME AS $$
int isValidColumnName(java.sql.Connection con, String tableName, String columnName) throws java.sql.SQLException {
  if (columnName == null || !columnName.matches("[A-Za-z][A-Za-z0-9_]*")) {
    return 0;
  }
  try (java.sql.PreparedStatement ps = con.prepareStatement("SELECT 1 FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = UPPER(?) AND COLUMN_NAME = UPPER(?)")) {
    ps.setString(1, tableName);
    ps.setString(2, columnName);
    try (java.sql.ResultSet rs = ps.executeQuery()) {
      return rs.next() ? 0 : 1;
    }
  }
}
$$;
-- The index and materialized view maintenance of the database (package BSI_INDEX): EXECUTE_SQL runs its statement;
-- REFRESH_MVIEW(_ATOMIC) refreshes a materialized view: its table takes the rows of its query, the view <NAME>_MV (in
-- the transaction of the caller, so both are atomic here); a materialized view whose query is not part of this server
-- (no <NAME>_MV) keeps its rows; a call without a name fails. The rest has nothing to do on H2, whose indexes are always
-- usable and maintained.
CREATE SCHEMA IF NOT EXISTS BSI_INDEX;
CREATE ALIAS IF NOT EXISTS BSI_INDEX.EXECUTE_SQL AS $$
void executeSql(java.sql.Connection con, String sql) throws java.sql.SQLException {
  try (java.sql.Statement st = con.createStatement()) {
    st.execute(sql);
  }
}
$$;
CREATE ALIAS IF NOT EXISTS BSI_INDEX.REFRESH_MVIEW AS $$
void refreshMview(java.sql.Connection con, String name) throws java.sql.SQLException {
  if (name == null || !name.trim().matches("\\w+")) {
    throw new java.sql.SQLException("no materialized view named '" + name + "'");
  }
  String table = name.trim().toUpperCase();
  String columns;
  try (java.sql.PreparedStatement ps = con.prepareStatement("SELECT LISTAGG(COLUMN_NAME, ', ') WITHIN GROUP (ORDER BY ORDINAL_POSITION) FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = ?")) {
    ps.setString(1, table + "_MV");
    try (java.sql.ResultSet rs = ps.executeQuery()) {
      columns = rs.next() ? rs.getString(1) : null;
    }
  }
  if (columns != null) {
    try (java.sql.Statement st = con.createStatement()) {
      st.executeUpdate("DELETE FROM " + table);
      st.executeUpdate("INSERT INTO " + table + " (" + columns + ") SELECT " + columns + " FROM " + table + "_MV");
    }
  }
}
$$;
CREATE ALIAS IF NOT EXISTS BSI_INDEX.REFRESH_MVIEW_ATOMIC AS $$
void refreshMviewAtomic(java.sql.Connection con, String name) throws java.sql.SQLException {
  try (java.sql.PreparedStatement ps = con.prepareStatement("CALL BSI_INDEX.REFRESH_MVIEW(?)")) {
    ps.setString(1, name);
    ps.execute();
  }
}
$$;
CREATE ALIAS IF NOT EXISTS BSI_INDEX.MAKE_INDEX_UNUSABLE AS $$
void makeIndexUnusable(String indexName) {
}
$$;
CREATE ALIAS IF NOT EXISTS BSI_INDEX.REBUILD_INDEX AS $$
void rebuildIndex(String indexName) {
}
$$;
CREATE ALIAS IF NOT EXISTS BSI_INDEX.MAKE_INDEXES_UNUSABLE AS $$
void makeIndexesUnusable(String tableName) {
}
$$;
CREATE ALIAS IF NOT EXISTS BSI_INDEX.REBUILD_INDEXES AS $$
void rebuildIndexes(String tableName) {
}
$$;
CREATE ALIAS IF NOT EXISTS BSI_INDEX.DROP_INDEX AS $$
void dropIndex(String indexName) {
}
$$;
CREATE ALIAS IF NOT EXISTS BSI_INDEX.CREATE_DDI_TEXT AS $$
void createDdiText() {
}
$$;
CREATE ALIAS IF NOT EXISTS BSI_INDEX.POPULATE_PENDING AS $$
void populatePending(String indexName) {
}
$$;
-- GET_INVALID_INDEXES: the semicolon-separated names of the unusable indexes; there are none on H2 (null).
CREATE ALIAS IF NOT EXISTS BSI_INDEX.GET_INVALID_INDEXES AS $$
String getInvalidIndexes() {
  return null;
}
$$;
CREATE ALIAS IF NOT EXISTS BSI_INDEX.SYNC_INDEX AS $$
void syncIndex(String indexName, Long maxDuration) {
}
$$;
-- BSI_LOCAL_CH.RUN_SET_MASTER(history id, full load optimized, is live correction, user, logging type): the master switch
-- of the live correction and the doublet complex import over the BSI_X_EXT_JOIN_JOIN rows its callers marked (OLD_JOIN_NR
-- > 0 or NEW_IS_MASTER > 0). Each join (ext join type and JOIN_NR) that a marked row is in or was in gets one master: its
-- row marked NEW_IS_MASTER, else its master that was in it before (OLD_JOIN_NR 0 or its JOIN_NR), else its row with the
-- lowest EXT_JOIN_NR. Each marked row gets a BSI_X_MASTER_SWITCH_HISTORY row (its join before and now, the master of the
-- join before, its master flag before and now, the user, the logging type and its notes). A join key without its company
-- or person (a dig-out's new key) gets one, active and named from its master's BSI_X_EXT_JOIN row. The marks stay (the
-- callers clear them); the history id and the two flags change nothing.
CREATE SCHEMA IF NOT EXISTS BSI_LOCAL_CH;
CREATE ALIAS IF NOT EXISTS BSI_LOCAL_CH.RUN_SET_MASTER AS $$
void runSetMaster(java.sql.Connection con, Long historyId, Integer fullLoadOptimized, Integer isLiveCorrection, Long userNr, Long loggingTypeUid) throws java.sql.SQLException {
  String marked = " WHERE s.OLD_JOIN_NR > 0 OR s.NEW_IS_MASTER > 0";
  java.util.List<Object[]> rows = new java.util.ArrayList<>();
  java.util.Map<java.util.List<Long>, Long> masters = new java.util.HashMap<>();
  try (java.sql.Statement st = con.createStatement()) {
    // the marked rows, each with the master that the join it was in (OLD_JOIN_NR, else JOIN_NR) had before
    try (java.sql.ResultSet rs = st.executeQuery("SELECT s.EXT_JOIN_TYPE_UID, s.EXT_JOIN_NR, s.JOIN_NR, s.OLD_JOIN_NR, s.IS_MASTER, s.NOTES, "
        + "NVL((SELECT MIN(o.EXT_JOIN_NR) FROM BSI_X_EXT_JOIN_JOIN o WHERE o.EXT_JOIN_TYPE_UID = s.EXT_JOIN_TYPE_UID AND o.IS_MASTER = 1 "
        + "AND DECODE(o.OLD_JOIN_NR, 0, o.JOIN_NR, o.OLD_JOIN_NR) = DECODE(s.OLD_JOIN_NR, 0, s.JOIN_NR, s.OLD_JOIN_NR)), 0) "
        + "FROM BSI_X_EXT_JOIN_JOIN s" + marked)) {
      while (rs.next()) {
        rows.add(new Object[]{rs.getLong(1), rs.getLong(2), rs.getLong(3), rs.getLong(4), rs.getInt(5), rs.getString(6), rs.getLong(7)});
      }
    }
    // the joins with rows that a marked row is in or was in, each with its new master
    try (java.sql.ResultSet rs = st.executeQuery("SELECT DISTINCT j.EXT_JOIN_TYPE_UID, j.JOIN_NR, (SELECT m.EXT_JOIN_NR FROM BSI_X_EXT_JOIN_JOIN m "
        + "WHERE m.EXT_JOIN_TYPE_UID = j.EXT_JOIN_TYPE_UID AND m.JOIN_NR = j.JOIN_NR ORDER BY CASE WHEN m.NEW_IS_MASTER = 1 THEN 0 "
        + "WHEN m.IS_MASTER = 1 AND m.OLD_JOIN_NR IN (0, m.JOIN_NR) THEN 1 ELSE 2 END, m.EXT_JOIN_NR FETCH FIRST 1 ROW ONLY) "
        + "FROM BSI_X_EXT_JOIN_JOIN j JOIN BSI_X_EXT_JOIN_JOIN s ON s.EXT_JOIN_TYPE_UID = j.EXT_JOIN_TYPE_UID AND j.JOIN_NR IN (s.JOIN_NR, s.OLD_JOIN_NR)" + marked)) {
      while (rs.next()) {
        masters.put(java.util.List.of(rs.getLong(1), rs.getLong(2)), rs.getLong(3));
      }
    }
  }
  for (java.util.Map.Entry<java.util.List<Long>, Long> master : masters.entrySet()) {
    long type = master.getKey().get(0), join = master.getKey().get(1);
    String[] statements = {"UPDATE BSI_X_EXT_JOIN_JOIN SET IS_MASTER = CASE WHEN EXT_JOIN_NR = ?3 THEN 1 ELSE 0 END WHERE EXT_JOIN_TYPE_UID = ?2 AND JOIN_NR = ?1",
        type == 108224 ? "INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, NAME1, DISPLAY_NAME, LANGUAGE_UID, IS_ACTIVE) SELECT ?1, 2000, NAME, NAME, LANGUAGE_UID, 1 "
            + "FROM BSI_X_EXT_JOIN WHERE EXT_JOIN_TYPE_UID = ?2 AND EXT_JOIN_NR = ?3 AND NOT EXISTS (SELECT 1 FROM BSI_COMPANY WHERE COMPANY_NR = ?1)"
        : "INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, FIRST_NAME, LAST_NAME, DISPLAY_NAME, LANGUAGE_UID, IS_ACTIVE) SELECT ?1, 2000, FIRST_NAME, LAST_NAME, "
            + "TRIM(LAST_NAME || ' ' || FIRST_NAME), LANGUAGE_UID, 1 FROM BSI_X_EXT_JOIN WHERE EXT_JOIN_TYPE_UID = ?2 AND EXT_JOIN_NR = ?3 "
            + "AND NOT EXISTS (SELECT 1 FROM BSI_PERSON WHERE PERSON_NR = ?1)"};
    for (String sql : statements) {
      try (java.sql.PreparedStatement ps = con.prepareStatement(sql)) {
        ps.setLong(1, join);
        ps.setLong(2, type);
        ps.setLong(3, master.getValue());
        ps.executeUpdate();
      }
    }
  }
  java.sql.Timestamp now = new java.sql.Timestamp(System.currentTimeMillis());
  try (java.sql.PreparedStatement ps = con.prepareStatement("INSERT INTO BSI_X_MASTER_SWITCH_HISTORY (DTYPE, EVT_SWITCH, EXT_JOIN_NR, OLD_JOIN_NR, "
      + "OLD_JOIN_TYPE_UID, NEW_JOIN_NR, NEW_JOIN_TYPE_UID, USER_NR, LOGGING_TYPE_UID, NOTES, OLD_MASTER_EXT_JOIN_NR, IS_MASTER, NEW_IS_MASTER) "
      + "VALUES (2000, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
    for (Object[] row : rows) {
      Object[] values = {now, row[1], row[3], row[0], row[2], row[0], userNr, loggingTypeUid, row[5], row[6], row[4], row[1].equals(masters.get(java.util.List.of(row[0], row[2]))) ? 1 : 0};
      for (int i = 0; i < values.length; i++) {
        ps.setObject(i + 1, values[i]);
      }
      ps.executeUpdate();
    }
  }
}
$$;
-- BSI_SEMAPHORE: the locks of the semaphore service (item number and type, holding user, time).
CREATE TABLE IF NOT EXISTS BSI_SEMAPHORE (ITEM_KEY0_NR NUMBER(19) NOT NULL, ITEM_TYPE_ID NUMBER(19) NOT NULL, USER_NR NUMBER(19), EVT_ACQUIRED TIMESTAMP,
  PRIMARY KEY (ITEM_KEY0_NR, ITEM_TYPE_ID));
-- The content text of a product (arguments: product, listing, level or computeAll, format): the contents of the
-- condensed products it belongs to, one per line ('<br/>'); null if it has none.
CREATE ALIAS IF NOT EXISTS GET_PRODUCT_CONTENT AS $$
String productContent(java.sql.Connection con, Long... args) throws java.sql.SQLException {
  if (args.length == 0 || args[0] == null) {
    return null;
  }
  StringBuilder sb = new StringBuilder();
  try (java.sql.PreparedStatement ps = con.prepareStatement("SELECT pc.CONTENT FROM BSI_X_EXT_PRODUCT_CONDENSED pc JOIN BSI_X_EXT_PROD_PROD_CONDENSED ppc ON ppc.PRODUCT_CONDENSED_NR = pc.PRODUCT_CONDENSED_NR WHERE ppc.PRODUCT_NR = ? ORDER BY pc.PRODUCT_CONDENSED_NR")) {
    ps.setObject(1, args[0]);
    try (java.sql.ResultSet rs = ps.executeQuery()) {
      while (rs.next()) {
        sb.append(sb.length() > 0 ? "<br/>" : "").append(rs.getString(1));
      }
    }
  }
  return sb.length() > 0 ? sb.toString() : null;
}
$$;
-- Oracle Text's CONTAINS(text, query) of a full text query of words separated by blanks: 1 when every word begins a word
-- of the text (case-insensitive), else 0 (also for a null text).
CREATE ALIAS IF NOT EXISTS CONTAINS AS $$
int contains(String text, String query) {
  if (text == null || query == null) {
    return 0;
  }
  String t = " " + text.toLowerCase().replaceAll("[^\\p{L}\\p{N}]+", " ");
  for (String w : query.toLowerCase().replaceAll("[^\\p{L}\\p{N}]+", " ").trim().split(" ")) {
    if (!w.isEmpty() && !t.contains(" " + w)) {
      return 0;
    }
  }
  return 1;
}
$$;
-- ADDRESS: the address table of the Samba system (ID = the Samba address number that a Samba company join's JOIN_NO
-- names), read by LcmSambaBaseService.getAllMissingSambaAddresses; no Samba data is replicated into this database.
CREATE TABLE IF NOT EXISTS ADDRESS (ID VARCHAR2(60) PRIMARY KEY);
-- NEW_OBJECT_ARRAY: the array of the values as an array of the named element class, one Java object value
-- (QL.newObjectArray).
CREATE ALIAS IF NOT EXISTS NEW_OBJECT_ARRAY AS $$
Object newObjectArray(String elementClass, java.sql.Array values) throws Exception {
  Object[] v = (Object[]) values.getArray();
  Object array = java.lang.reflect.Array.newInstance(Class.forName(elementClass), v.length);
  System.arraycopy(v, 0, array, 0, v.length);
  return array;
}
$$;
-- GET_NEXT_STREET_NO: a new street number (text; BSI_X_STREET.STREET_NO is unique) for a street an import adds, from
-- the sequence a street a user creates takes its number from (LcmAddressBaseService.createStreet).
CREATE SEQUENCE IF NOT EXISTS LCM_STREET_NO_SEQ START WITH 1;
CREATE ALIAS IF NOT EXISTS GET_NEXT_STREET_NO AS $$
String getNextStreetNo(java.sql.Connection con) throws java.sql.SQLException {
  try (java.sql.ResultSet rs = con.createStatement().executeQuery("SELECT NEXT VALUE FOR LCM_STREET_NO_SEQ")) {
    rs.next();
    return rs.getString(1);
  }
}
$$;
-- NORMALIZE_STREET_HNR: the text a street with house number is compared by (BSI_X_HOUSENUMBER.STREET_HOUSE_NO holds it for
-- street || house number, an address gives its display street "street number"): lower case, letters and digits only.
CREATE ALIAS IF NOT EXISTS NORMALIZE_STREET_HNR AS $$
String normalizeStreetHnr(String text) {
  return text == null ? null : text.toLowerCase().replaceAll("[^\\p{L}\\p{N}]+", "");
}
$$;
-- GET_NEXT_ADDRESS_NO: a new address number (text; the address numbers are unique) for an address mapping that has none.
CREATE SEQUENCE IF NOT EXISTS BSI_X_ADDRESS_NO_SEQ START WITH 1;
CREATE ALIAS IF NOT EXISTS GET_NEXT_ADDRESS_NO AS $$
String getNextAddressNo(java.sql.Connection con) throws java.sql.SQLException {
  try (java.sql.ResultSet rs = con.createStatement().executeQuery("SELECT NEXT VALUE FOR BSI_X_ADDRESS_NO_SEQ")) {
    rs.next();
    return rs.getString(1);
  }
}
$$;
-- UTL_MATCH.JARO_WINKLER_SIMILARITY: the Jaro-Winkler similarity of two texts as a whole number 0..100 (100: equal).
CREATE SCHEMA IF NOT EXISTS UTL_MATCH;
CREATE ALIAS IF NOT EXISTS UTL_MATCH.JARO_WINKLER_SIMILARITY AS $$
int jaroWinklerSimilarity(String a, String b) {
  if (a == null || b == null || a.isEmpty() || b.isEmpty()) {
    return a != null && a.equals(b) ? 100 : 0;
  }
  int range = Math.max(0, Math.max(a.length(), b.length()) / 2 - 1);
  boolean[] ma = new boolean[a.length()];
  boolean[] mb = new boolean[b.length()];
  int matches = 0;
  for (int i = 0; i < a.length(); i++) {
    for (int j = Math.max(0, i - range); j < Math.min(b.length(), i + range + 1); j++) {
      if (!mb[j] && a.charAt(i) == b.charAt(j)) {
        ma[i] = mb[j] = true;
        matches++;
        break;
      }
    }
  }
  if (matches == 0) {
    return 0;
  }
  int t = 0;
  for (int i = 0, j = 0; i < a.length(); i++) {
    if (ma[i]) {
      while (!mb[j]) {
        j++;
      }
      t += a.charAt(i) != b.charAt(j++) ? 1 : 0;
    }
  }
  double m = matches;
  double jaro = (m / a.length() + m / b.length() + (m - t / 2.0) / m) / 3;
  int prefix = 0;
  while (prefix < Math.min(4, Math.min(a.length(), b.length())) && a.charAt(prefix) == b.charAt(prefix)) {
    prefix++;
  }
  return (int) Math.floor((jaro + prefix * 0.1 * (1 - jaro)) * 100);
}
$$;
-- BSI_X_STRUCTURE_SALES_MV: the query of the materialized view BSI_X_STRUCTURE_SALES, one row per code of the sales
-- structure (code type 128562, its tree region > district > sub-district by PARENT_UID) with the region and district it
-- lies in (a region has no district: 0), the users of the code, its region (director) and district (leader) from
-- BSI_X_UC_STRUCTURE_SALES, its type (the code's value uid, LcmStructureSalesTypeCodeType) and the field sales function
-- of its level (LcmFieldSalesFunctionCodeType: region director 128609, region leader 128610, customer consultant 128611).
CREATE OR REPLACE VIEW BSI_X_STRUCTURE_SALES_MV AS
SELECT UC.UC_UID STRUCTURE_SALES_UID,
  CASE WHEN P.UC_UID IS NULL THEN UC.UC_UID WHEN GP.UC_UID IS NULL THEN P.UC_UID ELSE GP.UC_UID END REGION_STRUCTURE_SALES_UID,
  CASE WHEN P.UC_UID IS NULL THEN 0 WHEN GP.UC_UID IS NULL THEN UC.UC_UID ELSE P.UC_UID END DISTRICT_STRUCTURE_SALES_UID,
  CASE WHEN P.UC_UID IS NULL THEN 128609 WHEN GP.UC_UID IS NULL THEN 128610 ELSE 128611 END FIELD_SALES_FUNCTION_UID,
  NVL(UC.VALUE_UID, 0) STRUCTURE_SALES_TYPE_UID,
  NVL(U.USER_NR, 0) USER_NR,
  NVL(D.USER_NR, 0) DIRECTOR_NR,
  L.USER_NR LEADER_NR
FROM BSI_UC UC
LEFT JOIN BSI_UC P ON P.UC_UID = UC.PARENT_UID AND P.CODE_TYPE = UC.CODE_TYPE
LEFT JOIN BSI_UC GP ON GP.UC_UID = P.PARENT_UID AND GP.CODE_TYPE = UC.CODE_TYPE
LEFT JOIN BSI_X_UC_STRUCTURE_SALES U ON U.STRUCTURE_SALES_UID = UC.UC_UID
LEFT JOIN BSI_X_UC_STRUCTURE_SALES D ON D.STRUCTURE_SALES_UID = CASE WHEN P.UC_UID IS NULL THEN UC.UC_UID WHEN GP.UC_UID IS NULL THEN P.UC_UID ELSE GP.UC_UID END
LEFT JOIN BSI_X_UC_STRUCTURE_SALES L ON L.STRUCTURE_SALES_UID = CASE WHEN P.UC_UID IS NULL THEN NULL WHEN GP.UC_UID IS NULL THEN UC.UC_UID ELSE P.UC_UID END
WHERE UC.CODE_TYPE = 128562;
-- BSI_RECEIPT_CUST_BALANCE_MVIEW: the customer balance of each company (COMPANY_NR, the company of the receipts' external
-- company), the sum of its receipts' balances as BSI_X_RECEIPT_CUST_BALANCE computes them (a receipt of billing origin
-- 153102: its amount incl. VAT less the payments of origin 152793 on its invoice; another receipt: 0).
CREATE OR REPLACE VIEW BSI_RECEIPT_CUST_BALANCE_MVIEW AS
SELECT EJJ.JOIN_NR COMPANY_NR,
  SUM(CASE WHEN R.BILLING_SYS_ORIGIN_UID = 153102 THEN R.AMOUNT_INCL_VAT - NVL(G.SUMME, 0) ELSE 0 END) CUSTOMER_BALANCE
FROM BSI_X_EXT_RECEIPT R
JOIN BSI_X_EXT_JOIN_JOIN EJJ ON EJJ.EXT_JOIN_TYPE_UID = R.JOIN_TYPE_UID AND EJJ.EXT_JOIN_NR = R.JOIN_NR
LEFT JOIN (SELECT INVOICE_NR, SUM(AMOUNT_PAYED) SUMME FROM BSI_X_EXT_RECEIPT WHERE BILLING_SYS_ORIGIN_UID = 152793 GROUP BY INVOICE_NR) G
  ON G.INVOICE_NR = R.INVOICE_NR
WHERE R.JOIN_TYPE_UID = 108224
GROUP BY EJJ.JOIN_NR;
-- BSI_PARAMETER: the stored values of the configuration parameters (ParameterBaseService), one row per parameter and
-- partition.
CREATE TABLE IF NOT EXISTS BSI_PARAMETER (PARAMETER_ID VARCHAR(250), PARTITION_UID NUMBER(19), STRING_VALUE VARCHAR(4000), DECIMAL_VALUE NUMBER(28,8), LONG_VALUE NUMBER(19), PRIMARY KEY (PARAMETER_ID, PARTITION_UID));
-- BSI_X_CUSTOMER_CHURNING_MV / BSI_X_CUSTOMER_ONL_CHURNING_MV: the queries of the materialized views of the churning
-- customers (LcmCompanyStatusComputer), one row per customer (ext join type and number of its BSI_X_EXT_JOIN_JOIN rows)
-- that churns today as LcmLegalEntityBuilderParts.getIsChurningColumnExpression / getIsChurningOnlineColumnExpression
-- tell: a product of its Samba address company (interface 108187, type 108224) that ended before today, a print product
-- (type 10858003 and those below it) with print materials within the months of the print parameter, or (churning only)
-- an online product (type 10858004 and those below it) that ended within the months of the online parameter. The months
-- are the parameters' values in BSI_PARAMETER (partition 0), else their default 12; the product types below print and online are those of
-- LcmProductTypeCodeType (search 10858005) and those the code table holds below them (code type 108580, by PARENT_UID),
-- as LcmProductTypeCodeType.getPrintProductCodes / getOnlineProductCodes take them (BSI_X_CHURNING_PRODUCT_TYPE: each
-- type with the print or online type it lies below, ROOT_UID; CHURNING_ROOT_UID walks up to it, since H2 stores the part
-- of a WITH RECURSIVE view as a view of its own when it opens the database again and cannot open it a third time).
CREATE ALIAS IF NOT EXISTS CHURNING_ROOT_UID AS $$
Long churningRootUid(java.sql.Connection con, Long typeUid) throws java.sql.SQLException {
  java.util.Set<Long> seen = new java.util.HashSet<Long>();
  for (Long uid = typeUid; uid != null && seen.add(uid);) {
    if (uid == 10858003L || uid == 10858004L || uid == 10858005L) {
      return uid == 10858003L ? uid : 10858004L;
    }
    try (java.sql.PreparedStatement ps = con.prepareStatement("SELECT PARENT_UID FROM BSI_UC WHERE UC_UID = ? AND CODE_TYPE = 108580")) {
      ps.setLong(1, uid);
      try (java.sql.ResultSet rs = ps.executeQuery()) {
        uid = rs.next() ? rs.getLong(1) : null;
      }
    }
  }
  return null;
}
$$;
CREATE OR REPLACE VIEW BSI_X_CHURNING_PRODUCT_TYPE AS
SELECT TYPE_UID, ROOT_UID FROM (SELECT TYPE_UID, CHURNING_ROOT_UID(TYPE_UID) ROOT_UID
FROM (SELECT UC_UID TYPE_UID FROM BSI_UC WHERE CODE_TYPE = 108580 UNION SELECT CAST(V.TYPE_UID AS NUMBER(19)) FROM (VALUES (10858003), (10858004), (10858005)) V (TYPE_UID)) U) R
WHERE ROOT_UID IS NOT NULL;
CREATE OR REPLACE VIEW BSI_X_CHURNING_PRODUCT AS
SELECT EJJ.EXT_JOIN_TYPE_UID, EJJ.JOIN_NR, T.ROOT_UID, P.EVT_PRODUCT_END, P.EVT_LAST_PRINT_MATERIALS
FROM BSI_X_EXT_PRODUCT P
JOIN BSI_X_CHURNING_PRODUCT_TYPE T ON T.TYPE_UID = P.TYPE_UID
JOIN BSI_X_EXT_JOIN EJ ON EJ.EXT_JOIN_NR = P.JOIN_NR AND EJ.EXT_JOIN_TYPE_UID = P.JOIN_TYPE_UID AND EJ.INTERFACE_UID = 108187 AND EJ.EXT_JOIN_TYPE_UID = 108224
JOIN BSI_X_EXT_JOIN_JOIN EJJ ON EJJ.EXT_JOIN_NR = EJ.EXT_JOIN_NR AND EJJ.EXT_JOIN_TYPE_UID = EJ.EXT_JOIN_TYPE_UID
WHERE P.EVT_PRODUCT_END > P.EVT_PRODUCT_START AND P.EVT_PRODUCT_END < TRUNC(SYSDATE);
CREATE OR REPLACE VIEW BSI_X_CUSTOMER_CHURNING_MV AS
SELECT DISTINCT 2000 DTYPE, EXT_JOIN_TYPE_UID, JOIN_NR FROM BSI_X_CHURNING_PRODUCT
WHERE ROOT_UID = 10858003 AND EVT_LAST_PRINT_MATERIALS >= ADD_MONTHS(TRUNC(SYSDATE), -NVL((SELECT NVL(LONG_VALUE, TO_NUMBER(STRING_VALUE)) FROM BSI_PARAMETER WHERE PARAMETER_ID = 'LcmChurningCustomerPrintParameter' AND PARTITION_UID = 0), 12))
OR ROOT_UID = 10858004 AND EVT_PRODUCT_END >= ADD_MONTHS(TRUNC(SYSDATE), -NVL((SELECT NVL(LONG_VALUE, TO_NUMBER(STRING_VALUE)) FROM BSI_PARAMETER WHERE PARAMETER_ID = 'LcmChurningCustomerOnlineParameter' AND PARTITION_UID = 0), 12));
CREATE OR REPLACE VIEW BSI_X_CUSTOMER_ONL_CHURNING_MV AS
SELECT DISTINCT 2000 DTYPE, EXT_JOIN_TYPE_UID, JOIN_NR FROM BSI_X_CHURNING_PRODUCT
WHERE ROOT_UID = 10858003 AND EVT_LAST_PRINT_MATERIALS >= ADD_MONTHS(TRUNC(SYSDATE), -NVL((SELECT NVL(LONG_VALUE, TO_NUMBER(STRING_VALUE)) FROM BSI_PARAMETER WHERE PARAMETER_ID = 'LcmChurningOnlineCustomerPrintParameter' AND PARTITION_UID = 0), 12));
-- S1_/S2_CSV_MASTER_SWITCH: the staging tables of the CSV master switch (doublet complex) import, which no entity maps
-- (LcmCsvImportBaseService / LcmCsvImportPageService write and read them with plain SQL).
CREATE TABLE IF NOT EXISTS S1_CSV_MASTER_SWITCH (IMPORT_NR NUMBER(19) NOT NULL, LINE_NR NUMBER(19) NOT NULL, CUSTOMER1_NO VARCHAR2(60),
  CUSTOMER2_NO VARCHAR2(60), MASTER_NO VARCHAR2(60), NOTES VARCHAR2(4000), PRIMARY KEY (IMPORT_NR, LINE_NR));
CREATE TABLE IF NOT EXISTS S2_CSV_MASTER_SWITCH (IMPORT_NR NUMBER(19) NOT NULL, LINE_NR NUMBER(19) NOT NULL, IMPORT_STATUS_UID NUMBER(19));
-- BSI_X_ITEM_SUMMARY_SCHEMA: rows added with plain SQL (LcmItemSummaryAdminBaseService) name only the summary and the schema.
ALTER TABLE BSI_X_ITEM_SUMMARY_SCHEMA ALTER COLUMN VERSION_ID SET DEFAULT 0;
ALTER TABLE BSI_X_ITEM_SUMMARY_SCHEMA ALTER COLUMN DTYPE SET DEFAULT 2000;
-- SOECF002: the HR system's employee table the LDAP user sync reads (sign, employee key and number per user), outside
-- the CRM's own schema; empty unless the HR data is loaded.
CREATE TABLE IF NOT EXISTS SOECF002 (EMPSIGN VARCHAR2(250), EMPKEY VARCHAR2(250), EMPNBR VARCHAR2(250));
-- BSI_X_EXT_COMPANY_EXT_COMPANY: the group structures of the external companies (an external company, its group company,
-- whether the link is active) that the live correction reads; nothing in this server fills it.
CREATE TABLE IF NOT EXISTS BSI_X_EXT_COMPANY_EXT_COMPANY (EXT_COMPANY_NR NUMBER(19) NOT NULL, EXT_GROUP_COMPANY_NR NUMBER(19) NOT NULL,
  ACTIVE NUMBER(1) NOT NULL);
-- BSI_X_PRECOMP_CUST_DATA: each computer of the precomputed customer data job MERGEs its one column, so a company's row
-- is inserted with that column only. The job writes NULL as the minimum end date of a company without such products
-- (its MIN over none) and 0 as the sum of one without products: the dates take NULL, the sums start at 0.
ALTER TABLE BSI_X_PRECOMP_CUST_DATA ALTER COLUMN MIN_ENDOF_ONLINE SET NULL;
ALTER TABLE BSI_X_PRECOMP_CUST_DATA ALTER COLUMN MIN_ENDOF_PRINT SET NULL;
ALTER TABLE BSI_X_PRECOMP_CUST_DATA ALTER COLUMN SUM_ENDOF_ONLINE SET DEFAULT 0;
ALTER TABLE BSI_X_PRECOMP_CUST_DATA ALTER COLUMN SUM_ENDOF_PRINT SET DEFAULT 0;
-- BSI_X_CUST_QUAD_HELPER: the materialized view of each customer's current quadrant (customer key and item type, quadrant
-- code) that the customer quadrant job takes into BSI_X_CUSTOMER_QUADRANT. Its query is not part of this server; here it
-- is the table of its rows (the refresh leaves them as they are).
CREATE TABLE IF NOT EXISTS BSI_X_CUST_QUAD_HELPER (CUSTOMER_KEY0_NR NUMBER(19) NOT NULL, CUSTOMER_TYPE_ID NUMBER(19) NOT NULL,
  CUSTOMER_QUADRANT_UID NUMBER(19) NOT NULL);
CREATE INDEX IF NOT EXISTS BSI_X_CUST_QUAD_HELPER_IDX1 ON BSI_X_CUST_QUAD_HELPER (CUSTOMER_KEY0_NR, CUSTOMER_TYPE_ID);
-- BSI_X_EXT_JOIN.NAME: the name of an external customer, computed by the database from its names as the person service
-- forms a display name (last name, then first name; NULL without either); the server never writes it.
CREATE TRIGGER IF NOT EXISTS BSI_X_EXT_JOIN_NAME BEFORE INSERT, UPDATE ON BSI_X_EXT_JOIN FOR EACH ROW CALL 'org.eclipse.scout.rt.persistence.hibernate.ExtJoinNameTrigger';
-- BSI_X_EXT_ACTIVE_PROD_SECTOR / BSI_X_EXT_ACTIVE_DIR_LOC: per condensed product (BSI_X_EXT_PROD_PROD_CONDENSED) the
-- sectors, resp. directory locations, of its active products (status tentative, current or billed, as the precomputed
-- customer data takes them; a product without one left out) and the number of its active products in each; read by
-- the view BSI_X_PRODUCT_CONDENSED.
CREATE OR REPLACE VIEW BSI_X_EXT_ACTIVE_PROD_SECTOR AS
SELECT PPC.PRODUCT_CONDENSED_NR, P.SECTOR_UID PRODUCT_SECTOR_UID, COUNT(*) ACTIVE_COUNT
FROM BSI_X_EXT_PROD_PROD_CONDENSED PPC
JOIN BSI_X_EXT_PRODUCT P ON P.PRODUCT_NR = PPC.PRODUCT_NR
WHERE P.STATUS_UID IN (10851801, 10851802, 10851805) AND P.SECTOR_UID <> 0
GROUP BY PPC.PRODUCT_CONDENSED_NR, P.SECTOR_UID;
CREATE OR REPLACE VIEW BSI_X_EXT_ACTIVE_DIR_LOC AS
SELECT PPC.PRODUCT_CONDENSED_NR, P.DIRECTORY_LOCATION_UID, COUNT(*) ACTIVE_COUNT
FROM BSI_X_EXT_PROD_PROD_CONDENSED PPC
JOIN BSI_X_EXT_PRODUCT P ON P.PRODUCT_NR = PPC.PRODUCT_NR
WHERE P.STATUS_UID IN (10851801, 10851802, 10851805) AND P.DIRECTORY_LOCATION_UID <> 0
GROUP BY PPC.PRODUCT_CONDENSED_NR, P.DIRECTORY_LOCATION_UID;
